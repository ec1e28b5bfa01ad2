/*
 * Holds the logger's default level, its cache log switch and its extra providers. The default list
 * is a CopyOnWriteArrayList, so iterating it while providers are added or removed does not throw.
 */
package app.logging

import logapi.LogLevel
import logapi.LogProvider
import java.util.concurrent.CopyOnWriteArrayList

class LogConfig(
    var logLevelDefaultProvider: LogLevel = LogLevel.NONE,
    var enableCacheLog: Boolean = true ,
    val additionalLogProviders: MutableList<LogProvider> = CopyOnWriteArrayList<LogProvider>()
) {
    companion object {
        var defaultConfig = LogConfig()
    }
}
