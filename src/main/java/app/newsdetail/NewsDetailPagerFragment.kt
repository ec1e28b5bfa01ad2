/*
 * Shows news detail pages in a view pager, keeping the feature id, feed id and start index in the
 * fragment's arguments Bundle through three small delegates. newInstance writes those values, and
 * onViewCreated reads them back and passes them to the view model's init. The view model is handed
 * this fragment as its view, and bindData puts the view model into the layout binding.
 * isCurrentDetailFragment and setFullScreen both find the page now shown with ViewPagerUtils on
 * childFragmentManager.
 */
package app.newsdetail

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.binding.FragmentViewBindingProperty as FragmentDataBindingDelegate
import app.core.feeds.aimViewModels
import app.util.color.ViewPagerUtils
import logging.Logger
import com.renvolia.templateapp.R
import app.databinding.NewsDetailPagerFragmentBinding as FragmentNewsDetailPagerBinding
import com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailPagerFragmentVM
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NewsDetailPagerFragment : Hilt_NewsDetailPagerFragment(R.layout.fragment_news_detail_pager), CurrentDetailHost,
    NewsDetailPagerFragmentVM.NewsDetailPagerView {

    private val viewModel by aimViewModels<NewsDetailPagerFragmentVM>()
    private val binding by FragmentDataBindingDelegate<FragmentNewsDetailPagerBinding>()

    /**
     * Reads and writes go to the arguments Bundle under the key "featureId", so the value set in
     * newInstance is the one onViewCreated reads.
     */
    private var featureId: String? by FeatureIdArgumentDelegate(this)
    private var feedId: String? by FeedIdArgumentDelegate(this)
    /**
     * Typed Int? by its delegate; reads as null when no index was stored.
     */
    private var startIndex by StartIndexArgumentDelegate(this)


    /**
     * False when no current page can be resolved, since the given fragment is never null.
     */
    override fun isCurrentDetailFragment(fragment: NewsDetailFragment): Boolean {
        val currentFragment = ViewPagerUtils.findCurrentFragment(binding.pgrNewsDetail, childFragmentManager)
        return currentFragment == fragment
    }

    private var host: PageIndexerHost? = null


    /**
     * If the context does not implement PageIndexerHost, the cast failure is only logged and host
     * stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            host = context as PageIndexerHost
        } catch (classCastException: ClassCastException) {
            Logger.e(this, context.javaClass.simpleName + " must implement " + PageIndexerHost::class.java.simpleName)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setView comes before init, so the view model already holds its view when init runs.
        viewModel.setView(this)
        viewModel.init(featureId, feedId, startIndex)
        // Exposes this fragment to the layout's data binding variables.
        binding.fragment = this
    }


    /**
     * Only the visible page gets the call, and only if it is a NewsDetailFragment; other pages, or
     * none, are ignored.
     */
    fun setFullScreen(enabled: Boolean) {
        val fragment = ViewPagerUtils.findCurrentFragment(binding.pgrNewsDetail, childFragmentManager)
        if (fragment != null && fragment is NewsDetailFragment) {
            fragment.setFullScreen(enabled)
        }
    }


    override fun bindData(vm: NewsDetailPagerFragmentVM) {
        binding.viewModel = vm
    }


    companion object {

        /**
         * The assignments in apply go through the delegates, so all three values land in the
         * arguments before the fragment is attached. A null argument is stored as a null entry,
         * not left out.
         */
        fun newInstance(featureId: String?, feedId: String?, startIndex: Int?): NewsDetailPagerFragment {
            return NewsDetailPagerFragment().apply {
                this.featureId = featureId
                this.feedId = feedId
                this.startIndex = startIndex
            }
        }
    }


    // Keeps the value in the fragment arguments under the property's name.
    private class StartIndexArgumentDelegate(private val fragment: NewsDetailPagerFragment) :
        ReadWriteProperty<Any?, Int?> {

        /**
         * An empty Bundle is created first so requireArguments does not throw on a fresh fragment;
         * a missing key casts to null.
         */
        override fun getValue(thisRef: Any?, property: KProperty<*>): Int? {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            return fragment.requireArguments()[property.name] as Int?
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int?) {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            // putAll overwrites any earlier entry under the same key, so a second assignment
            // replaces the first.
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }
    }


    // Keeps the value in the fragment arguments under the property's name.
    private class FeatureIdArgumentDelegate(private val fragment: NewsDetailPagerFragment) :
        ReadWriteProperty<Any?, String?> {

        override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            // Same lazy Bundle creation as the start index; a missing key reads as null.
            return fragment.requireArguments()[property.name] as String?
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }
    }


    // Keeps the value in the fragment arguments under the property's name.
    private class FeedIdArgumentDelegate(private val fragment: NewsDetailPagerFragment) :
        ReadWriteProperty<Any?, String?> {

        override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            // Reads the "feedId" entry; null when newInstance was given null or never ran.
            return fragment.requireArguments()[property.name] as String?
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }
    }
}
