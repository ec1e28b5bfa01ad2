package com.renvolia.framework.videoplayer

import android.app.PictureInPictureParams
import analytics2.Tracker
import app.player4.DefaultStreamSelector
import app.player4.StreamSelector
import app.videoplayer.ConfiguredVideoViewFactory
import image.ImageRequestFactory
import media.playback.MediaUrlTransformer
import media.playback.PlaylistParser
import video.player.VideoPlayerBinder
import video.player.VideoPlayerSettings

/*
 * Configuration settings for use with a video player
 *
 * @param videoPlayerViewProvider Provider of the views used by the player
 * @param analytics An optional instance of a class that implements the [Tracker] interface for capturing play statistics
 * @param seekForwardIntervalMs How far into the future we should jump when commanded to seek forwards in media playback.
 * @param seekBackwardIntervalMs How far we should jump into the past when commanded to seek backwards in media playback.
 * @param imageRequestFactory Factory for returning app specific image requests
 * @param exitButtonEnabled If true display the X button on the player UI for exiting the player
 * @param pipButtonEnabled If true display the PIP button on the player UI for putting the player into picture-in-picture mode
 * @param pipParams Options specifying the requirements for picture-in-picture windows. Null for default
 * @param mediaURLTransformer optional implementation for parsing media urls at runtime to provide correct urls
 * @param playlistInterceptor optional implementation for passing playlists through to modify in some way at runtime and return an updated playlist
 * @param ipRensaViaBehaviour implementation to determine how the ipStream is selected when connections are IP based
 * @param adjustForOverscan If true then set the overscan adjust feature to on.
 */
class VideoPlayerConfig(
    override val videoPlayerViewProvider: VideoPlayerBinder<*>,
    override var analytics: Tracker? = null,
    override var seekForwardIntervalMs: Long = 10000L,
    override var seekBackwardIntervalMs: Long = 10000L,
    override var imageRequestFactory: ImageRequestFactory? = null,
    override var exitButtonEnabled: Boolean = false,
    override var pipButtonEnabled: Boolean = false,
    override var pipParams: PictureInPictureParams? = null,
    val ipRensaViaBehaviour: StreamSelector = DefaultStreamSelector(),
    val playlistInterceptor : PlaylistParser? = null,
    var mediaURLTransformer : MediaUrlTransformer? = null,
    val adjustForOverscan : Boolean = false
) : VideoPlayerSettings(
    videoPlayerViewProvider,
    analytics,
    seekForwardIntervalMs,
    seekBackwardIntervalMs,
    imageRequestFactory
) {

    /**
     * Both seek intervals default to 10000 ms (10 s), and the exit and PIP buttons default to off.
     * Only the first five arguments reach VideoPlayerSettings; the stream selector, playlist
     * interceptor, URL transformer and overscan flag exist on this class alone.
     */
    companion object {
        /**
         * Built once, when the companion is first used, and the same instance is returned on every
         * call. Changing one of its var properties therefore changes it for every later caller.
         */
        private val DEFAULT_CONFIG = VideoPlayerConfig(
            ConfiguredVideoViewFactory()
        )

        /**
         * Returns the default [VideoPlayerConfig] for use when a configuration is desired but there are no
         * custom implementations for any of the settings available.
         *
         * @return [VideoPlayerConfig] containing only default settings
         */
        fun getDefaultConfig(): VideoPlayerConfig = DEFAULT_CONFIG
    }

}
