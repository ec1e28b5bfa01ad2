package media.playback

/**
 * Exposes an optional, mutable list of titled streams that make up a playlist.
 */
interface Playlist {
    val playlistItems: MutableList<TitledStream>?
}
