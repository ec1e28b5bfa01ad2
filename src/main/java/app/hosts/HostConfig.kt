package app.hosts

/**
 * Configuration class to hold data about the currently selected Host
 *
 */
class HostConfig(var hostName : String = defaultHostName, var timeout : Int = defaultTimeout) {

    /**
     * These defaults apply when HostConfig is built without arguments.
     */
    companion object {
        private val defaultHostName = "apps1.service.example"
        private val defaultTimeout = 30
    }
}
