/*
 * Tracks a bearer's failure flag, with an optional error code and message, plus whether the
 * playback position should persist.
 */
package media.playback

interface FailableBearer {
    fun setFailed(failed: Boolean, errorCode: Int? = null, errorMessage: String? = null)
    fun hasFailed(): Boolean
    val errorCode: Int?
    val errorMessage: String?
    fun shouldPersistPlaybackPosition(): Boolean
}
