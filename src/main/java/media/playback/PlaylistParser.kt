package media.playback

/**
 * Chooses the UrlParser that should parse a given media stream's playlist.
 */
interface PlaylistParser {

    fun parseForPlaylist(bearer: MediaStream): UrlParser
}
