package media.playback

/**
 * Notified when the current media source or playback item changes, including to null.
 */
interface SourceListener {
    fun onSourceChanged(source: MediaSource?)
    fun onServiceChanged(service: PlaybackItem?)
}
