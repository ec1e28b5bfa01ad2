/*
 * Shows companion adverts that follow the player's metadata. After init stores the host, zone and
 * player, loadAdvert inflates the layout and subscribes this view to player events. A matching
 * METADATA event builds a request URL and loads it in a detached probe WebView. Its JavaScript
 * bridge reports how full the page body is, and only a populated page is loaded again in a WebView
 * that is added to the view. Listeners then get LOADED, and a close timer later clears the advert
 * unless lastRequestTime shows a newer request has started.
 */
package ad.companion

import adverts.R
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import logging.Logger
import app.advert.AdvertEvent
import app.advert.AdvertListener
import app.advert.AdvertView
import media.playback.AudioEvent
import media.playback.PlayerController2
import media.playback.PlayerEventListener
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CompanionAdView : AdvertView, PlayerEventListener {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context) : super(context)

    companion object {

    }

    //region Variables
    private var serverUrl: String? = null
    /**
     * Stays -1 until init supplies the zone used in the request URL.
     */
    private var displayZone = -1
    /**
     * Stamp of the newest request; each close timer keeps the stamp it started with and clears
     * only while the two still match.
     */
    internal var lastRequestTime: Long = -1

    /**
     * Copy-on-write lets the notify loops iterate a snapshot while listeners are added or removed
     * during a callback.
     */
    private val listeners: MutableList<AdvertListener> = CopyOnWriteArrayList(ArrayList())
    private var player: PlayerController2? = null
    //endregion

    //region AdvertView Implementation
    fun init(serverHost: String, displayZone: Int, player: PlayerController2) {
        Logger.d(this, "init serverUrl: $serverHost, displayZone: $displayZone")
        this.serverUrl = serverHost
        this.displayZone = displayZone
        // loadAdvert subscribes to this player, so init must run first or no metadata ever
        // arrives.
        this.player = player
    }

    override
    fun loadAdvert() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is attached with this view as its root.
        inflater.inflate(R.layout.ad_companion_view, this)
        // This registration is what makes playerEventReceived fire.
        player?.addPlayerEventListener(this)
    }

    override
    fun addAdvertListener(listener: AdvertListener) {
        // Duplicates are ignored so a listener receives each event once.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override
    fun removeAdvertListener(listener: AdvertListener) {
        listeners.remove(listener)
    }

    override
    fun clearDown() {
        listeners.clear()
        // An already running close timer can still fire, but with the list empty it notifies no
        // one.
        player?.removePlayerEventListener(this)
    }
    //endregion

    /** A display WebView taken off the view, by a newer request or the close timer, is released. */
    override fun onViewRemoved(child: View?) {
        // Runs for each child that removeAllViews drops.
        super.onViewRemoved(child)
        (child as? WebView)?.destroy()
    }

    //region PlayerEventListener Implementation
    override
    fun playerEventReceived(evt: AudioEvent) {
        // Only METADATA events tagged with the companion metadata id go on.
        if (evt.event != AudioEvent.EventType.METADATA ||
            "ad_companion_metadata_id" != evt.data?.getString("metadata_id")) return

        val metadata: Bundle? = evt.data?.getBundle("metadata")

        Logger.d(this, "received new ad companion metadata : $metadata")

        val context = metadata?.getString("ctx")

        // With no context value, nothing is requested and the shown advert stays.
        if (metadata == null || context == null || context.isEmpty()) {
            Logger.w(this, "AdsSwizz context is empty, advert request will not be attempted")
            return
        }

        // Stamping before removal makes older timers stale: a timer holding 1000 finds 5000 here
        // and leaves the new advert alone.
        lastRequestTime = System.currentTimeMillis()
        // The advert on screen goes at once, and its WebView is destroyed in onViewRemoved.
        removeAllViews()

        // The cb timestamp gives each request a distinct URL.
        val url =
            "https://$serverUrl/afr?zone_alias=$displayZone&context=$context&cb=${System.currentTimeMillis()}"
        Logger.d(this, "Ad companion request url : $url")
        // The first load is the probe, which is never attached to this view.
        loadCompanionPage(url, metadata, true)
    }
    //endregion

    //region Web
    /**
     * Bridge for the probe page: it reports how many children the page body has,
     * and only a populated advert is loaded again for display.
     */
    private class JavaScriptInterface(private val view : CompanionAdView, private val probe : WebView, private val url : String, private val metadata: Bundle) {

        /**
         * JavascriptInterface methods run on a WebView background thread, so all view work below
         * is posted to the UI thread.
         */
        @JavascriptInterface
        fun onPageFinished(count : Int) {
            Logger.d(view, "onPageFinished child count : $count")
            // The probe has answered, so its WebView is released.
            view.post { probe.destroy() }
            // A body with one child counts as empty; two or more count as a populated advert.
            if (count > 1) {
                Logger.d(view, "ad is populated call onBannerLoaded()")
                view.post {
                    // The display pass requests the same URL again rather than reusing the probe
                    // page.
                    view.loadCompanionPage(url, metadata, false)
                }
            } else
                Logger.d(view, "ad is empty do not display")
        }
    }

    /**
     * The probe flag picks the script run when the page finishes, and requestUrl separates the
     * advert's own load from navigation out of it.
     */
    private class WebClient(
        private val probe: Boolean,
        private val owner: CompanionAdView,
        private val requestUrl: String
    ) : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            // Returning false lets the WebView load the request URL itself; any other URL is
            // handed to an ACTION_VIEW intent.
            if (url == requestUrl)
                return false
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                owner.context.startActivity(intent)
            } catch (e: Exception) {
                // A failed launch, for example when no activity handles the URL, is only logged,
                // and true still keeps the WebView from navigating.
                Logger.w(owner, e)
            }
            return true
        }

        override
        fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // The probe calls the bridge registered as Android; the display page instead caps
            // every element at 100% width so it fits the view.
            if(probe)
                view.loadUrl("javascript:Android.onPageFinished(document.getElementsByTagName('body')[0].children.length);")
            else
                view.loadUrl("javascript:(function(){ var el = document.querySelectorAll('*');\nfor(var i=0; i<el.length; i++){\n  el[i].style.maxWidth='100%';\n}})()")
        }

        override
        fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            Logger.e(
                this,
                "errorCode: $errorCode, description: $description, failingUrl: $failingUrl"
            )
            // Errors on either pass reach listeners as FAILED.
            owner.notifyError()
        }
    }

    private fun loadCompanionPage(url: String, metadata: Bundle, probe : Boolean) {
        val webView = WebView(context)
        // Width follows the parent and height follows the content.
        webView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        if(probe)
            // Only the probe gets the bridge, so only the probe can report a child count.
            webView.addJavascriptInterface(JavaScriptInterface(view = this, webView, url, metadata), "Android")
        webView.webViewClient = WebClient(probe, this, url)

        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.setBackgroundResource(android.R.color.transparent)

        if(!probe) {
            // LOADED is sent as soon as the view is added, before its page has finished loading.
            addView(webView)
            notifyLoaded()

            // The default is 10000 ms; a duration of "15000" keeps the advert for 15 s, while a
            // missing or unparsable value keeps the default.
            var duration: Long = 10000

            try {
                val value = metadata.getString("duration")
                if (value != null)
                    duration = value.toLong()
            } catch (nfe: NumberFormatException) {
                // an unparsable duration keeps the default
            }
            // The stamp passed here is the one taken when this request began.
            startCloseTimer(lastRequestTime, duration)
        }
        webView.loadUrl(url)
    }
    //endregion

    //region Utils
    /**
     * A utility method for passing on the banner cleared event to
     * the respective listeners.
     */
    internal
    fun notifyCleared() {
        Logger.d(this, "onBannerCleared")
        // Every registered listener gets its own CLOSED event.
        for (l: AdvertListener in listeners) {
            l.onAdvertEvent(AdvertEvent(AdvertEvent.EventType.CLOSED))
        }
    }

    /**
     * A utility method for passing on the banner error event to
     * the respective listeners.
     */
    internal
    fun notifyError() {
        Logger.d(this, "onBannerError")
        for (l: AdvertListener in listeners) {
            l.onAdvertEvent(AdvertEvent(AdvertEvent.EventType.FAILED))
        }
    }

    /**
     * A utility method for passing on the banner loaded event to
     * the respective listeners.
     */
    private
    fun notifyLoaded() {
        Logger.d(this, "onBannerLoaded")
        for (l: AdvertListener in listeners) {
            l.onAdvertEvent(AdvertEvent(AdvertEvent.EventType.LOADED))
        }
    }

    /**
     * Clears the advert after the timeout, unless a newer request has been made since.
     */
    private fun startCloseTimer(requestTime : Long, timeoutMilliSec: Long) {
        // Each timer gets its own scope on the main dispatcher, so removeAllViews runs on the UI
        // thread; clearDown does not cancel it.
        val flowScope = CoroutineScope(Dispatchers.Main)
        flowScope.launch {
            tickerFlow(timeoutMilliSec)
                .onEach {
                    // A stale timer does nothing, because a newer request has already replaced its
                    // advert.
                    if (requestTime == lastRequestTime) {
                        removeAllViews()
                        notifyCleared()
                    }
                    // Cancels the launched coroutine, and with it the child collecting the flow,
                    // once the single tick is handled.
                    cancel()
                }
                .launchIn(this)
        }
    }

    private fun tickerFlow(timeoutMilliSec: Long): Flow<Unit> {
        return flow {
            // Emits exactly once, after the full delay.
            delay(timeoutMilliSec)
            emit(Unit)
        }
    }
    //endregion
}
