/*
 * Base class for OkHttp interceptors that need to know which playback a request belongs to. The
 * player assigns the bearer, source and service fields before playback starts. Each intercepted
 * request is then forwarded to the abstract four-argument intercept together with those values.
 */
package player.media

import java.io.IOException
import media.playback.MediaSource
import media.playback.MediaStream
import media.playback.PlaybackItem
import okhttp3.Interceptor
import okhttp3.Response

abstract class PlaybackInterceptor : Interceptor {

    //  ==============================================
    //
    //  Members
    //
    //  ==============================================

    lateinit var bearer: MediaStream
    /**
     * Like bearer and source, this is set by the player; intercepting a request before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var service: PlaybackItem
    lateinit var source: MediaSource


    //  ==============================================
    //
    //  Interceptor
    //
    //  ==============================================

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response =
        intercept(chain, bearer, source, service)


    //  ==============================================
    //
    //  Abstract methods
    //
    //  ==============================================

    @Throws(IOException::class)
    abstract fun intercept(
        chain: Interceptor.Chain,
        bearer: MediaStream,
        source: MediaSource,
        service: PlaybackItem
    ): Response

}
