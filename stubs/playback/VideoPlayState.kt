// Stand-in for the ad SDK's video play state (playback.VideoPlayState), which no registry serves.
package playback

enum class VideoPlayState { Idle, Buffering, Playing, Paused, Ended }
