/*
 * Hands download intents to the DownloadManager2 singleton. onBind registers this service with the
 * manager and returns the manager as the binder. Both onBind and onStartCommand route through
 * handleIntent, which starts a download or cancels one by request id. downloader is set only in
 * onBind, so commands reach the manager only after a bind.
 */
package com.renvolia.framework.download

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.download.DownloadManager2
import logging.logD as d

/**
 * Download Service
 *
 */
@Suppress("unused")
class DownloadService : Service() {

    //region Download Properties
    private var downloader: DownloadManager2? = null
    //endregion Download Properties

    //region Companion
    companion object {
        const val EXTRA_REQUEST_ID = "request_id"
        /**
         * Each suffix is appended to this class's full name to form an action. The start action
         * must match exactly, while the cancel action is matched as a prefix.
         */
        const val ACTION_START_DOWNLOAD = ".action.START_DOWNLOAD"
        const val ACTION_CANCEL_DOWNLOAD = ".action.CANCEL_DOWNLOAD"
    }
    //endregion Companion

    //region Lifecycle Functions
    private fun handleIntent(intent: Intent?) {
        intent?.let {
            val action = it.action
            d("action: $action")
            when {
                action == DownloadService::class.java.name + ACTION_START_DOWNLOAD -> downloader?.startDownload()
                action?.startsWith(DownloadService::class.java.name + ACTION_CANCEL_DOWNLOAD) == true -> {
                    // Bundle.getInt returns 0 for a missing key, so a cancel intent that has
                    // extras but no id cancels request 0.
                    val requestId = it.extras?.getInt(EXTRA_REQUEST_ID)
                    requestId?.let { downloader?.cancel(it) }
                }
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        d("onServiceBound()")
        // apply yields the DownloadManager2 object itself, which onBind returns as its IBinder.
        downloader = DownloadManager2.apply {
            onServiceBound(this@DownloadService)
        }
        handleIntent(intent)
        return downloader
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        d("onStartCommand()")
        super.onStartCommand(intent, flags, startId)
        handleIntent(intent)
        // Not sticky: once killed, the service is not restarted with a null intent.
        return START_NOT_STICKY
    }
    //endregion Lifecycle Functions
}
