/*
 * Shows an image advert tied to an audio pre-roll: loadAdvert inflates the layout and registers
 * this view with the player, and the player's events then drive the rest. PRE_ROLL_STARTED loads
 * the image, and a successful load records the advert, reports LOADED and may start a display-time
 * ticker. PRE_ROLL_COMPLETE closes the advert. Results reach callers as AdvertEvents sent to each
 * registered AdvertListener, and clearDown undoes the player registration and drops the views and
 * listeners. No AdProviderAIM.shouldLoadAdvert check is made before loading.
 */
package adverts.aim.splash

import adverts.aim.R
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.advert.AdvertEvent
import app.advert.AdvertListener
import app.advert.AdvertView
import adverts.aim.model.Advert
import app.datetime.fromSeconds
import app.datetime.toMillis
import logging.Logger
import com.renvolia.framework.adverts.aim.AdProviderAIM
import com.renvolia.framework.mvvvm.view.AIMImageView
import image.ImageLoadListener
import image.ImageRequestFactory as ImageLoadFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import media.playback.AudioEvent
import media.playback.PlayerController2
import media.playback.PlayerEventListener
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

class AIMPreRollBannerAdView : AdvertView, View.OnClickListener, PlayerEventListener {

    private var advert               : Advert?                                          = null
    private var imageLoaderFactory   : ImageLoadFactory?                                = null
    /**
     * Held from init until clearDown, which unregisters this view and nulls the reference so
     * pre-roll events stop arriving.
     */
    private var player               : PlayerController2?                                = null
    /**
     * Copy-on-write, so listeners may register or unregister during event delivery without
     * disturbing the forEach loops.
     */
    internal val listeners           : MutableList<AdvertListener>                      = CopyOnWriteArrayList<AdvertListener>(ArrayList())
    private var imageView            : AIMImageView?                                     = null
    private var ticker               : ReceiveChannel<Unit>?                             = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Each call reports CLOSED, so the ticker and PRE_ROLL_COMPLETE can each send one; cancelling
     * the ticker also ends its loop.
     */
    internal fun close()
    {
        listeners.forEach { it.onAdvertEvent(AdvertEvent(AdvertEvent.EventType.CLOSED)) }
        ticker?.cancel()
    }

    /**
     * Relies on loadAdvert having inflated the layout already; if it has not, findViewById returns
     * null and no image is requested. A null or empty URL, or a null factory, sends no event at
     * all.
     */
    private fun loadImage(advert: Advert)
    {
        advert.imageUrl
            .takeIf { !it.isNullOrEmpty() }
            ?.let {
                val imageUrl                    = advert.imageUrl
                val imgView                     = findViewById<AIMImageView>(R.id.imgVwAdvert)
                imageView = imgView?.apply {
                    imageUrl?.let { url ->
                        imageLoaderFactory?.newInstance()
                            ?.setImageUrl(url)
                            ?.load(context, object : ImageLoadListener
                            {
                                override fun onException(e: Exception): Boolean
                                {
                                    Logger.w(this, e, "There was a problem loading the advert image")
                                    listeners.forEach { it.onAdvertEvent(AdvertEvent(AdvertEvent.EventType.FAILED)) }
                                    return true
                                }

                                override fun onResourceReady(drawable: Drawable): Boolean
                                {
                                    imageView?.setImageDrawable(drawable)
                                    onAdvertLoaded()
                                    return true
                                }
                            })
                    }
                }
            }
    }

    private fun onAdvertLoaded()
    {
        advert?.let { advert ->
            AdProviderAIM.recordAdvertLoaded(advert)
            listeners.forEach { it.onAdvertEvent(AdvertEvent(AdvertEvent.EventType.LOADED)) }
            advert.displayTime
                ?.let { fromSeconds(it) }
                ?.let { toMillis(it) }
                ?.let {
                    // The value is both the period and the initial delay, so with 5000 the first
                    // tick, and the close it triggers, comes 5000 ms after LOADED.
                    val tickerChannel = kotlinx.coroutines.channels.ticker(it, it)
                    ticker = tickerChannel
                    // Close the advert each time the display-time ticker fires
                    CoroutineScope(Dispatchers.Main).launch {
                        for (tick in tickerChannel) close()
                    }
                }
        }
    }

    override fun addAdvertListener(listener: AdvertListener)
    {
        // Duplicate registrations are ignored, so each listener gets each event at most once.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun clearDown()
    {
        // Removes the views inflated by loadAdvert, so a later loadAdvert inflates the layout
        // afresh.
        removeAllViews()
        listeners.clear()
        // Unregistering before nulling the reference stops further pre-roll events from loading
        // images or closing this view.
        player?.removePlayerEventListener(this)
        player = null
    }

    /**
     * Must precede loadAdvert, which returns early while advert is null and registers with
     * whatever player is set here.
     */
    fun init(advert: Advert, imageLoaderFactory: ImageLoadFactory?, player: PlayerController2)
    {
        this.advert = advert
        this.player = player
        this.imageLoaderFactory = imageLoaderFactory
    }

    override fun loadAdvert()
    {
        // The layout is inflated here rather than in loadImage, so the view exists, without an
        // image, before the pre-roll starts.
        advert ?: return
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.banner_image_ad_view, this)
        player?.addPlayerEventListener(this)
        // Taps are accepted from this point, even before the image has loaded.
        setOnClickListener(this)
    }

    override fun onClick(view: View?)
    {
        // CLICKED is sent only for a non-empty link; the second takeIf always passes and serves
        // only to send the event before the intent starts.
        advert
            ?.takeIf { !it.linkUrl.isNullOrEmpty() }
            ?.takeIf { listeners.forEach { it.onAdvertEvent(AdvertEvent(AdvertEvent.EventType.CLICKED)) }; true }
            ?.linkUrl?.let { Uri.parse(it) }
            ?.let { Intent(Intent.ACTION_VIEW, it) }
            ?.let { context.startActivity(it) }
    }

    override fun playerEventReceived(evt: AudioEvent)
    {
        // Only the two pre-roll event types matter; every other AudioEvent type is ignored.
        when(evt.event) {
            AudioEvent.EventType.PRE_ROLL_STARTED -> {
                advert?.let { loadImage(it) }
            }
            AudioEvent.EventType.PRE_ROLL_COMPLETE -> close()
            else -> {}
        }
    }

    override fun removeAdvertListener(listener: AdvertListener)
    {
        listeners.remove(listener)
    }

}
