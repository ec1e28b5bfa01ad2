// Stand-in for the framework's YouTube player view, a wrapper around the YouTube player SDK that no
// registry serves: it keeps its listeners and, with no player to start, reports that the player
// could not be initialised.
package com.renvolia.framework.youtube

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.youtube.ControllerAcquirer
import app.youtube.FullScreenListener
import app.youtube.PlaybackEventListener
import app.youtube.PlayerConfig

class AIMYouTubePlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var playerFullScreenListener: FullScreenListener? = null
    var playerPlaybackEventListener: PlaybackEventListener? = null

    fun initialise(config: PlayerConfig, listener: ControllerAcquirer?) {
        listener?.onInitializationFailure("no YouTube player", false, null)
    }
}
