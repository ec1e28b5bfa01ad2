/*
 * Playback item whose IP sources are kept in a mutable list inside the sources map. addSource and
 * removeSource edit that list, and sourceForService and setAllSourcesFailedSate both act on it
 * too. Other stream types in the map are never touched here. The one-line overrides only forward
 * to the PlaybackItem defaults.
 */
package app.player4

import app.advert.AdvertConfig
import media.playback.MediaSource
import media.playback.NotificationDetail
import media.playback.PlaybackItem
import media.playback.PlayerController2
import media.playback.StreamSource
import media.playback.StreamType
import org.json.JSONObject

interface MultiSourceItem : PlaybackItem {

    override val player: PlayerController2?
    override val advertConfig: AdvertConfig?
    override val imageUrl: String?
    override val imageErrorUrl: String?
    override val title: String?
    override val description: String?
    override val duration: Long?
    override val id: String?
    override var additionalMetaData: JSONObject
    override val imageErrorRes: Int?
    override val sources : HashMap<StreamType, MutableList<MediaSource>>

    override val sourceForService : MediaSource?
        get() {
            // Yields null when no IP list exists yet; otherwise the choice among entries is left
            // to getNextAvailableSource.
            return sources[StreamType.IP]?.let { getNextAvailableSource(it) }
        }

    fun addSource(source : StreamSource) {

        // The local shadows the property, so this.sources is needed below to reach the map.
        var sources = sources[StreamType.IP]

        if (sources == null){

            // The list is created lazily and stored in the map, so the first added source makes
            // the IP entry exist.
            sources = mutableListOf()

            this.sources[StreamType.IP] = sources

        }

        // Duplicates are rejected by equality, so adding the same source twice leaves one entry.
        if (!sources.contains(source))
            sources.add(source)

    }

    override fun getNextAvailableSource(sources: List<MediaSource>): MediaSource? {
        return super.getNextAvailableSource(sources)
    }

    override fun hasFailed(): Boolean {
        return super.hasFailed()
    }

    override fun play(detail: NotificationDetail?) {
        super.play(detail)
    }

    override fun play(player: PlayerController2, detail: NotificationDetail?) {
        super.play(player, detail)
    }

    fun removeSource(source : StreamSource) {

        val sources = sources[StreamType.IP]

        // Removing from a missing or empty list is a no-op, and the map entry stays even once the
        // list empties.
        if (sources != null && sources.isNotEmpty()) {

            sources.remove(source)

        }

    }

    override fun setAllSourcesFailedSate(sources: List<MediaSource>, failed: Boolean) {
        super.setAllSourcesFailedSate(sources, failed)
    }

    /**
     * Does nothing if no IP list exists; only IP sources change state.
     */
    override fun setAllSourcesFailedSate(failed: Boolean) {

        val sources = sources[StreamType.IP]

        sources?.let {
            setAllSourcesFailedSate(it, failed)
        }

    }


}
