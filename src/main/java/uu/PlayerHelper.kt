/*
 * Wraps one ExoPlayer engine, built on first use, behind a plain control API and turns the
 * engine's listener callbacks into AudioEvents for the registered PlayerEventListeners. init picks
 * the URL from the bearer, builds the engine if there is none, with the current settings, and
 * prepares it. setPlayerConfig and cleanUp release the engine, so the next init builds a fresh
 * one. The state field is only changed through updateState, which fires PLAYBACK only on a real
 * change, and every event carries that state and the current source type. Playback errors are
 * retried on the main-looper handler until maxRetryCount is used up, and then an ERROR is fired.
 */
package uu

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.BaseDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.MimeTypes
import logging.Logger
import media.playback.AudioEvent
import media.playback.AudioEvent.EventType
import media.playback.AudioEvent.PlaybackState
import media.playback.FailableBearer
import media.playback.MediaSource
import media.playback.MediaStream
import media.playback.OfflineStream
import media.playback.PlaybackItem
import media.playback.PlayerError
import media.playback.PlayerEventListener
import media.playback.StreamType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import player.media.PlaybackInterceptor
import playerexo.ExoPlayerModule
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Drives one ExoPlayer for a bearer: prepares it, plays, pauses, seeks, sets volume and speed, and
 * reports what the engine does as [AudioEvent]s (PLAYBACK on each state change, COMPLETE at the
 * end, METADATA for ICY/ID3 titles, ERROR once the retries are used up). HTTP goes through OkHttp,
 * so the configured user agent, headers and [PlaybackInterceptor]s apply to every request. No ads
 * loader is attached whatever [AdsLoaderProviderType] is set: ExoPlayer's IMA extension is not on
 * the class path.
 */
class PlayerHelper(
    private var handleRetries: Boolean,
    private var retryDelayMs: Long,
    private var maxRetryCount: Int,
    private var handleAudioFocus: Boolean,
    private var userAgent: String?,
    private var headers: MutableMap<String, String>,
    private var adsLoaderProviderType: AdsLoaderProviderType?,
    private var interceptors: List<PlaybackInterceptor>? = null
) : Player.Listener {

    /**
     * CopyOnWriteArrayList iterates over a snapshot, so a listener can add or remove listeners
     * while fire is calling them.
     */
    private val listeners = CopyOnWriteArrayList<PlayerEventListener>()
    /**
     * Retries are posted here, and cancelRetry clears every callback and message on this handler,
     * so anything else posted to it would be dropped too.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Null until the first init and again after release. While it is null, play, pause and seekTo
     * do nothing and the getters return their fallback values.
     */
    private var player: ExoPlayer? = null
    private var bearer: FailableBearer? = null
    /**
     * Taken from the MediaSource of the last init and sent with every event.
     */
    private var sourceType = StreamType.UNKNOWN
    /**
     * The last state reported to listeners. updateState compares against it so the same state is
     * not fired twice.
     */
    private var state = PlaybackState.STOPPED
    /**
     * Attempts since the last init or since the engine last reached READY. onPlayerError compares
     * it with maxRetryCount.
     */
    private var retryCount = 0
    /**
     * True from posting a retry until it runs, so stateOf reports the idle engine as BUFFERING
     * rather than STOPPED.
     */
    private var retryPending = false
    /**
     * Volume, mute and speed are kept here so build can apply them to a rebuilt engine. The volume
     * is remembered while muted, so unmuting restores it.
     */
    private var volume = 1f
    private var muted = false
    private var speed = 1f

    /** The surface a video player renders into; null for audio. */
    var videoSurface: SurfaceView? = null
        set(value) {
            // The surface is stored even with no engine, and build hands it to the next engine.
            field = value
            player?.setVideoSurfaceView(value)
        }

    /**
     * Replaces every setting, cancels any pending retry and drops the engine, so nothing plays
     * until init is called again. Listeners see STOPPED unless that was already the state.
     */
    fun setPlayerConfig(
        handleRetries: Boolean,
        retryDelayMs: Long,
        maxRetryCount: Int,
        handleAudioFocus: Boolean,
        userAgent: String?,
        headers: MutableMap<String, String>,
        adsLoaderProviderType: AdsLoaderProviderType?,
        interceptors: List<PlaybackInterceptor>?
    ) {
        this.handleRetries = handleRetries
        this.retryDelayMs = retryDelayMs
        this.maxRetryCount = maxRetryCount
        this.handleAudioFocus = handleAudioFocus
        this.userAgent = userAgent
        this.headers = headers
        this.adsLoaderProviderType = adsLoaderProviderType
        this.interceptors = interceptors
        // The next init builds the engine with the new settings.
        cancelRetry()
        release()
        updateState(PlaybackState.STOPPED)
    }

    /**
     * Uses the context held by ExoPlayerModule. If that is null, init reports an error instead of
     * playing.
     */
    fun init(bearer: FailableBearer, source: MediaSource, item: PlaybackItem, positionMs: Long, playWhenReady: Boolean) =
        init(ExoPlayerModule.context, bearer, source, item, positionMs, playWhenReady)

    fun init(
        context: Context?,
        bearer: FailableBearer,
        source: MediaSource,
        item: PlaybackItem,
        positionMs: Long,
        playWhenReady: Boolean
    ) {
        Logger.d(this, "init $bearer for ${item.title} at $positionMs")
        // A retry still pending for the previous item would otherwise call prepare on the engine
        // after the new item has been set.
        cancelRetry()
        this.bearer = bearer
        sourceType = source.sourceType
        // Each new item starts with the full retry allowance.
        retryCount = 0
        // Only MediaStream and OfflineStream give a URL. Any other bearer, or an OfflineStream
        // whose mediaUri is null, yields null and ends in the error below.
        val (url, mimeType) = when (bearer) {
            is MediaStream -> bearer.mediaUrl to bearer.mimeType
            is OfflineStream -> bearer.mediaUri?.toString() to bearer.mimeType
            else -> null to null
        }
        // Fires ERROR with PLAYBACK_ERROR and returns without touching the engine or the state.
        // The bearer and source type have already been replaced.
        if (context == null || url == null) {
            notifyError(PlayerError.PLAYBACK_ERROR, "Nothing to play: context $context, url $url")
            return
        }
        // The MIME type is lowercased before the check, so "Application/X-MpegURL" matches as
        // well.
        val mediaItem = MediaItem.Builder().setUri(Uri.parse(url))
            // An HLS playlist whose URL has no .m3u8 extension is only known by its MIME type.
            .apply { if (mimeType?.lowercase() in HLS_MIME_TYPES) setMimeType(MimeTypes.APPLICATION_M3U8) }
            .build()
        // An existing engine is reused. Settings from setPlayerConfig still apply because that
        // call releases the engine first.
        val exo = player ?: build(context).also { player = it }
        // A position of 0 or less starts at the item's default position rather than seeking.
        if (positionMs > 0) exo.setMediaItem(mediaItem, positionMs) else exo.setMediaItem(mediaItem)
        exo.playWhenReady = playWhenReady
        exo.prepare()
    }

    /**
     * interceptors and handleAudioFocus are read only here. userAgent and headers are read each
     * time the factory below creates a data source.
     */
    private fun build(context: Context): ExoPlayer {
        val client = OkHttpClient.Builder()
            .apply { interceptors?.forEach { addInterceptor(it) } }
            .build()
        // DefaultDataSource sends http and https URIs to the OkHttp source and opens file, content
        // and asset URIs itself, which is how local OfflineStream URIs play.
        val dataSourceFactory = DefaultDataSource.Factory(context, DataSource.Factory {
            OkHttpDataSource(client, userAgent, headers)
        })
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .build()
        // When handleAudioFocus is true, the second argument of setAudioAttributes makes the
        // engine request audio focus and react to it by itself.
        return ExoPlayer.Builder(context)
            .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
            .setAudioAttributes(audioAttributes, handleAudioFocus)
            .build()
            .also {
                // Registered here and removed in release, so callbacks come only from the current
                // engine.
                it.addListener(this)
                // Applies the remembered mute, volume, speed and surface, so they carry over to a
                // rebuilt engine.
                it.volume = if (muted) 0f else volume
                it.setPlaybackSpeed(speed)
                it.setVideoSurfaceView(videoSurface)
            }
    }

    fun play() {
        player?.apply {
            // A player that stopped or failed needs preparing again before it can play.
            if (playbackState == Player.STATE_IDLE) prepare()
            play()
        }
    }

    fun pause() {
        player?.pause()
    }

    /**
     * The pending retry is cancelled first, so the engine is not prepared again after the stop.
     */
    fun stop() {
        cancelRetry()
        // The engine keeps its item, so play() prepares it again.
        player?.stop()
        updateState(PlaybackState.STOPPED)
    }

    /**
     * Unlike stop, this also drops the item and the engine, so a later play does nothing until
     * init is called.
     */
    fun cleanUp() {
        cancelRetry()
        player?.apply {
            stop()
            clearMediaItems()
        }
        release()
        updateState(PlaybackState.STOPPED)
    }

    /**
     * Once the listener is removed, the engine's callbacks no longer reach this helper. player is
     * set to null so the next init builds a new engine.
     */
    private fun release() {
        player?.apply {
            removeListener(this@PlayerHelper)
            release()
        }
        player = null
    }

    fun seekTo(positionMs: Long) {
        player?.seekTo(positionMs)
    }

    /**
     * Muting sets the engine volume to 0 but keeps the stored volume, which setMute(false) puts
     * back.
     */
    fun setMute(mute: Boolean) {
        muted = mute
        player?.volume = if (mute) 0f else volume
    }

    /**
     * While muted, only the stored value changes. It is applied on unmute or when the engine is
     * rebuilt.
     */
    fun setVolume(volume: Float) {
        this.volume = volume
        if (!muted) player?.volume = volume
    }

    /**
     * Returns the stored volume, which stays nonzero while muted.
     */
    fun getVolume(): Float = volume

    fun setPlaybackSpeed(speed: Float) {
        this.speed = speed
        player?.setPlaybackSpeed(speed)
    }

    /**
     * Prefers the engine's current speed and falls back to the stored speed when there is no
     * engine.
     */
    fun getPlaybackSpeed(): Float = player?.playbackParameters?.speed ?: speed

    fun getPlaybackState(): PlaybackState = state

    fun getBearer(): FailableBearer? = bearer

    /**
     * Null when there is no engine or the engine has no session id yet.
     */
    fun getAudioSessionId(): Int? = player?.audioSessionId?.takeIf { it != C.AUDIO_SESSION_ID_UNSET }

    /**
     * -1 means there is no engine, here and in the getters below, except getBufferProgress, which
     * returns 0. getDurationMs also returns -1 while the duration is unknown.
     */
    fun getPositionMs(): Long = player?.currentPosition ?: -1L

    fun getDurationMs(): Long = player?.duration?.takeIf { it != C.TIME_UNSET } ?: -1L

    fun getBufferProgress(): Int = player?.bufferedPercentage ?: 0

    fun getBufferedPositionMs(): Long = player?.bufferedPosition ?: -1L

    fun getBufferedDurationMs(): Long = player?.totalBufferedDuration ?: -1L

    /**
     * Wall-clock start of a live window, or -1 when the stream does not say.
     */
    fun getWindowStartTime(): Long {
        val exo = player ?: return -1L
        if (exo.currentTimeline.isEmpty) return -1L
        // Reads the window of the current item. windowStartTimeMs is TIME_UNSET for streams that
        // give no wall-clock start.
        val start = exo.currentTimeline.getWindow(exo.currentMediaItemIndex, Timeline.Window()).windowStartTimeMs
        return if (start == C.TIME_UNSET) -1L else start
    }

    fun isHandlingAudioFocus(): Boolean = handleAudioFocus

    fun isHandlingRetries(): Boolean = handleRetries

    /**
     * addIfAbsent stops the same listener from being registered twice and getting every event
     * twice.
     */
    fun addPlayerEventListener(listener: PlayerEventListener) {
        listeners.addIfAbsent(listener)
    }

    fun removePlayerEventListener(listener: PlayerEventListener) {
        listeners.remove(listener)
    }

    //  ==============================================
    //  Player.Listener
    //  ==============================================

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Reaching READY refills the retry allowance, so maxRetryCount limits consecutive
        // failures. With a maximum of 3, two failures, a recovery and then three more failures are
        // all retried.
        if (playbackState == Player.STATE_READY) retryCount = 0
        // stateOf is used rather than mapping playbackState directly, so playWhenReady and a
        // pending retry are taken into account.
        updateState(stateOf(player))
        // COMPLETE fires after the state update, so ENDED, which stateOf maps to STOPPED, is the
        // state this event carries.
        if (playbackState == Player.STATE_ENDED) fire(EventType.COMPLETE)
    }

    /**
     * Pausing or resuming only changes playWhenReady, so this callback moves the state between
     * PLAYING or BUFFERING and PAUSED.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        updateState(stateOf(player))
    }

    override fun onPlayerError(error: PlaybackException) {
        Logger.w(this, error, "Playback error ${error.errorCodeName} for $bearer")
        // With maxRetryCount 2, the first and second errors are retried after retryDelayMs each,
        // and the third goes on to the error report below. No retry happens at all when
        // handleRetries is false.
        if (handleRetries && retryCount < maxRetryCount) {
            retryCount++
            retryPending = true
            // Because retryPending is already true, an IDLE state change that follows also maps to
            // BUFFERING, so listeners see no STOPPED between attempts.
            updateState(PlaybackState.BUFFERING)
            handler.postDelayed({
                retryPending = false
                // prepare on the idle engine loads the same media item again.
                player?.prepare()
            }, retryDelayMs)
            return
        }
        // STOPPED is set before ERROR fires, so the ERROR event carries STOPPED.
        updateState(PlaybackState.STOPPED)
        // IO errors (2xxx) are the network's; anything else is the stream's or the decoder's.
        val code = if (error.errorCode in 2000..2999) PlayerError.CONNECTION_ERROR else PlayerError.PLAYBACK_ERROR
        // The message of the cause is preferred, then the error's own message. The error code name
        // is used only when neither has one.
        notifyError(code, (error.cause ?: error).message ?: error.errorCodeName)
    }

    /**
     * Each ICY or ID3 text entry becomes its own METADATA event, in the order the metadata holds
     * them. Other entry types send nothing.
     */
    override fun onMetadata(metadata: Metadata) {
        for (i in 0 until metadata.length()) {
            val data = when (val entry = metadata.get(i)) {
                is IcyInfo -> Bundle().apply {
                    putSerializable(AudioEvent.KEY_META_DATA_TYPE, AudioEvent.MetadataType.ICY)
                    putString(AudioEvent.KEY_META_DATA_TITLE, entry.title)
                    putString(AudioEvent.KEY_META_DATA_URL, entry.url)
                }
                is TextInformationFrame -> Bundle().apply {
                    putSerializable(AudioEvent.KEY_META_DATA_TYPE, AudioEvent.MetadataType.ID3)
                    putString(AudioEvent.KEY_META_DATA_ID, entry.id)
                    putString(AudioEvent.KEY_META_DATA_DESCRIPTION, entry.description)
                    putString(AudioEvent.KEY_META_DATA_VALUE, entry.value)
                }
                else -> null
            }
            data?.let { fire(EventType.METADATA, it) }
        }
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        // The new id is sent under KEY_AUDIO_SESSION_ID.
        fire(EventType.NEW_AUDIO_SESSION_ID, Bundle().apply { putInt(AudioEvent.KEY_AUDIO_SESSION_ID, audioSessionId) })
    }

    //  ==============================================
    //  Events
    //  ==============================================

    private fun stateOf(exo: ExoPlayer?): PlaybackState = when (exo?.playbackState) {
        // BUFFERING is reported only while playback is requested. Without playWhenReady, a
        // buffering or ready engine shows as PAUSED.
        Player.STATE_BUFFERING -> if (exo.playWhenReady) PlaybackState.BUFFERING else PlaybackState.PAUSED
        Player.STATE_READY -> if (exo.playWhenReady) PlaybackState.PLAYING else PlaybackState.PAUSED
        // While a retry is pending the player is idle but still on its way back.
        Player.STATE_IDLE -> if (retryPending) PlaybackState.BUFFERING else PlaybackState.STOPPED
        else -> PlaybackState.STOPPED
    }

    /**
     * removeCallbacksAndMessages(null) clears everything queued on the handler, which includes any
     * posted retry.
     */
    private fun cancelRetry() {
        handler.removeCallbacksAndMessages(null)
        retryPending = false
    }

    /**
     * Only a change fires PLAYBACK, so repeated callbacks that give the same state send nothing.
     */
    private fun updateState(newState: PlaybackState) {
        if (newState == state) return
        state = newState
        fire(EventType.PLAYBACK)
    }

    /**
     * The detailed message is the message followed by the bearer's string form in parentheses.
     */
    private fun notifyError(error: PlayerError, message: String) {
        fire(EventType.ERROR, Bundle().apply {
            putInt(AudioEvent.KEY_ERROR_CODE, error.value)
            putString(AudioEvent.KEY_ERROR_MESSAGE, message)
            putString(AudioEvent.KEY_ERROR_DETAILED_MESSAGE, "$message ($bearer)")
        })
    }

    /**
     * Listeners are called one after another on the calling thread, in the order they were added.
     */
    private fun fire(event: EventType, data: Bundle? = null) {
        val audioEvent = AudioEvent(this, event, state, sourceType, data)
        listeners.forEach { it.playerEventReceived(audioEvent) }
    }

    companion object {
        /**
         * Matched against the lowercased MIME type in init.
         */
        private val HLS_MIME_TYPES = setOf(
            "application/x-mpegurl", "application/vnd.apple.mpegurl", "audio/mpegurl", "audio/x-mpegurl"
        )
    }

    /**
     * HTTP for the engine over OkHttp (ExoPlayer's own OkHttp extension is not on the class path).
     */
    private class OkHttpDataSource(
        private val client: OkHttpClient,
        private val userAgent: String?,
        private val headers: Map<String, String>
    ) : BaseDataSource(true) {
        private var response: Response? = null
        private var stream: InputStream? = null
        private var uri: Uri? = null
        /**
         * Bytes still to deliver, or LENGTH_UNSET when the length is unknown and reading goes on
         * until the stream ends.
         */
        private var bytesRemaining = C.LENGTH_UNSET.toLong()
        /**
         * Records that transferStarted was called, so close calls transferEnded only after a
         * successful open, and only once.
         */
        private var opened = false

        override fun open(dataSpec: DataSpec): Long {
            uri = dataSpec.uri
            // Per BaseDataSource's listener contract, transferInitializing comes before the
            // request and transferStarted only after a successful response.
            transferInitializing(dataSpec)
            val request = Request.Builder().url(dataSpec.uri.toString()).apply {
                userAgent?.let { header("User-Agent", it) }
                // header() replaces a value, so the last one set wins. The engine's per-request
                // headers override the configured ones, and a configured User-Agent overrides
                // userAgent.
                headers.forEach { (name, value) -> header(name, value) }
                dataSpec.httpRequestHeaders.forEach { (name, value) -> header(name, value) }
                // Position 1000 with length 500 sends "bytes=1000-1499", and position 1000 with an
                // unknown length sends "bytes=1000-". A read from 0 with an unknown length sends
                // no Range.
                if (dataSpec.position != 0L || dataSpec.length != C.LENGTH_UNSET.toLong()) {
                    val end = if (dataSpec.length != C.LENGTH_UNSET.toLong()) dataSpec.position + dataSpec.length - 1 else null
                    header("Range", "bytes=${dataSpec.position}-${end ?: ""}")
                }
            }.build()
            val resp = try {
                client.newCall(request).execute()
            } catch (e: IOException) {
                // createForIOException gives the exception an IO error code, which onPlayerError
                // maps to CONNECTION_ERROR.
                throw HttpDataSource.HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSource.HttpDataSourceException.TYPE_OPEN)
            }
            if (!resp.isSuccessful) {
                // The headers are copied before close so they can go into the exception.
                val headerFields = resp.headers.toMultimap()
                resp.close()
                throw HttpDataSource.InvalidResponseCodeException(resp.code, resp.message, null, headerFields, dataSpec, ByteArray(0))
            }
            response = resp
            // A response returned by execute has a body.
            val body = resp.body!!
            stream = body.byteStream()
            // A server that ignores the range sends the whole body from the start.
            val skip = if (resp.code == 200) dataSpec.position else 0L
            // A request for position 1000 answered with 200 skips 1000 bytes, while a 206 answer
            // already starts at 1000 and skips nothing.
            if (skip > 0) stream!!.skipFully(skip)
            // With no length requested and a Content-Length of 5000, a 200 answer with a skip of
            // 1000 leaves 4000, and a 206 answer leaves 5000.
            bytesRemaining = when {
                dataSpec.length != C.LENGTH_UNSET.toLong() -> dataSpec.length
                body.contentLength() != -1L -> body.contentLength() - skip
                else -> C.LENGTH_UNSET.toLong()
            }
            opened = true
            transferStarted(dataSpec)
            // Returns LENGTH_UNSET when neither the request nor the response gives a length.
            return bytesRemaining
        }

        /**
         * Loops because read may return fewer bytes than asked for. A body shorter than the skip
         * throws, which makes open fail.
         */
        private fun InputStream.skipFully(count: Long) {
            var left = count
            val buffer = ByteArray(4096)
            while (left > 0) {
                val read = read(buffer, 0, minOf(left, buffer.size.toLong()).toInt())
                if (read == -1) throw IOException("End of stream while skipping to the range start")
                left -= read
            }
        }

        override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
            // A zero-length read returns 0 without touching the stream.
            if (length == 0) return 0
            if (bytesRemaining == 0L) return C.RESULT_END_OF_INPUT
            // Caps the read at bytesRemaining so no more than the requested range is delivered.
            // With an unknown length, the caller's length is used as is.
            val toRead = if (bytesRemaining == C.LENGTH_UNSET.toLong()) length else minOf(length.toLong(), bytesRemaining).toInt()
            val read = stream!!.read(buffer, offset, toRead)
            if (read == -1) return C.RESULT_END_OF_INPUT
            if (bytesRemaining != C.LENGTH_UNSET.toLong()) bytesRemaining -= read
            // Reports the bytes to the transfer listeners the engine attached to this source.
            bytesTransferred(read)
            return read
        }

        override fun getUri(): Uri? = uri

        /**
         * Empty before open and after close.
         */
        override fun getResponseHeaders(): Map<String, List<String>> = response?.headers?.toMultimap() ?: emptyMap()

        /**
         * This also works after a failed open: response is null and opened is false there, so no
         * transferEnded is sent. Closing the response also closes the body stream.
         */
        override fun close() {
            response?.close()
            response = null
            stream = null
            uri = null
            if (opened) {
                opened = false
                transferEnded()
            }
        }
    }
}
