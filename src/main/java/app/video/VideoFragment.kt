/*
 * Shows a video player screen whose inputs (video URL, title, image URL, autoplay) live in the
 * fragment's arguments bundle through delegated properties. newInstance fills them before the
 * fragment is attached. onViewCreated registers the fragment as the view model's view, then passes
 * the four values to init. bindData hands the model to the layout binding. Picture-in-picture
 * changes hide or show the player's controller.
 */
package app.video

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.FragmentViewBindingProperty
import app.core.feeds.aimViewModels
import app.resources.LayoutIds
import app.databinding.VideoFragmentBinding as FragmentVideoBinding
import com.renvolia.templateapp.viewmodel.fragment.video.VideoFragmentVM
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class VideoFragment : Hilt_VideoFragment(LayoutIds.fragment_video), VideoFragmentVM.VideoView2 {

    companion object {
        /**
         * Each assignment goes through the bundle delegates, so the values are stored as fragment
         * arguments rather than plain fields; autoplay defaults to true here.
         */
        fun newInstance(videoUrl: String? = null, title: String? = null, imageUrl: String? = null, autoplay: Boolean = true): VideoFragment {
            return VideoFragment().let {
                it.videoUrl = videoUrl
                it.title = title
                it.imageUrl = imageUrl
                it.autoplay = autoplay
                it
            }
        }
    }

    private val viewModel: VideoFragmentVM by aimViewModels()

    private val binding: FragmentVideoBinding by FragmentViewBindingProperty()

    /**
     * Stored under the property's own name, so this value lives at key "videoUrl".
     */
    var videoUrl: String? by bundledString()

    var title: String? by bundledString()

    var imageUrl: String? by bundledString()

    /**
     * Created without newInstance, this reads null rather than true, and that null is what reaches
     * init.
     */
    var autoplay: Boolean? by bundledBoolean()

    // Creates the arguments bundle on first access so values can be stored before the fragment is attached.
    private fun argumentsBundle(): Bundle {
        if (arguments == null) {
            arguments = Bundle()
        }
        return requireArguments()
    }

    private fun bundledString(): ReadWriteProperty<Fragment, String?> =
        object : ReadWriteProperty<Fragment, String?> {
            // A missing key reads back as null through the nullable cast.
            override fun getValue(thisRef: Fragment, property: KProperty<*>): String? =
                argumentsBundle().get(property.name) as String?

            override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
                // Writing null still stores an entry for the key, replacing any earlier value.
                argumentsBundle().putAll(bundleOf(property.name to value))
            }
        }

    private fun bundledBoolean(): ReadWriteProperty<Fragment, Boolean?> =
        object : ReadWriteProperty<Fragment, Boolean?> {
            override fun getValue(thisRef: Fragment, property: KProperty<*>): Boolean? =
                argumentsBundle().get(property.name) as Boolean?

            override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Boolean?) {
                argumentsBundle().putAll(bundleOf(property.name to value))
            }
        }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // The controller stays hidden while in picture-in-picture and is shown again on leaving
        // it.
        if (isInPictureInPictureMode) {
            binding.videoView.hideController()
        } else {
            binding.videoView.showController()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is registered as the view before init receives the argument values.
        viewModel.setView(this)
        viewModel.init(videoUrl, title, imageUrl, autoplay)
    }

    override fun bindData(vm: VideoFragmentVM) {
        // Puts the model into the binding's viewModel variable so the layout can use it.
        binding.viewModel = vm
    }
}
