/*
 * Shows one news article by pairing with NewsDetailFragmentVM. The three ids are kept in the
 * fragment arguments and handed to the view model in onViewCreated, together with the screen width
 * and the navigator. The view model then calls back through the View2 methods, most of which pass
 * straight on to the DetailFragmentListener taken from the hosting context in onAttach. Pause and
 * resume are relayed to the view model, and the article title is added to analytics events.
 */
package app.newsdetail

import analytics2.AnalyticsEvent2
import analytics2.EventValuesContributor
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.analytics3.ConsentUpdateHandler
import app.analytics3.PlayerFragment
import app.binding.FragmentViewBindingProperty
import app.core.feeds.aimViewModels
import app.databinding.NewsDetailBinding
import app.share.PhoneIntent
import app.share.ShareDialogManager
import com.renvolia.templateapp.R
import com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailFragmentVM
import display.getDisplayWidthDp
import logging.loge
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ui.banner.ActionItem
import ui.banner.BannerContent

class NewsDetailFragment: Hilt_NewsDetailFragment(
    R.layout.fragment_news_detail),
    NewsDetailFragmentVM.View2, PlayerFragment, EventValuesContributor {
    /**
     * Set in onAttach only when the context implements the interface; every forwarding method
     * below uses a null-safe call, so with no such host the requests are silently dropped.
     */
    private var listener: DetailFragmentListener? = null
    /**
     * Backed by the arguments Bundle, so these values are restored when the system re-creates the
     * fragment.
     */
    private var featureId: String? by stringArgument()
    private var feedId: String? by stringArgument()
    private var id: String? by stringArgument()

    private val binding: NewsDetailBinding by FragmentViewBindingProperty()
    private val newsDetailViewModel: NewsDetailFragmentVM by aimViewModels()

    companion object {
        fun newInstance(
            featureId: String?,
            feedId: String?,
            id: String?,
        ): NewsDetailFragment {
            // Assigning through the delegates writes each id into a new arguments Bundle before
            // the fragment is attached; a null id is stored as a null entry.
            return NewsDetailFragment().apply {
                this.featureId = featureId
                this.feedId = feedId
                this.id = id
            }
        }
    }

    /**
     * Points the layout's viewModel, fragment and fm variables at this view model, this fragment
     * and the child fragment manager, so that bindings can reach them.
     */
    override fun bindData(vm: NewsDetailFragmentVM) {
        binding.apply {
            viewModel = vm
            fragment = this@NewsDetailFragment
            fm = childFragmentManager
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the host lacks the interface; the error is only
        // logged, and the fragment goes on without a listener.
        try {
            listener = context as DetailFragmentListener
        } catch (e: ClassCastException) {
            loge(
                msg = "${context.javaClass.simpleName} must implement ${DetailFragmentListener::class.java.simpleName}"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        newsDetailViewModel.apply {
            setView(this@NewsDetailFragment)
            // Passes -1 as the width when the fragment has no activity, and a page navigator only
            // when a listener exists and supplies one.
            init(
                featureId,
                feedId,
                id,
                activity?.getDisplayWidthDp() ?: -1,
                listener?.getPageIndexer(),
                resources.getString(R.string.you_tube_api_key)
            )
        }
    }

    override fun onPause() {
        super.onPause()
        newsDetailViewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        newsDetailViewModel.onResume()
    }

    override fun addValuesForEvent(event: AnalyticsEvent2) {
        // Writes an empty title when the view model has no news item yet.
        event.values[ConsentUpdateHandler.PlaceHolder.ARTICLE_TITLE] = newsDetailViewModel.newsItem?.title ?: ""
    }

    fun setFullScreen(isFullScreen: Boolean) {
        newsDetailViewModel.setFullScreen(isFullScreen)
    }

    override fun setOrientationLandscape() {
        listener?.setOrientationLandscape()
    }

    override fun onFullScreen(isFullScreen: Boolean) {
        listener?.onFullScreen(isFullScreen)
    }

    override fun setOrientationPortrait() {
        listener?.setOrientationPortrait()
    }

    /**
     * Read from the current configuration on each call, so the answer follows rotations.
     */
    override fun isLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    override fun isCurrentFragment(): Boolean {
        // Asks the parent fragment first. With no parent, or one that is not a CurrentDetailHost,
        // it asks the activity listener, and returns false if there is none.
        return (parentFragment as? CurrentDetailHost)?.isCurrentDetailFragment(this)
            ?: listener?.isCurrentDetailFragment(this)
            ?: false
    }

    override fun share(shareTask: ShareDialogManager) {
        listener?.share(shareTask = shareTask)
    }

    override fun displayBottomActionSheet(
        metadata: BannerContent,
        actions: List<ActionItem>,
    ) {
        listener?.displayBottomActionSheet(
            metadata = metadata,
            actions = actions,
        )
    }

    override fun call(telephone: PhoneIntent) {
        listener?.call(telephone)
    }

    override fun showInExternalBrowser(url: String) {
        listener?.showInExternalBrowser(url)
    }

    override fun showWebViewPage(webUrl: String, title: String?) {
        listener?.showWebViewPage(webUrl, title)
    }

}

// Keeps the value in the fragment's arguments, keyed by the property name.
private fun Fragment.stringArgument(): ReadWriteProperty<Fragment, String?> =
    object : ReadWriteProperty<Fragment, String?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            // Creates an empty Bundle on first access, so that requireArguments does not throw on
            // a fragment built without arguments.
            if (this@stringArgument.arguments == null) {
                this@stringArgument.arguments = Bundle()
            }
            return this@stringArgument.requireArguments().get(property.name) as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (this@stringArgument.arguments == null) {
                this@stringArgument.arguments = Bundle()
            }
            // Merges a one-entry Bundle into the existing arguments, replacing only this
            // property's key.
            this@stringArgument.requireArguments().putAll(bundleOf(property.name to value))
        }
    }
