/*
 * Data-binding adapters for the app's play buttons. Playback state, content descriptions, progress
 * colour and per-state drawable tints each come from their own layout attribute. A null state or
 * colour string leaves the button unchanged. The drawable tints recolour only the drawable the
 * button already holds.
 */
@file:JvmName("ButtonBindingAdapter")

package app.ui

import android.graphics.drawable.Drawable
import androidx.databinding.BindingAdapter
import app.util.color.ColorUtils
import app.util.drawable.DrawableTint
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton
import com.renvolia.framework.mvvvm.view.AIMPlayButton
import media.playback.AudioEvent

/** A null state leaves the button as it is. */
@BindingAdapter(value = ["playbackState", "canPause", "canSeek"], requireAll = false)
fun setPlaybackState(view: AIMPlayAndProgressButton, state: AudioEvent.PlaybackState?, canPause: Boolean?, canSeek: Boolean?) {
    // With requireAll false, a missing canPause or canSeek attribute arrives as null and is passed
    // on as null.
    state?.let { view.setPlaybackState(it, canPause, canSeek) }
}

@BindingAdapter(value = ["playbackState", "canPause"], requireAll = false)
fun setPlaybackState(view: AIMPlayButton, state: AudioEvent.PlaybackState?, canPause: Boolean?) {
    state?.let { view.setPlaybackState(it, canPause) }
}

@BindingAdapter("playDrawable")
fun setPlayDrawable(view: AIMPlayButton, drawable: Drawable?) {
    view.setPlayDrawable(drawable)
}

/** Colours the progress ring and spinner. */
@BindingAdapter("color")
fun setColor(view: AIMPlayAndProgressButton, color: String?) {
    // The string is turned into a colour int by ColorUtils.toColor. A null attribute keeps the
    // current colour.
    color?.let { view.setProgressColor(ColorUtils.toColor(it)) }
}

@BindingAdapter(value = ["playDescription", "pauseDescription", "stopDescription"], requireAll = false)
fun setContentDescription(view: AIMPlayAndProgressButton, play: String?, pause: String?, stop: String?) {
    // Stopped, the button offers play; playing a stream that cannot pause, it offers stop.
    view.setContentDescription(play, pause, stop)
}

@BindingAdapter("playDrawableColor")
fun setPlayDrawableColor(view: AIMPlayAndProgressButton, color: Int) {
    // Tints the drawable the button holds now. If none is set, it stays null and nothing is
    // tinted.
    view.playDrawable = view.playDrawable?.let { DrawableTint.color(it, color) }
}

@BindingAdapter("pauseDrawableColor")
fun setPauseDrawableColor(view: AIMPlayAndProgressButton, color: Int) {
    view.pauseDrawable = view.pauseDrawable?.let { DrawableTint.color(it, color) }
}

@BindingAdapter("stopDrawableColor")
fun setStopDrawableColor(view: AIMPlayAndProgressButton, color: Int) {
    view.stopDrawable = view.stopDrawable?.let { DrawableTint.color(it, color) }
}
