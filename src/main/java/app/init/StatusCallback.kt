/*
 * Declares a status listener that also receives one final initialisation result, taken from the
 * InitStatus values below.
 */
package app.init

import app.util.status.StatusListener

interface StatusCallback : StatusListener {

    fun onCompleteWithStatus(status: InitStatus)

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
