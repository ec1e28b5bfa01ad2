package com.renvolia.framework.adverts.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.advert.AdvertConfig
import app.advert.AdvertEvent
import app.advert.AdvertView
import app.advert.ProviderListener
import app.advert2.AdvertController
import app.advert2.AdvertListener
import app.resources6.Releasable
import com.renvolia.framework.adverts.aim.AdProviderAIM

/**
 * The ad framework's ad container view. Layouts hold it; AdvertViewHelper gives it a listener and a
 * config. It asks the config's provider for an advert view, adds it, passes the view's events to
 * the listener, hands the listener a controller that loads the advert and a Releasable that clears
 * it down. A provider with no view for the config reports FAILED; the AIM provider, whose advert
 * feed may arrive after the view is bound, is asked again once it reports that it has initialised.
 */
class AIMAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var advertView: AdvertView? = null

    var listener: AdvertListener? = null

    var config: AdvertConfig? = null
        set(value) {
            field?.advertProvider?.removeAdvertProviderListener(retry)
            field = value
            value?.let { show(it) }
        }

    private val retry = object : ProviderListener {
        override fun onInitialised() {
            config?.let { show(it) }
        }
    }

    private fun show(config: AdvertConfig) {
        clear()
        val listener = listener
        config.advertProvider.removeAdvertProviderListener(retry)
        val view = config.advertProvider.getAdvertViewFor(context, config)
        if (view == null) {
            // The AIM provider that has not had its advert feed yet is asked again once it has; no
            // view otherwise fails.
            if ((config.advertProvider as? AdProviderAIM)?.initialised == false)
                config.advertProvider.addAdvertProviderListener(retry)
            else listener?.onAdvertEvent(AdvertEvent(AdvertEvent.EventType.FAILED))
            return
        }
        advertView = view
        addView(view)
        listener ?: return
        view.addAdvertListener(listener)
        listener.acquire(object : Releasable {
            override fun dispose() {
                if (advertView == view) clear()
            }
        })
        listener.setController(object : AdvertController {
            override fun loadAdvert() = view.loadAdvert()
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        config?.advertProvider?.removeAdvertProviderListener(retry)
    }

    private fun clear() {
        advertView?.let {
            listener?.let { l -> it.removeAdvertListener(l) }
            it.clearDown()
            removeView(it)
        }
        advertView = null
    }
}
