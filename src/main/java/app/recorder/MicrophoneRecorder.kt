/*
 * Records microphone audio with MediaRecorder into the app's cache directory and reports each
 * stage to registered listeners as a RecordingEvent. init must run before anything else, because
 * contextRef is lateinit and every path reads it. startRecording either starts straight away when
 * RECORD_AUDIO is already granted, or asks PermissionManager and continues in
 * onPermissionRequestComplete. Once started, a ticker coroutine posts progress events and calls
 * stopRecording when the requested duration has passed. The singleton state in currentRequest,
 * recorder and timerJob is shared by all these paths and is reset by stopRecording and clearDown.
 */
package app.recorder

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.record.RecordListener
import app.record.RecordRequest
import app.record.RecorderBase
import app.record.RecordingEvent
import app.record.RecordingEvent.EventType as RecordingEventType
import logging.Logger
import permissions.PermissionManager
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import permission.PermissionRequest
import permission.PermissionResultCallback

object MicrophoneRecorder : RecorderBase<RecorderConfig>(), PermissionResultCallback {

    /**
     * Held weakly so the singleton does not keep the Context alive; once the Context is collected,
     * context returns null and startRecording returns without doing anything.
     */
    private lateinit var contextRef: WeakReference<Context>
    val context: Context? get() = contextRef.get()
    /**
     * CopyOnWriteArrayList lets a listener add or remove listeners from inside a callback, because
     * notifyListeners iterates over a snapshot.
     */
    private val listeners = CopyOnWriteArrayList<RecordListener>()
    /**
     * Computed once, on the first recording start, from whatever context exists at that moment.
     * The trailing separator lets a file name be appended directly.
     */
    private val cacheDirPath by lazy {
        context?.cacheDir.toString() + File.separator
    }
    /**
     * Delivers the event synchronously, on the caller's thread, to each listener in the order they
     * were registered.
     */
    internal fun notifyListeners(e: RecordingEvent) {
        Logger.i(this, "notifyListeners $e")
        listeners.forEach {
            it.microphoneRecordingEventReceived(e)
        }
    }

    private var recorder: MediaRecorder? = null
    /**
     * Set by startRecording and attached to every event. It is cleared by stopRecording, clearDown
     * or a denied permission, so events sent after that carry null.
     */
    private var currentRequest: RecordRequest? = null
    private fun setCurrentRequest(request: RecordRequest) {
        currentRequest = request
    }

    /**
     * Kept only so that cancelRecordingTimer can cancel the ticker channel; cancelling it ends the
     * progress loop.
     */
    private var timerJob: ReceiveChannel<Unit>? = null

    override var config = RecorderConfig.defaultConfig

    /**
     * Precondition: currentRequest is already set, since the failure, URI and started steps read
     * it rather than the request parameter.
     */
    private fun startRecordingNow(request: RecordRequest) {
        val ctx = contextRef.get() ?: return
        val recorder1 =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(ctx)
            } else {
                @Suppress("DEPRECATION")
                MediaRecorder()
            }

        // MediaRecorder's state machine needs the source before the output format, and the format
        // before the file and encoder; reordering these calls throws IllegalStateException.
        recorder1.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder1.setOutputFormat(request.outputFormat)
        recorder1.setOutputFile(cacheDirPath + request.outPutFileName)
        recorder1.setAudioEncoder(request.audioEncoder)
        recorder1.setAudioChannels(request.numberOfChannels)
        recorder1.setAudioEncodingBitRate(request.encodingBitRate)
        recorder1.setAudioSamplingRate(request.sampleRate)
        // If prepare fails, the recorder is released and never stored, and no timer is started, so
        // listeners only receive RECORDING_FAILED.
        try {
            recorder1.prepare()
        } catch (e: IOException) {
            Logger.e(recorder1, e, "prepare() failed")
            recorder1.release()
            notifyListeners(
                RecordingEvent(
                    RecordingEventType.RECORDING_FAILED,
                    currentRequest
                )
            )
            return
        }

        // The URI points at the same cache file the recorder writes to, and deleteRecording reads
        // it later. getUriForFile throws unless a FileProvider with this authority is declared.
        context?.let {
            currentRequest?.content?.recordedFileUri =
                FileProvider.getUriForFile(
                    it,
                    "${it.packageName}.record.microphone.RecordedFileProvider",
                    File(it.cacheDir, request.outPutFileName)
                )
        }

        notifyListeners(
            RecordingEvent(
                RecordingEventType.RECORDING_STARTED,
                currentRequest
            )
        )
        recorder1.start()
        // Example: with durationMs 10000 and an interval of 1000, ten progress events are sent and
        // the tenth stops the recording.
        startRecordingTimer(request.durationMs, request.progressUpdateInterval)
        this.recorder = recorder1
    }

    /**
     * Elapsed time is counted as ticks multiplied by the interval, not read from the clock. For
     * example, duration 5000 with interval 2000 reports 40, 80 and then 120 percent before it
     * stops.
     */
    private fun startRecordingTimer(durationMs: Long, progressUpdateInterval: Long) {
        // Create a ticker that ticks every progressUpdateInterval milliseconds
        val ticker = ticker(
            delayMillis = progressUpdateInterval,
            initialDelayMillis = progressUpdateInterval
        )
        var elapsed = 0L

        timerJob = ticker

        // Start a coroutine to handle the ticker
        CoroutineScope(Dispatchers.Main).launch {
            for (tick in ticker) {
                // Calculate the elapsed time
                elapsed += progressUpdateInterval
                val progress =
                    (elapsed.toFloat() / durationMs.toFloat()) * 100f

                // Send progress information via notifyListeners
                val progressData = Bundle().apply {
                    putFloat("progress", progress)
                }

                notifyListeners(
                    RecordingEvent(
                        RecordingEventType.RECORDING_PROGRESS,
                        currentRequest,
                        progressData
                    )
                )

                // Stop the timer if duration is reached
                if (elapsed >= durationMs) {
                    // stopRecording cancels the ticker, which ends this loop.
                    stopRecording()
                }
            }
        }
    }

    /**
     * Checks for null, because stopRecording calls it even when no timer exists.
     */
    private fun cancelRecordingTimer() {
        // Cancel the ticker job
        timerJob?.cancel()
        timerJob = null
    }

    override fun addRecordListener(listener: RecordListener) {
        // The contains check stops a listener being registered twice, so it gets each event only
        // once.
        listeners.let { if (!it.contains(listener)) it.add(listener) }
    }

    /**
     * Stops any active request and then removes every listener; the context reference is kept.
     */
    override fun clearDown() {
        Logger.d(this, "clearDown")
        currentRequest?.let { stopRecording() }
        currentRequest = null
        listeners.clear()
    }

    /**
     * Deletes the file named by the URI's path, resolved under the app's data directory. It
     * returns true only if the deletion succeeded, and false when there is no URI, no context, no
     * path, or the package lookup fails.
     */
    override fun deleteRecording(request: RecordRequest): Boolean {
        // Nullable because the chain yields null when the URI has no path; the final comparison
        // with true counts that as failure.
        var del: Boolean? = false
        request.content.recordedFileUri?.let { uri ->
            context?.apply {
                try {
                    del = packageManager?.getPackageInfo(packageName, 0)
                        ?.applicationInfo?.dataDir.let {
                            uri.path?.let { path ->
                                File(it, path).delete()
                            }
                        }
                } catch (e: PackageManager.NameNotFoundException) {
                    Logger.w(this, e, "Error Package name not found ")
                }
            }
        }
        return del == true
    }

    fun init(context: Context) {
        Logger.d(this, "init")
        contextRef = WeakReference(context)
    }

    /**
     * Called back from the permission request made in startRecording. On grant, recording starts
     * only if the request allows it; otherwise the request stays current.
     */
    override fun onPermissionRequestComplete(granted: Boolean) {
        if (granted) {
            Logger.i(this, "Permission granted")
            notifyListeners(
                RecordingEvent(
                    RecordingEventType.PERMISSION_GRANTED,
                    currentRequest
                )
            )
            currentRequest?.let {
                if (it.startRecordingFollowingPermission) {
                    startRecordingNow(it)
                }
            }
        } else {
            Logger.i(this, "Permission denied")
            notifyListeners(
                RecordingEvent(
                    RecordingEventType.PERMISSION_DENIED,
                    currentRequest
                )
            )
            currentRequest = null
        }
    }

    override fun removeRecordListener(listener: RecordListener) {
        listeners.remove(listener)
    }

    override fun startRecording(request: RecordRequest) {
        Logger.i(this, "startRecording $request")

        // Returns silently when init has not supplied a context that is still alive.
        val ctx: Context = this@MicrophoneRecorder.context ?: return

        // A recording already in progress is stopped before the new request replaces it.
        recorder?.let { stopRecording() }

        setCurrentRequest(request)

        if (ContextCompat.checkSelfPermission(
                ctx,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            currentRequest?.let {
                startRecordingNow(it)
            }
        } else {
            // Both the activity and the lifecycle manager come from config. With defaultConfig,
            // whose manager is null, no permission is requested and the request just stays
            // current.
            config.lifecycleManager?.currentActivity?.let { activity ->

                config.lifecycleManager?.let { lifecycleManager ->
                    PermissionManager.requestPermission(
                        activity,
                        PermissionRequest(
                            appLifecycleManager = lifecycleManager,
                            permissions = listOf(Manifest.permission.RECORD_AUDIO),
                            permissionsRational = request.permissionRationalText,
                            callback = this
                        )
                    )
                }
            }
        }
    }

    /**
     * Works whether or not a recorder exists. If stop() throws, for example right after start(),
     * the recorder is still released but RECORDING_STOPPED is not sent. Both paths clear recorder
     * and currentRequest.
     */
    override fun stopRecording() {
        Logger.i(this, "stopRecording")
        cancelRecordingTimer()
        recorder?.let {
            try {
                it.stop()
                it.release()
                notifyListeners(
                    RecordingEvent(
                        RecordingEventType.RECORDING_STOPPED,
                        currentRequest
                    )
                )
            } catch (e: Exception) {
                Logger.e(it, e, "problem stopping recording")
                it.release()
            }
        }
        recorder = null
        currentRequest = null
    }
}
