/*
 * Adapts nullable binding values for the track preview view.
 */
@file:JvmName("TrackPreviewBindingsKt")

package app.ui.binding

import app.util.color.toColor
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.view.view.TrackPreviewView
import media.playback.AudioEvent

fun TrackPreviewView.setPlaybackState(state: AudioEvent.PlaybackState?) {
    // A null state becomes UNKNOWN.
    setPlaybackState(state ?: AudioEvent.PlaybackState.UNKNOWN)
}

fun TrackPreviewView.setProgress(progress: Int) {
    setProgress(progress)
}

fun TrackPreviewView.setProgressColor(color: String?) {
    // A colour string is converted by toColor; a null string passes null on.
    setProgressColor(color?.toColor())
}

fun TrackPreviewView.setStrings(strings: Languages.Language.Strings?) {
    // Null strings leave the current ones in place.
    strings ?: return
    setStrings(strings)
}

fun TrackPreviewView.setProgressColor(color: Int?) {
    color ?: return
    setProgressColor(color)
}
