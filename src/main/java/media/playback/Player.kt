package media.playback

interface Player<BearerType : FailableBearer> :
        Player2<BearerType> {
    /**
     * Adds connection control on top of Player2 for the given bearer type.
     */
    fun disconnect()
    fun isConnected(): Boolean
}
