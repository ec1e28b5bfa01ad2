package media.playback

interface StreamSource : MediaSource {
    /**
     * The bearers for this source
     */
    override fun getBearers(): List<FailableBearer>

    /**
     * HQ and LQ options
     */
    var hqStream: MediaStream?
    var lqStream: MediaStream?

    /**
     * Offline option
     */
    var offlineStream: OfflineStream?
        get() = null
        set(option) {

        }
}
