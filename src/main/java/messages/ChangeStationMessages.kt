package messages

/** Sent between phone and watch when a station change begins. */
data class ChangeStationStartedMessage(val stationId: String)

/** Sent between phone and watch when a station change has finished, with its outcome. */
data class ChangeStationCompleteMessage(val stationId: String, val success: Boolean)
