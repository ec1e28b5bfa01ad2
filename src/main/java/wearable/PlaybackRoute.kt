package wearable

/**
 * Where a connected wearable wants playback: on the phone (LOCAL) or on the watch (REMOTE).
 */
enum class PlaybackRoute { LOCAL, REMOTE }
