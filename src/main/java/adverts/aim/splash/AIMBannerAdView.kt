/*
 * Shows a single image advert that the caller sets up with init and then starts with loadAdvert.
 * The image is loaded only when AdProviderAIM.shouldLoadAdvert approves the advert; otherwise
 * FAILED is reported. A successful image load records the advert, reports LOADED and, if the
 * advert has a display time, starts a ticker that later calls close. Every outcome reaches callers
 * as an AdvertEvent sent to each registered AdvertListener. A tap reports CLICKED and then opens
 * the advert's link in a VIEW intent.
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
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

class AIMBannerAdView : AdvertView, View.OnClickListener {

    private var advert               : Advert?                                          = null
    private var imageLoaderFactory   : ImageLoadFactory?                                = null
    /**
     * Copy-on-write, so a listener can add or remove listeners from inside onAdvertEvent without
     * breaking the forEach loops that deliver events.
     */
    internal val listeners           : MutableList<AdvertListener>                      = CopyOnWriteArrayList<AdvertListener>(ArrayList())
    private var imageView            : AIMImageView?                                     = null
    /**
     * Set only once a loaded advert has a display time; close cancels it so the ticker loop in
     * onAdvertLoaded stops.
     */
    private var ticker               : ReceiveChannel<Unit>?                             = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Reports CLOSED to every listener first, then cancels the ticker; when called from the ticker
     * loop the cancel ends that loop, so the display-time close happens once.
     */
    internal fun close()
    {
        listeners.forEach { it.onAdvertEvent(AdvertEvent(AdvertEvent.EventType.CLOSED)) }
        ticker?.cancel()
    }

    private fun loadImage(advert: Advert)
    {
        // Nothing is inflated and no event is sent when the image URL is null or empty, and a null
        // image loader factory also leaves the advert with neither a LOADED nor a FAILED event.
        advert.imageUrl
            .takeIf { !it.isNullOrEmpty() }
            ?.let {
                (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.banner_image_ad_view, this)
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
                // The click listener is attached only on this path, so an advert without an image
                // URL does not respond to taps.
                setOnClickListener(this)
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
                    // ticker(it, it) uses the value as both period and initial delay; with 5000
                    // the first tick, and so the close, comes 5000 ms after LOADED.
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
        // Duplicate registrations are ignored, so each listener receives each event at most once.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun clearDown()
    {
        // Only the listener list is emptied; later events, including a ticker close, are then
        // delivered to no one.
        listeners.clear()
    }

    /**
     * Must run before loadAdvert, which does nothing while advert is null.
     */
    fun init(advert: Advert, imageLoaderFactory: ImageLoadFactory?)
    {
        this.advert = advert
        this.imageLoaderFactory = imageLoaderFactory
    }

    override fun loadAdvert()
    {
        advert
            ?.let {
                if(AdProviderAIM.shouldLoadAdvert(it)) {
                    loadImage(it)
                } else {
                    listeners.forEach { it.onAdvertEvent(AdvertEvent(AdvertEvent.EventType.FAILED)) }
                }
            }
    }

    override fun onClick(view: View?)
    {
        // CLICKED is sent only when the link is non-empty; the second takeIf always passes and
        // exists only to send the event before the intent starts.
        advert
            ?.takeIf { !it.linkUrl.isNullOrEmpty() }
            ?.takeIf { listeners.forEach { it.onAdvertEvent(AdvertEvent(AdvertEvent.EventType.CLICKED)) }; true }
            ?.linkUrl?.let { Uri.parse(it) }
            ?.let { Intent(Intent.ACTION_VIEW, it) }
            ?.let { context.startActivity(it) }
    }

    override fun removeAdvertListener(listener: AdvertListener)
    {
        listeners.remove(listener)
    }

}
