package com.renvolia.framework.download

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Intent
import app.download.DownloadManager2
import logging.logD as d

/**
 * Download Job Service
 *
 */
@Suppress("unused")
class DownloadJobService : JobService() {

    //region Companion
    companion object {
        const val EXTRA_REQUEST_ID = "request_id"
        const val ACTION_CANCEL_DOWNLOAD = ".action.CANCEL_DOWNLOAD"
    }
    //endregion Companion

    //region Lifecycle Functions
    var params: JobParameters? = null

    override fun onStartJob(params: JobParameters?): Boolean {
        d("Download Service : onStartJob")
        // Kept so finishJob can later report completion for this job.
        this.params = params
        //Bind download
        DownloadManager2.onServiceBound(this)
        //Start Download
        DownloadManager2.startDownload()
        return true //true: the job keeps running until finishJob is called
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        d("Download Service : onStopJob")
        return false //False : Job is done, True : Keep job back in queue
    }

    fun finishJob() {
        d("Download Service : finishJob")
        // false means the job is not rescheduled.
        params?.let { jobFinished(it, false) }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        d("Download Service : onStartCommand")
        val doAction = when {
            intent == null -> false
            // Matched by prefix on the class name plus the suffix, so an action with anything
            // appended after it still counts as a cancel.
            intent.action?.startsWith(DownloadJobService::class.java.name + ACTION_CANCEL_DOWNLOAD) == true -> true
            else -> false
        }
        if (doAction) {
            // Bundle.getInt gives 0 when the key is absent. When there are no extras the result is
            // null and nothing is cancelled.
            val requestId = intent?.extras?.getInt(EXTRA_REQUEST_ID)
            requestId?.let { DownloadManager2.cancel(it) }
            // The job is finished even when no request id was given.
            finishJob()
        }
        return super.onStartCommand(intent, flags, startId)
    }
    //endregion Lifecycle Functions
}
