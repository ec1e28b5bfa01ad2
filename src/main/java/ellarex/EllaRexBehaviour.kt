package ellarex

/**
 * Callback, when given, receives true on success and false on failure.
 */
interface EllaRexBehaviour {

    /**
     * Handle changing station based on a station id
     */
    fun switchStationTo(stationId: String, callback: ((Boolean) -> Unit)?)

}
