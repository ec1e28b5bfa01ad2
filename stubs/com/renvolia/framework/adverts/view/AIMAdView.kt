/*
 * Stand-in for com.renvolia.framework.adverts.view.AIMAdView, the ad framework's view that shows
 * adverts from the ad networks (not in the tree, not served by any registry): it takes its config
 * and listener and delivers no ad, so it stays empty.
 */
package com.renvolia.framework.adverts.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.advert.AdvertConfig
import app.advert2.AdvertController
import app.advert2.AdvertListener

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
