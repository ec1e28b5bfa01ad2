package media.playback

interface Player<BearerType : FailableBearer> :
        PlayerBase<BearerType> {
    /**
     * Adds connection control on top of PlayerBase for the given bearer type.
     */
    fun disconnect()
    fun isConnected(): Boolean
}
