package media.playback

interface StreamSource : MediaSource {
    /**
     * The bearers for this source
     */
    fun getBearers(): MutableList<FailableBearer>

    /**
     * HQ and LQ options
     */
    fun getHQStream(): MediaStream?
    fun getLQStream(): MediaStream?
    fun setHQStream(option: MediaStream)
    fun setLQStream(option: MediaStream)

    /**
     * Offline option
     */
    fun getOfflineStream(): OfflineStream? {
        return null
    }

    fun setOfflineStream(option: OfflineStream?) {

    }
}
