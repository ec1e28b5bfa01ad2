/*
 * Kinds of stream a MediaSource reports through its sourceType property.
 */
package media.playback

enum class StreamType { UNKNOWN, IP, IP_OD }
