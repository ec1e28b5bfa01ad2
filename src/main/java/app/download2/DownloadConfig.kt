/*
 * Says whether system download notifications are shown; defaultConfig starts with them hidden.
 */
package app.download2

import app.download.DownloadConfigBase

class DownloadConfig(val showNotification : Boolean = false) : DownloadConfigBase() {
    companion object {
        var defaultConfig = DownloadConfig(showNotification = false)
    }
}
