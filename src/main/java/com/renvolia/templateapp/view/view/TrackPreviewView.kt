package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton
import com.renvolia.templateapp.core.languages.Languages
import media.playback.AudioEvent

/**
 * Play button of a track's audio preview: a preview can be stopped but not paused, and its
 * progress ring shows how far it has played.
 */
class TrackPreviewView : AIMPlayAndProgressButton {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        setShowDeterminateProgress(true)
    }

    fun setPlaybackState(playbackState: AudioEvent.PlaybackState) {
        setPlaybackState(playbackState, canPause = false, canSeek = true)
    }

    fun setStrings(strings: Languages.Language.Strings) {
        setContentDescription(strings.access_home_stop_button, strings.access_home_pause_button, strings.access_home_play_button)
    }
}
