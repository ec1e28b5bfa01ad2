package app.logconfig

import logapi.Logger

/**
 * Holds the back end that logging.Logger hands messages on to. Core sets it from CoreConfig.logger
 * (AimLogger); until then messages are dropped.
 */
object LogConfig {

    var logger: Logger? = null
        private set

    fun setLogger(logger: Logger) {
        this.logger = logger
    }
}
