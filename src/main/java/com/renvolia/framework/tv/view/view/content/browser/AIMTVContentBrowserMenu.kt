/*
 * Lets a FrameLayout take TV focus: each constructor calls setup, which makes it focusable and
 * tags it with its log-friendly name plus a random long from one shared, time-seeded generator.
 */
package com.renvolia.framework.tv.view.view.content.browser

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import device.R
import logging.Logger
import focus.TvFocusable
import kotlin.random.Random

@Suppress("MemberVisibilityCanPrivate", "unused")
class AIMTVContentBrowserMenu : FrameLayout, TvFocusable {

    companion object {
        private val random = Random(System.currentTimeMillis())
    }

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup()
    }

    private fun setup() {
        // Content rows find a focused view by this tag key, and the random suffix keeps instances
        // with the same name apart.
        setTag(R.id.focusable_tag_key, "${Logger.getLogFriendlyName(this)}_${random.nextLong()}")
        isFocusable = true
    }
}
