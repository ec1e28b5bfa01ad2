/*
 * Plays each service of a test config in turn and records whether it kept playing, then writes the
 * results to CSV reports, can email them, and tells registered listeners. startNewTest stops the
 * player, registers a PlayerEventListener and plays service 0. The listener reacts to player
 * events: on PLAYING it waits minServicePlaybackDurationMs, records whether playback is still
 * running and plays the next service; on TERMINAL_ERROR it records a failure and moves on. Once
 * the index passes the end of the list, handleTestComplete unregisters the listener, stops the
 * player, builds reports on an IO coroutine, then shares them and calls listeners on the main
 * dispatcher.
 */
package debug

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import app.core.res.DebugManager
import app.logging.AimLogger as LogFiles
import app.share.EmailIntent
import logging.Logger
import java.io.BufferedWriter
import java.io.IOException
import java.io.OutputStreamWriter
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import media.playback.AudioEvent
import media.playback.PlayerController2 as Player
import media.playback.PlaybackItem
import media.playback.StreamSource
import media.playback.StreamType

class StreamTestHelper(val player: Player) {

    // Test results
    private val results: HashMap<PlaybackItem, Result> = LinkedHashMap()
    /**
     * A CopyOnWriteArrayList lets listeners be added or removed while forEach walks the list on
     * the main dispatcher.
     */
    val listeners: MutableList<TestCompleteListener> = CopyOnWriteArrayList()

    /**
     * Removes the listener before stopping the player, so events caused by stop() do not reach it
     * and advance the test again.
     */
    private fun handleTestComplete(config: StreamTestConfig,
                                   listener: media.playback.PlayerEventListener,
                                   results: HashMap<PlaybackItem, Result>) {

        Logger.i(this, "Testing has completed for ${config.testName}")
        player.removePlayerEventListener(listener)
        player.stop()

        // Convert test results to CSV
        CoroutineScope(Dispatchers.IO).launch {
            val reports = buildReports(results, "${config.testName}_report")
            CoroutineScope(Dispatchers.Main).launch {
                // Notify test completion
                if(config.shareReport) {
                    sendReport(reports)
                }
                listeners.forEach {
                    it.onTestComplete(results)
                }
            }
        }
    }

    /**
     * The result is keyed by whatever the player reports as its current service, not by index. If
     * that is null, nothing is recorded, but the test still advances.
     */
    private fun handleServiceFinished(index: Int,
                                      config: StreamTestConfig,
                                      success: Boolean,
                                      errorMessage: String? = null,
                                      onFinished: () -> Unit) {
        Logger.i(this, "Service finished streaming, success : $success")
        val service = player.getCurrentService()
        if(service != null) {
            results[service] = Result(success, errorMessage)
        }
        advanceTest(index, config, onFinished)
    }

    /**
     * Returns false once idx is past the end. For example, with 3 services, idx 3 plays nothing
     * and returns false.
     */
    private fun playServiceAt(idx: Int,
                              services: List<PlaybackItem>) : Boolean {
        if(idx >= services.size) {
            return false
        }
        services[idx].play()
        return true
    }

    /**
     * onFinished runs only when there is no service left to play.
     */
    private fun advanceTest(index: Int,
                            config: StreamTestConfig,
                            onFinished: () -> Unit) {
        if(!playServiceAt(index, config.services)) {
            onFinished()
        }
    }

    /**
     * Turns the file URIs into FileProvider content URIs under the "<package>.debug.InitProvider"
     * authority so a mail app can read them, and attaches the log files too. Without a context,
     * nothing is sent.
     */
    private fun sendReport(reportUris: List<Uri>) {
        Logger.i(this, "Sending report...")
        DebugManager.contextOrNull?.let { context ->
            val reportUrisFp = ArrayList<Uri>()
            reportUris.forEach {
                reportUrisFp.add(FileProvider.getUriForFile(context, "${context.packageName}.debug.InitProvider", it.toFile()))
            }
            EmailIntent(DebugManager.config.debugEmailRecipients,
                "Stream Test Report ${context.packageName}",
                "",
                ArrayList<Uri>().apply {
                    addAll(reportUrisFp)
                    addAll(LogFiles.getLogFileUris())
                }).send(context)
        }
    }

    /**
     * Builds a list of uri's to CSV files for a test result.
     * @return URIs of the written report files.
     */
    private fun buildReports(results: HashMap<PlaybackItem, Result>,
                             fileName: String) : List<Uri> {
        val context = DebugManager.contextOrNull ?: return emptyList()
        val uris = ArrayList<Uri>()

        // Build overview
        run {
            val reportFileName = "${fileName}_overview"
            val columns = listOf(
                "Service Name",
                "Success",
                "Error Message")
            val content: ArrayList<List<String>> = ArrayList()

            results.entries.forEach {
                val row = ArrayList<String>()
                // A missing title becomes an empty cell so each row keeps all three columns.
                row.add(it.key.title?:"")
                row.add(it.value.success.toString())
                row.add(it.value.errorMessage?:"")
                content.add(row)
            }

            val uri = writeTableToCsv(context, reportFileName, columns, content)
            uri?.let { uris.add(it) }
        }

        // Build detailed
        run {
            val reportFileName = "${fileName}_detailed"

            val columns = listOf(
                "Service Name",
                "HQ/LQ",
                "URL",
                "Mime-Type",
                "Error",
                "Error Message")

            val content = ArrayList<List<String>>()
            results.entries.forEach { result ->
                val title = result.key.title?:""
                // Only IP sources are listed. A service without any gets no detail rows at all.
                val streams = result.key.sources[StreamType.IP] ?: emptyList()
                // Each source adds three rows: a title row, an HQ row and an LQ row. For example,
                // 2 services with 1 IP source each give 6 data rows.
                streams.forEach {
                    content.add(
                        listOf(title,"", "", "", "",""))

                    val hqRow = ArrayList<String>()
                    hqRow.add("")
                    hqRow.add("HQ")
                    // Sources that are not a StreamSource get blank cells, so the row still has
                    // six columns.
                    if(it is StreamSource) {
                        hqRow.add(it.hqStream?.mediaUrl?:"")
                        hqRow.add(it.hqStream?.mimeType?:"")
                        // The Error cell is "true" only when the stream reports failure, and empty
                        // otherwise, including when there is no HQ stream.
                        hqRow.add(if(it.hqStream?.hasFailed() == true) "true" else "")
                        hqRow.add(it.hqStream?.errorMessage?:"")
                    } else {
                        hqRow.add("")
                        hqRow.add("")
                        hqRow.add("")
                        hqRow.add("")
                    }
                    content.add(hqRow)

                    val lqRow = ArrayList<String>()
                    lqRow.add("")
                    lqRow.add("LQ")
                    if(it is StreamSource) {
                        lqRow.add(it.lqStream?.mediaUrl?:"")
                        lqRow.add(it.lqStream?.mimeType?:"")
                        lqRow.add(if(it.lqStream?.hasFailed() == true) "true" else "")
                        lqRow.add(it.lqStream?.errorMessage?:"")
                    } else {
                        lqRow.add("")
                        lqRow.add("")
                        lqRow.add("")
                        lqRow.add("")
                    }
                    content.add(lqRow)
                }
            }

            val uri = writeTableToCsv(context, reportFileName, columns, content)
            uri?.let { uris.add(it) }
        }

        return uris

    }

    /**
     * Writes a table to a CSV file.
     * @return The uri of the file where the table was written to, or null on failure.
     */
    private fun writeTableToCsv(context: Context, fileName: String, columns: List<String>, content: List<List<String>>) : Uri? {
        Logger.i(this, "writeTableToCSV $fileName ...")

        try {
            val cacheDir = context.cacheDir ?: return null
            val file = Uri.withAppendedPath(Uri.fromFile(cacheDir), "$fileName.csv")
            // An existing file of the same name is deleted so the new table replaces it rather
            // than mixing with it.
            if(file.toFile().exists()) {
                file.toFile().delete()
            }

            // A null stream is turned into an IOException, which the outer catch logs before
            // returning null.
            val out = context.contentResolver.openOutputStream(file)?:throw IOException("Output stream can't be null")
            val writer = BufferedWriter(OutputStreamWriter(out))
            // The finally block closes the stream even when a write throws.
            try {
                // Write columns
                writer.write(columns.joinToString(", "))
                writer.write("\n")

                // Write content
                content.forEach {
                    writer.write(it.joinToString(", "))
                    writer.write("\n")
                }

                // Flush writer
                writer.close()

                // Flush, close output stream
                out.flush()
                out.close()
            } finally {
                out.close()
            }

            return file
        } catch (e: Exception) {
            // Any failure, including a missing cache directory path or a write error, ends in
            // null, not an exception.
            Logger.e(this, e)
            return null
        }
    }

    /**
     * A listener that is already registered is ignored, so it is not called twice.
     */
    fun addListener(listener: TestCompleteListener) {
        if(listeners.contains(listener)) {
            return
        }
        listeners.add(listener)
    }

    fun removeListener(listener: TestCompleteListener) {
        listeners.remove(listener)
    }

    /**
     * Runs on Main and stops any current playback before listening, so the first PLAYING event
     * belongs to service 0.
     */
    fun startNewTest(testConfig: StreamTestConfig) {
        val playerListener = PlayerEventListener(testConfig, player)
        CoroutineScope(Dispatchers.Main).launch {
            player.stop()
            player.addPlayerEventListener(playerListener)
            advanceTest(0, testConfig, onFinished = {
                handleTestComplete(testConfig, playerListener, results)
            })
        }
    }

    /**
     * idx is the index of the next service to play. It starts at 0 because startNewTest plays
     * service 0 itself.
     */
    inner class PlayerEventListener(val testConfig: StreamTestConfig, val player: Player): media.playback.PlayerEventListener {

        var idx: Int = 0

        override fun playerEventReceived(evt: AudioEvent) {
            Logger.d(this@StreamTestHelper, "playerEventReceived :- $evt")
            when(evt.event) {
                AudioEvent.EventType.PLAYBACK -> {
                    // Only the PLAYING state starts a check. Buffering, paused and other states
                    // are ignored.
                    if(evt.playbackState == AudioEvent.PlaybackState.PLAYING) {
                        // Check if Stream is still playing
                        CoroutineScope(Dispatchers.IO).launch {
                            Logger.i(this@StreamTestHelper, "Streaming has started for service, test in ${testConfig.minServicePlaybackDurationMs} ms to see if stream is still playing...")
                            // After the delay, success means the player is still PLAYING. With
                            // 10000 ms, a stream that stalls after 8 s is recorded as failed.
                            delay(testConfig.minServicePlaybackDurationMs)
                            CoroutineScope(Dispatchers.Main).launch {
                                // The increment happens on Main, just before playing the next
                                // index.
                                idx += 1
                                handleServiceFinished(
                                    index = idx,
                                    config = testConfig,
                                    success = player.getPlaybackState() == AudioEvent.PlaybackState.PLAYING,
                                    onFinished = {
                                        handleTestComplete(testConfig, this@PlayerEventListener, results)
                                    })
                            }
                        }
                    }
                }
                // A terminal error fails the current service right away. The pre-increment passes
                // the next index, and the message is read from the event data under
                // "error_message".
                AudioEvent.EventType.TERMINAL_ERROR -> {
                    handleServiceFinished(
                        index = ++idx,
                        config = testConfig,
                        success = false,
                        errorMessage = evt.data?.getString("error_message"),
                        onFinished = {
                            handleTestComplete(testConfig, this@PlayerEventListener, results)
                        })
                }
                else -> {

                }
            }
        }
    }

    /**
     * Receives the shared results map once the reports are built.
     */
    interface TestCompleteListener {
        fun onTestComplete(testResult: HashMap<PlaybackItem, Result>)
    }

}
