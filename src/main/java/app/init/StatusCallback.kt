package app.init

import app.util.status.StatusListener

interface StatusCallback : StatusListener {

    fun onCompleteWithStatus(status: InitStatus)

    /**
     * Redeclares the untyped callback from StatusListener beside the typed overload, so
     * implementers must supply both.
     */
    override fun onCompleteWithStatus(status: Any?)

    enum class InitStatus {
        STATUS_NO_NETWORK,
        STATUS_NO_STATIONS,
        STATUS_NO_CONFIG,
        STATUS_OTA_UPDATE_AVAILABLE,
        STATUS_FORCE_UPDATE,
        STATUS_DISABLED,
        STATUS_INITIALISED,
        ALREADY_INITIALISED,
        STATUS_TIMEOUT,
        STATUS_UNEXPECTED_ERROR
    }
}
