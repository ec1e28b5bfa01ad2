/*
 * Runs the swipeable home. The activity host's getPageIndexer result goes to the view model.
 * bindData then builds a FeaturePagerAdapter over the view model's features and names each tab
 * from the same list. It also hands the view model a Releasable that tears the pager down.
 */
package swipeablehome

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.FragmentViewBindingProperty
import app.core.feeds.aimViewModels
import app.databinding.FragmentHome2PagerBinding
import app.resources.LayoutIds
import app.resources6.Releasable
import com.google.android.material.tabs.TabLayoutMediator
import com.renvolia.templateapp.viewmodel.fragment.home2pager.Home2PagerFragmentVM
import logging.loge as logE
import startup.feature.FeaturePagerAdapter

/**
 * HOME2 with two or more swipeable features: one page per feature, with tabs. The pages look up
 * their hosts on this fragment first and fall back to the activity.
 */
class SwipeableHome2Fragment : Hilt_SwipeableHome2Fragment(LayoutIds.fragment_home2_pager), Home2PagerFragmentVM.PagerView {

    private var host: SwipeableHome2Listener? = null

    private val viewModel: Home2PagerFragmentVM by aimViewModels()

    private val binding: FragmentHome2PagerBinding by FragmentViewBindingProperty()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the activity is tried here, not a parent fragment. If the activity does not
        // implement the listener, the cast fails, the error is logged and host stays null.
        try {
            host = context as SwipeableHome2Listener
        } catch (e: ClassCastException) {
            logE("${context::class.java.simpleName} must implement ${SwipeableHome2Listener::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setView(this)
        viewModel.init(host?.getPageIndexer())
    }

    override fun bindData(vm: Home2PagerFragmentVM) {
        binding.viewModel = vm
        binding.fragment = this
        binding.lifecycleOwner = viewLifecycleOwner
        // A null feature list becomes empty, giving a pager with no pages and no tabs.
        val features = vm.features.orEmpty()
        val pagerAdapter = FeaturePagerAdapter(this, features)
        binding.pgrHomeTwo.adapter = pagerAdapter
        // Released with the view model's view, which drops the pages.
        vm.homePagerCallback.acquire(object : Releasable {
            override fun dispose() {
                // The adapter is cleaned up first, then detached from the pager.
                pagerAdapter.cleanUp()
                binding.pgrHomeTwo.adapter = null
            }
        })
        // TabLayoutMediator needs the pager's adapter set before attach. Titles index the same
        // features list as the adapter, so tab N names page N.
        TabLayoutMediator(binding.tabLayout, binding.pgrHomeTwo) { tab, position ->
            tab.text = features[position].title
        }.attach()
    }
}
