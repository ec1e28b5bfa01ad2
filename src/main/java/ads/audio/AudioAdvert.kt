/*
 * Wraps an ad-server advert as advert media with a fixed MP3 mime type. The advert is set through
 * init, which also parses its audio url; the id, uri and load report all stay empty or do nothing
 * until init has run.
 */
package ads.audio

import android.net.Uri
import com.renvolia.framework.adverts.aim.AdProviderAIM
import adverts.aim.model.Advert
import app.advert.AdvertMedia

class AudioAdvert : AdvertMedia {

    private var advert: Advert? = null
    private var audioUri: Uri? = null

    override val ID: String? get() = advert?.id

    override val mediaUri: Uri? get() = audioUri

    override val mimeType: String get() = "audio/mpeg"

    fun getUri(): Uri? = audioUri

    fun init(advert: Advert) {
        this.advert = advert
        // Keep the previous uri when the advert has no audio url
        advert.audioUrl?.let { audioUri = Uri.parse(it) }
    }

    override fun setAdvertLoaded() {
        advert?.let { AdProviderAIM.recordAdvertLoaded(it) }
    }

    fun setUri(uri: Uri?) {
        this.audioUri = uri
    }

}
