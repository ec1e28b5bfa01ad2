/*
 * Plays a single video: the intent's extras become the arguments of a VideoFragment that is the
 * root of the only section in a one-section multi-stack navigator held in frameContainer. onCreate
 * registers the activity as VideoActivityVM's view, starts the view model, and then switches to
 * full screen.
 */
package com.renvolia.templateapp.view.activity.video

import android.os.Bundle
import app.binding.ActivityViewBindingProperty
import app.binding.setFullScreen
import app.databinding.ActivityVideoBinding
import com.renvolia.templateapp.viewmodel.activity.video.VideoActivityVM
import app.core.feeds.ActivityViewModelLazy
import app.navigation.fragment.multiStackNavigationController
import app.resources.LayoutIds
import app.resources.ViewIds
import app.video.VideoFragment

class VideoActivity : Hilt_VideoActivity(), VideoActivityVM.VideoActivityView {

    private val binding by ActivityViewBindingProperty<ActivityVideoBinding>(LayoutIds.activity_video)
    private val viewModel: VideoActivityVM by ActivityViewModelLazy(this, VideoActivityVM::class, null) { defaultViewModelProviderFactory }

    companion object {
        const val EXTRA_VIDEO_URL = "video_url"
        const val EXTRA_TITLE = "title"
        const val EXTRA_IMAGE_URL = "image_url"
        const val EXTRA_AUTOPLAY = "autoplay"
    }

    /**
     * Multi-stack navigation initialization. We have only one section in this activity.
     *
     */
    override val multiStackNavigator by multiStackNavigationController(1, ViewIds.frameContainer, {
        // The extras are read when the root fragment is built; autoplay defaults to true when the
        // extra or the whole bundle is missing, while the URLs and title stay null.
        VideoFragment.newInstance(
            intent.extras?.getString(EXTRA_VIDEO_URL),
            intent.extras?.getString(EXTRA_TITLE),
            intent.extras?.getString(EXTRA_IMAGE_URL),
            intent.extras?.getBoolean(EXTRA_AUTOPLAY, true) ?: true
        )
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On an early return the view model is never started and full-screen mode is not applied.
        if (isCoreUninitialised()) return

        viewModel.setView(this)
        viewModel.init()

        // After init, which binds and so sets the content view: the window's insets controller needs its decor.
        setFullScreen()
    }

    /**
     * Called back by the view model to attach itself to the layout binding.
     */
    override fun bindData(vm: VideoActivityVM) {
        binding.viewModel = vm
    }
}
