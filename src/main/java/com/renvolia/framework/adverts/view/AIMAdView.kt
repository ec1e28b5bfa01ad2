package com.renvolia.framework.adverts.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.advert.AdvertConfig
import app.advert2.AdvertController
import app.advert2.AdvertListener

/**
 * The ad framework's advert view. No ad network is reachable here, so it takes its config and
 * listener and delivers no ad: it stays empty.
 */
class AIMAdView : FrameLayout, AdvertController {

    var config: AdvertConfig? = null

    /** The listener gets this view as its controller. */
    var listener: AdvertListener? = null
        set(value) {
            field = value
            value?.setController(this)
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /** No ad network here: nothing is loaded. */
    override fun loadAdvert() {
    }
}
