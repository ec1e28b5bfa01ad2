/*
 * Describes one playable item with its metadata, sources grouped by stream type and an optional
 * advert config, and supplies default playback logic. Playing clears the failure flags on all
 * sources and then delegates to sourceForService; a null sourceForService also marks the item as
 * failed.
 */
package media.playback

import app.advert.AdvertConfig
import org.json.JSONObject

interface PlaybackItem {

    /**
     * Returns the first source in list order that has not failed, or null when the list is empty
     * or every source has failed.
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
     * Sets the given failure flag on each source and on every bearer of that source, so the source
     * and its bearers share one state.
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


    val player: PlayerController2?
    val id: String?
    val title: String?
    val description: String?
    val imageUrl: String?
    val imageErrorRes: Int?
    val imageErrorUrl: String?
    val sources: HashMap<StreamType, MutableList<MediaSource>>
    val sourceForService: MediaSource?
    val duration: Long?
    fun hasFailed(): Boolean {
        return sourceForService == null
    }

    val advertConfig: AdvertConfig?

    fun play(notificationDetail: NotificationDetail? = null) {
        // Does nothing when no player is attached.
        play(player ?: return, notificationDetail)
    }

    fun play(playerController: PlayerController2, notificationDetail: NotificationDetail? = null) {
        // Failure flags are cleared first, so sources that failed before become eligible again.
        setAllSourcesFailedSate(false)
        sourceForService?.play(this, playerController, notificationDetail)
    }

    var additionalMetaData: JSONObject

}
