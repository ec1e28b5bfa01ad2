/*
 * Declares how MediaStream bearers are built, from a media URL or a station with an optional
 * advert, and exposes players for streamed and offline content.
 */
package app.core.feeds

import com.renvolia.templateapp.core.startup.Startup
import java.net.MalformedURLException
import media.playback.BasePlayer2
import media.playback.MediaStream
import media.playback.OfflineStream

interface PlayerProviderFactory {
    fun setIPPlayerProviderConfig(config: Startup.AdsWizzSdk)

    /**
     * Unlike the station variants, this takes the MIME type and position-persistence flag.
     */
    fun getODIPBearerFor(
        theMediaUrl: String,
        theMimeType: String,
        persistPlaybackPosition: Boolean,
        imaAdvert: Startup.Advert?
    ): MediaStream

    /**
     * Annotated so Java callers must catch MalformedURLException, while Kotlin callers are not
     * forced to.
     */
    @Throws(MalformedURLException::class)
    fun getLQIPBearerForStation(
        station: Startup.Station,
        imaAdvert: Startup.Advert?
    ): MediaStream

    @Throws(MalformedURLException::class)
    fun getHQIPBearerForStation(
        station: Startup.Station,
        imaAdvert: Startup.Advert?
    ): MediaStream
    val localPlayerProvider: BasePlayer2<*, OfflineStream>
    val ipPlayerProvider: BasePlayer2<*, MediaStream>
}
