package media.playback

interface FailableBearer {
    /**
     * Error code and message default to null, so a failure can be flagged without detail.
     */
    fun setFailed(failed: Boolean, errorCode: Int? = null, errorMessage: String? = null)
    fun hasFailed(): Boolean
    fun getErrorCode(): Int?
    fun getErrorMessage(): String?
    fun shouldPersistPlaybackPosition(): Boolean
}
