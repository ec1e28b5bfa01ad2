/*
 * Shows a Triton synced banner inside an AdvertView and turns the SDK's banner callbacks into
 * AdvertEvents for registered listeners. Callers first call init with a size and a player, then
 * loadAdvert, which inflates the banner layout, sizes the SDK view and subscribes to player
 * events; cue-point metadata from the player is handed to the banner. Visibility changes pause and
 * resume the banner, and clearDown detaches listeners, releases the SDK view and drops the player.
 * The closed flag means a CLOSED event is only sent after a banner has loaded.
 */
package app.triton

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.advert.AdvertEvent
import app.advert.AdvertListener
import app.advert.AdvertView
import com.renvolia.framework.adverts.triton.R
import com.tritondigital.ads.SyncBannerView
import com.tritondigital.ads.BannerView
import logging.Logger
import java.util.concurrent.CopyOnWriteArrayList
import media.playback.AudioEvent
import media.playback.PlayerController2
import media.playback.PlayerEventListener

class TritonBannerView : AdvertView, PlayerEventListener, BannerView.BannerViewListener {

    /**
     * Set by init and dropped in clearDown; loadAdvert subscribes this view to it to receive
     * cue-point metadata.
     */
    private var player: PlayerController2? = null
    /**
     * Null until loadAdvert finds it in the inflated layout, and null again after clearDown, so
     * every use goes through a safe call.
     */
    private var bannerView: SyncBannerView? = null
    /**
     * Width and height stay null until init; loadAdvert passes 0 for any value that is still
     * missing.
     */
    private var width: Int? = null
    private var height: Int? = null
    /**
     * Copy-on-write, so listeners can be added or removed while an event is being dispatched
     * without a ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<AdvertListener>()
    /**
     * Starts true, becomes false on a successful load and true again in clearDown; it gates CLOSED
     * events in onBannerCleared.
     */
    var closed = true

    /**
     * Must be called before loadAdvert, which reads the size and player stored here.
     */
    fun init(width: Int, height: Int, player: PlayerController2) {
        this.width = width
        this.height = height
        this.player = player
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onBannerCleared(banner: BannerView) {
        // Skips CLOSED when nothing has loaded, for example when the banner is cleared before any
        // load succeeded.
        if (!closed) {
            listeners.forEach { it.onAdvertEvent(AdvertEvent(AdvertEvent.EventType.CLOSED)) }
        }
    }

    override fun onBannerError(banner: BannerView, errorCode: Int) {
        // The SDK error code is not forwarded; listeners get a FAILED event without data.
        listeners.forEach { it.onAdvertEvent(AdvertEvent(AdvertEvent.EventType.FAILED)) }
    }

    override fun onBannerLoaded(banner: BannerView) {
        closed = false
        listeners.forEach { it.onAdvertEvent(AdvertEvent(AdvertEvent.EventType.LOADED)) }
    }

    private fun pauseBanner() {
        bannerView?.onPause()
    }

    private fun resumeBanner() {
        bannerView?.onResume()
    }

    /**
     * From API 24 (N) the aggregated visibility, which also reflects ancestors and the window,
     * drives pause and resume; onVisibilityChanged covers older versions, so only one of the two
     * paths acts on any device.
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (isVisible)
                resumeBanner()
            else
                pauseBanner()
        }

    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Below API 24 this is the only hook; INVISIBLE and GONE both pause the banner.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            if (visibility == View.VISIBLE)
                resumeBanner()
            else
                pauseBanner()
        }

    }

    override fun playerEventReceived(evt: AudioEvent) {
        when (evt.event) {
            AudioEvent.EventType.METADATA -> {
                // Only metadata events tagged as cue points are forwarded, and all other event
                // types are ignored; the nested bundle may be null and is passed on unchanged.
                if (evt.data?.getString("metadata_id") == "triton_cue_point") {
                    val bundle = evt.data?.getBundle("metadata")
                    Logger.d(this, "received cue point $bundle in metadata")
                    bannerView?.loadCuePoint(bundle)
                }
            }
            else -> {
            }
        }
    }

    override fun loadAdvert() {
        // Inflating with this view as root attaches the layout's children to it, so the
        // findViewById call on the next line can find the SDK banner.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.triton_banner_ad, this)
        bannerView = (findViewById<SyncBannerView>(R.id.bannerView))
        // Example: init(320, 50, player) gives setBannerSize(320, 50); without init, both
        // dimensions are 0.
        bannerView?.setBannerSize(width ?: 0, height ?: 0)
        bannerView?.setListener(this)
        // The player subscription starts only here, so cue points are delivered only once the
        // banner exists.
        player?.addPlayerEventListener(this)
    }

    override fun addAdvertListener(listener: AdvertListener) {
        // Duplicate registrations are ignored, so a listener receives each event once.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun removeAdvertListener(listener: AdvertListener) {
        listeners.remove(listener)
    }

    override fun clearDown() {
        // Setting closed first, then removing the listener before release, means callbacks fired
        // during or after release neither reach this view nor produce a CLOSED event; dropping the
        // references afterwards lets the view be collected.
        closed = true
        bannerView?.setListener(null)
        bannerView?.release()
        bannerView = null
        player?.removePlayerEventListener(this)
        player = null
    }
}
