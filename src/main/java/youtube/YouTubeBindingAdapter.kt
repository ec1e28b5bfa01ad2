@file:JvmName("YouTubeBindingAdapter")

package youtube

import androidx.databinding.BindingAdapter
import app.youtube.ControllerAcquirer
import app.youtube.PlayerConfig
import com.renvolia.framework.youtube.AIMYouTubePlayerView

/** Without a config the player view is left as it is. */
@BindingAdapter(value = ["playerConfig", "playerViewListener"], requireAll = false)
fun initialiseView(view: AIMYouTubePlayerView, config: PlayerConfig?, listener: ControllerAcquirer?) {
    config?.let { view.initialise(it, listener) }
}
