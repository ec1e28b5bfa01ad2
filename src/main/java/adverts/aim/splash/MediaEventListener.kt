/*
 * Relays video callbacks to the view: completion closes the advert, errors report FAILED, and
 * preparation stores the player, signals the load, then starts playback.
 */
package adverts.aim.splash

import android.media.MediaPlayer
import app.advert.AdvertEvent
import app.advert.AdvertEvent.EventType.FAILED

class MediaEventListener(var view: SplashAdView?) : MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    fun cleanUp() {
        view = null
    }

    override fun onCompletion(player: MediaPlayer?) {
        view?.closeAdvert()
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        view?.listeners?.forEach {
            it.onAdvertEvent(AdvertEvent(FAILED))
        }
        // Returning true marks the error as handled, so the completion callback does not also
        // close the advert.
        return true
    }

    override fun onPrepared(mp: MediaPlayer?) {
        mp?.let { view?.setMediaPlayer(it) }
        view?.onAdvertLoaded()
        mp?.start()
    }
}
