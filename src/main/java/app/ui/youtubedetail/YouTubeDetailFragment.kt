/*
 * Shows a YouTube video detail screen by passing its three string arguments, the host's
 * pageIndexer and an API key string to YouTubeDetailFragmentVM once the view exists. The view
 * model calls back through YouTubeDetailView. Orientation and full-screen requests go on to the
 * DetailHost captured in onAttach. Pause and resume are passed to the view model, and analytics
 * events take the video title from it. If the context is not a DetailHost, host stays null and the
 * calls passed to it do nothing.
 */
package app.ui.youtubedetail

import androidx.fragment.app.Fragment
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import analytics2.AnalyticsEvent2
import analytics2.EventValuesContributor
import app.analytics3.PlayerFragment
import app.binding.FragmentViewBindingProperty
import app.binding.bundleArgs as fragmentNullStringArg
import app.core.feeds.aimViewModels
import app.databinding.FragmentYouTubeDetailBinding
import logging.Logger
import app.resources.R
import com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetail.YouTubeDetailFragmentVM

class YouTubeDetailFragment : Hilt_YouTubeDetailFragment(R.layout.fragment_you_tube_detail), YouTubeDetailFragmentVM.YouTubeDetailView, EventValuesContributor, PlayerFragment {
    companion object {
        /**
         * The arguments are assigned before the fragment is attached. Any of them may be null, and
         * each is passed to init unchanged.
         */
        fun newInstance(featureId: String?, feedId: String?, id: String?) = YouTubeDetailFragment().apply {
            this.featureId = featureId
            this.feedId = feedId
            this.id = id
        }
    }

    private val binding: FragmentYouTubeDetailBinding by FragmentViewBindingProperty()
    private val viewModel by aimViewModels<YouTubeDetailFragmentVM>()
    private var host: DetailHost? = null

    private var featureId: String? by fragmentNullStringArg()
    private var feedId: String? by fragmentNullStringArg()
    private var id: String? by fragmentNullStringArg()

    override fun isLandscape() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    override fun addValuesForEvent(event: AnalyticsEvent2) {
        event.values.put(AnalyticsEvent2.PlaceHolderName.YOUTUBE_VIDEO_TITLE, viewModel.getTitle())
    }

    override fun isCurrentFragment(): Boolean {
        // This asks the parent fragment first. With no parent, or one that is not a
        // DetailFragmentHost, it asks the attached host, and returns false if there is none.
        return (parentFragment as? DetailFragmentHost)?.isCurrentDetailFragment(this)
            ?: host?.isCurrentDetailFragment(this)
            ?: false

    }

    override fun setOrientationLandscape() {
        host?.setOrientationLandscape()
    }

    override fun setOrientationPortrait() {
        host?.setOrientationPortrait()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A failed cast is only logged, so the fragment still runs without a host.
            host = context as DetailHost
        } catch (e: ClassCastException) {
            Logger.e(this, "${context.javaClass.simpleName} must implement ${DetailHost::class.java.simpleName}")
        }
    }

    override fun onFullScreen(fullScreen: Boolean) {
        host?.onFullScreen(fullScreen)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setView(this)
        // onAttach has already run by this point, so host is set if the context implements
        // DetailHost.
        viewModel.init(featureId, feedId, id, host?.pageIndexer, resources.getString(R.string.you_tube_api_key))
        binding.fm = childFragmentManager
    }

    fun setFullScreen(fullScreen:Boolean) {
        // Unlike onFullScreen, which reports to the host, this pushes the full-screen state into
        // the view model.
        viewModel.setFullScreen(fullScreen)
    }

    override fun bindData(vm: YouTubeDetailFragmentVM) {
        binding.viewModel = vm
    }
}
