/*
 * Shows a pager of YouTube detail pages for one feature and feed, starting at a given index.
 * newInstance stores those three values in the fragment's arguments bundle through the argument
 * delegate, and onViewCreated reads them back and passes them to the view model. The layout
 * binding receives both the fragment and the view model. Full-screen requests and current-page
 * checks both look up the page the pager is showing through ViewPagerUtils.
 */
package app.youtube.detailpager

import android.content.Context
import android.os.BaseBundle
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.databinding.FragmentYouTubeDetailPagerBinding
import com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetailpager.YouTubeDetailPagerFragmentVM
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import logging.Logger
import resources.R
import app.util.color.ViewPagerUtils
import app.binding.FragmentViewBindingProperty
import app.core.feeds.aimViewModels
import app.ui.youtubedetail.DetailFragmentHost
import app.ui.youtubedetail.YouTubeDetailFragment

class YouTubeDetailPagerFragment : Hilt_YouTubeDetailPagerFragment(R.layout.fragment_you_tube_detail_pager),
    YouTubeDetailPagerFragmentVM.DetailView, DetailFragmentHost {

    /**
     * Each of these reads and writes the arguments bundle under its own property name, so values
     * set in newInstance are kept whenever the arguments are kept.
     */
    private var featureId by argument<String>()
    private var feedId by argument<String>()
    private var startIndex by argument<Int>()

    /**
     * True only when the given page is the fragment the pager currently shows; if no current
     * fragment is found, the result is false.
     */
    override fun isCurrentDetailFragment(fragment: YouTubeDetailFragment): Boolean =
        ViewPagerUtils.findCurrentFragment(binding.pgrYouTubeDetail, childFragmentManager) == fragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the context does not implement PageIndexerProvider, the error is logged, host stays
        // null and attaching still completes.
        try {
            host = context as PageIndexerProvider
        } catch (e: ClassCastException) {
            Logger.e(
                this,
                context.javaClass.simpleName + " must implement " +
                        PageIndexerProvider::class.java.simpleName
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is registered before init runs; any of the three arguments may be null when
        // newInstance was given null.
        viewModel.setView(this)
        viewModel.init(
            featureId,
            feedId,
            startIndex
        )
        binding.setFragment(this)
    }

    fun setFullScreen(fullscreen: Boolean) {
        val vpCurrentFragment: Fragment? =
            ViewPagerUtils.findCurrentFragment(
                binding.pgrYouTubeDetail,
                childFragmentManager
            )
        // If the current page is another type, or no page is found, the request is ignored.
        if (vpCurrentFragment is YouTubeDetailFragment) {
            vpCurrentFragment.setFullScreen(fullscreen)
        }
    }

    private var host: PageIndexerProvider? = null

    private val viewModel by aimViewModels<YouTubeDetailPagerFragmentVM>()
    private val binding by FragmentViewBindingProperty<FragmentYouTubeDetailPagerBinding>()

    override fun bindData(vm: YouTubeDetailPagerFragmentVM) {
        // This lets the layout's expressions read the view model.
        binding.viewModel = vm
    }

    companion object {
        /**
         * For example, newInstance("f", "d", 2) puts "f", "d" and 2 in the bundle under the keys
         * featureId, feedId and startIndex.
         */
        fun newInstance(featureId: String?, feedId: String?, startIndex: Int?): YouTubeDetailPagerFragment =
            YouTubeDetailPagerFragment().apply {
                this.featureId = featureId
                this.feedId = feedId
                this.startIndex = startIndex
            }
    }
}

/** Keeps the property in the fragment's arguments bundle, keyed by the property's name. */
private inline fun <reified T> Fragment.argument(): ReadWriteProperty<Fragment, T?> {
    val fragment = this
    return object : ReadWriteProperty<Fragment, T?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
            // An empty bundle is created on first use, so a read before any write returns null and
            // requireArguments does not throw.
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            val bundle: BaseBundle = fragment.requireArguments()
            // A key that was never written gives null.
            return bundle.get(property.name) as T?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            val bundle: Bundle = fragment.requireArguments()
            // The single pair is copied into the existing bundle, and it replaces any earlier
            // value under the same key.
            bundle.putAll(bundleOf(property.name to value))
        }
    }
}
