/*
 * Shows a splash advert as an image or a video, depending on which URL the advert has, and reports
 * LOADED, FAILED, CLICKED and CLOSED events to registered listeners. loadAdvert does nothing until
 * init has supplied an advert. After the provider check, it inflates the layout that matches the
 * advert. An image load and a video preparation both end in onAdvertLoaded, which records the load
 * and can start a ticker that closes the advert. The closed flag stops a second CLOSED event, and
 * clearDown detaches the helper listeners, stops the ticker and releases the player.
 */
package adverts.aim.splash

import adverts.aim.R
import adverts.aim.model.Advert
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.VideoView
import app.advert.AdvertEvent
import app.advert.AdvertEvent.EventType.CLICKED
import app.advert.AdvertEvent.EventType.CLOSED
import app.advert.AdvertEvent.EventType.FAILED
import app.advert.AdvertEvent.EventType.LOADED
import app.advert.AdvertListener
import app.advert.AdvertView
import app.datetime.fromSeconds
import app.datetime.toMillis
import com.renvolia.framework.adverts.aim.AdProviderAIM
import com.renvolia.framework.mvvvm.view.AIMImageView
import com.renvolia.framework.mvvvm.view.AimButton
import image.ImageLoadListener
import image.ImageRequestFactory
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Advert view for displaying an AIM splash screen advert
 */

class SplashAdView : AdvertView, View.OnClickListener {

    private var advert: Advert? = null
    private var loaderFactory: ImageRequestFactory? = null
    /**
     * Set by closeAdvert and reset to false when an advert is inflated, so a reloaded advert can
     * close again.
     */
    private var closed = false
    /**
     * Ticker channel that drives the timed close; cancelling it ends the coroutine loop that reads
     * from it.
     */
    private var tickerJob: ReceiveChannel<Unit>? = null
    private var imageView: AIMImageView? = null
    private var videoView: VideoView? = null
    private var mediaPlayer: MediaPlayer? = null
    private var closeButton: AimButton? = null
    private var mediaListener: MediaEventListener? = null
    private var closeListener: CloseClickListener? = null

    /**
     * Copy-on-write, so listeners can be added or removed while an event is being dispatched
     * without a ConcurrentModificationException.
     */
    internal val listeners: MutableList<AdvertListener> = CopyOnWriteArrayList<AdvertListener>(ArrayList())

    /**
     * The image takes priority, and the video branch runs only when imageUrl is null or empty. If
     * neither URL is set, nothing is inflated, but the view still becomes clickable.
     */
    private fun inflateAdvert(advert: Advert) {
        if (!advert.imageUrl.isNullOrEmpty()) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(R.layout.splash_image_ad_view, this)
            closeButton = findViewById(R.id.btnCloseAdvert)
            val imageUrl = advert.imageUrl
            val imageView = findViewById<AIMImageView>(R.id.imgVwAdvert)
            imageView?.let { view ->
                imageUrl?.let { url ->
                    loaderFactory?.newInstance()?.setImageUrl(url)?.load(view.context, object : ImageLoadListener {
                        override fun onResourceReady(drawable: Drawable): Boolean {
                            this@SplashAdView.imageView?.setImageDrawable(drawable)
                            onAdvertLoaded()
                            return true
                        }

                        override fun onException(e: Exception): Boolean {
                            Logger.w(this, e, "There was a problem loading the advert image")
                            listeners.forEach { it.onAdvertEvent(AdvertEvent(FAILED)) }
                            return true
                        }

                    })
                    closed = false
                }
            }
            this@SplashAdView.imageView = imageView
        } else if (!advert.videoUrl.isNullOrEmpty()) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(R.layout.splash_video_ad_view, this)
            closeButton = findViewById(R.id.btnCloseAdvert)
            videoView = findViewById(R.id.videoViewAdvert)
            // Detaches the earlier listener first, so a stale one cannot act on this view after a
            // reload.
            mediaListener?.cleanUp()
            mediaListener = MediaEventListener(this)
            videoView?.setOnCompletionListener(mediaListener)
            videoView?.setOnPreparedListener(mediaListener)
            videoView?.setOnErrorListener(mediaListener)

            // Preparation happens asynchronously, and MediaEventListener.onPrepared later stores
            // the player and starts playback.
            videoView?.setVideoPath(advert.videoUrl)
            closed = false
        }
        closeButton?.let { close ->
            closeListener?.cleanUp()
            closeListener = CloseClickListener(this)
            close.setOnClickListener(closeListener)
        }
        // A click anywhere else on the view opens the advert link, while the close button keeps
        // its own listener.
        setOnClickListener(this)
    }

    override fun addAdvertListener(listener: AdvertListener) {
        // Duplicates are ignored, so each listener gets one call per event.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    /**
     * Listeners added through addAdvertListener stay registered, and the closed flag is left as it
     * is.
     */
    override fun clearDown() {
        tickerJob?.cancel()
        tickerJob = null
        mediaListener?.cleanUp()
        mediaListener = null

        videoView?.setOnCompletionListener(null)
        videoView?.setOnPreparedListener(null)
        videoView?.setOnErrorListener(null)

        // A failure in stop or release is logged, so the rest of the teardown still runs.
        try {
            mediaPlayer?.stop()
            mediaPlayer?.release()
        } catch (e: Exception) {
            Logger.w(this, e)
        }
        mediaPlayer = null

        closeButton?.setOnClickListener(null)
        closeListener?.cleanUp()
        super.setOnClickListener(null)
        removeAllViews()
    }

    internal fun closeAdvert() {
        // Both the ticker and the close button can call this, and the flag lets only the first
        // call send CLOSED.
        if (closed) return
        listeners.forEach { it.onAdvertEvent(AdvertEvent(CLOSED)) }
        tickerJob?.cancel()
        // This stops the player but does not release it; clearDown does the release.
        mediaPlayer?.stop()
        closed = true
    }

    fun init(advert: Advert, loaderFactory: ImageRequestFactory?) {
        this.advert = advert
        this.loaderFactory = loaderFactory
    }

    override fun loadAdvert() {
        advert?.let {
            // If the provider declines, listeners get FAILED and nothing is inflated.
            if (AdProviderAIM.shouldLoadAdvert(it)) {
                inflateAdvert(it)
            } else listeners.forEach { l -> l.onAdvertEvent(AdvertEvent(FAILED)) }
        }
    }

    internal fun onAdvertLoaded() {
        advert?.let {
            AdProviderAIM.recordAdvertLoaded(it)
            listeners.forEach { l -> l.onAdvertEvent(AdvertEvent(LOADED)) }
            // displayTime is in seconds. For example, 5 becomes 5000 ms, so the ticker fires first
            // at 5000 ms, and that first tick closes the advert and cancels the channel.
            it.displayTime?.let { displayTimeSeconds ->
                fromSeconds(displayTimeSeconds)?.let { duration ->
                    val durationMillis = toMillis(duration)
                    val load = Dispatchers.Main
                    val channel = ticker(durationMillis, durationMillis)
                    // Kept so that closeAdvert and clearDown can cancel it, which also ends the
                    // loop below.
                    tickerJob = channel
                    // Collects on the main dispatcher, so closeAdvert and its listener calls run
                    // on the UI thread.
                    CoroutineScope(load).launch {
                        for (c in channel) {
                            closeAdvert()
                        }
                    }
                }
            }
        }
    }

    override fun onClick(view: View?) {
        advert?.let {
            // Without a link, a click does nothing and no CLICKED event is sent.
            if (!it.linkUrl.isNullOrEmpty()) {
                listeners.forEach { l -> l.onAdvertEvent(AdvertEvent(CLICKED)) }
                val linkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it.linkUrl))
                context.startActivity(linkIntent)
            }
        }
    }

    override fun removeAdvertListener(listener: AdvertListener) {
        listeners.remove(listener)
    }

    /**
     * Called from onPrepared, so closeAdvert can later stop the player and clearDown can release
     * it.
     */
    internal fun setMediaPlayer(mp: MediaPlayer) {
        mediaPlayer = mp
    }

    /**
     * The standard View constructors, so the view can be built in code or inflated from a layout.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrSet: AttributeSet) : super(context, attrSet)

    constructor(context: Context, attrSet: AttributeSet, defStyle: Int) : super(context, attrSet, defStyle)
}
