// Stand-in for the AIM ad server's advert model (in-house ad framework the tree lacks): one entry
// of the AIM advert feed, with the fields the AIM views and the audio advert read.
package adverts.aim.model

class Advert {
    var id: String? = null
    /** The AdProviderAIM.AdType name this advert is for (BANNER, SPLASH, LIVE_AUDIO_PRE_ROLL). */
    var type: String? = null
    var imageUrl: String? = null
    var videoUrl: String? = null
    var audioUrl: String? = null
    var linkUrl: String? = null
    /** Seconds the advert stays up. */
    var displayTime: Long? = null
    /** Times the advert may be shown in a run of the app; null for no limit. */
    var maxImpressions: Int? = null
}
