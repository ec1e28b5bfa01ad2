package media.playback

import app.advert.AdvertConfig
import org.json.JSONObject

interface PlaybackItem {

    /**
     * Returns the first non-failed source in list order, or null if the list is empty or every
     * source has failed.
     */
    fun getNextAvailableSource(sources: List<MediaSource>): MediaSource? {
        sources.forEach { source ->
            if (!source.hasFailed()) {
                return source
            }
        }
        return null
    }

    /**
     * Applies the state to each source and to every bearer it holds.
     */
    fun setAllSourcesFailedSate(sources: List<MediaSource>, state: Boolean) {
        sources.forEach { source ->
            source.setFailed(state)
            source.getBearers().forEach { bearer ->
                bearer.setFailed(state)
            }
        }
    }

    fun setAllSourcesFailedSate(state: Boolean)


    fun getPlayer(): PlayerController2
    fun getId(): String
    fun getTitle(): String
    fun getDescription(): String
    fun getImageUrl(): String
    fun getImageErrorRes(): Int?
    fun getImageErrorUrl(): String
    fun getSources(): HashMap<StreamType, MutableList<MediaSource>>
    fun getSourceForService(): MediaSource?
    fun getDuration(): Long?
    fun hasFailed(): Boolean {
        // Failed here means only that no source was found for the service.
        return getSourceForService() == null
    }

    fun getAdvertConfig(): AdvertConfig

    fun play(notificationDetail: NotificationDetail? = null) {
        play(getPlayer(), null)
    }

    fun play(playerController: PlayerController2, notificationDetail: NotificationDetail? = null) {
        // Failed flags are reset first so that sources which failed earlier can be chosen again.
        setAllSourcesFailedSate(false)
        getSourceForService()?.play(this, playerController)
    }

    var additionalMetaData: JSONObject

}
