package start

import android.app.DownloadManager
import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

/**
 * The start harness's part of Android's download service, which Robolectric only records: as a device does, it
 * fetches each enqueued request's URL to the request's destination file and then reports the request as successful
 * with its size (the status and bytes the app's download provider polls for); a fetch that fails reports failure.
 */
object SystemDownloads {

    private val done = HashSet<Long>()

    /** Performs every request enqueued since the last call; returns how many it performed. */
    fun perform(): Int {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val shadow = shadowOf(manager)
        var performed = 0
        var id = 0L
        var seen = 0
        while (seen < shadow.requestCount && id < 10_000) {
            val request = shadow.getRequest(id++) ?: continue
            seen++
            val state = shadowOf(request)
            if (!done.add(state.id)) continue
            performed++
            try {
                val file = File(state.destination.path!!)
                file.parentFile?.mkdirs()
                val bytes = URL(state.uri.toString()).readBytes()
                file.writeBytes(bytes)
                state.totalSize = bytes.size.toLong()
                state.bytesSoFar = bytes.size.toLong()
                state.status = DownloadManager.STATUS_SUCCESSFUL
            } catch (e: java.io.IOException) {
                state.status = DownloadManager.STATUS_FAILED
            }
        }
        return performed
    }
}
