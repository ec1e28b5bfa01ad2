package com.renvolia.framework.download

import android.content.Context
import androidx.startup.Initializer
import app.download.DownloadManager2

/**
 * Download initializer
 *
 * Uses the App Startup library to initialize the download manager on application startup.
 */
@Suppress("unused")
open class DownloadInitializer : Initializer<DownloadManager2> {

    /**
     * apply returns DownloadManager2 itself after init, so App Startup caches the initialised
     * manager.
     */
    override fun create(context: Context): DownloadManager2 {
        return DownloadManager2.apply {
            init(context.applicationContext)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

}
