package media.playback

/**
 * A media stream that also carries a title and a length.
 */
interface TitledStream : MediaStream {
    val title: String
    val length: Long
}
