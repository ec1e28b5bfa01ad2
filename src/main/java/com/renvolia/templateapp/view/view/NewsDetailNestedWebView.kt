/*
 * Sets up a nested web view for news detail pages: a hardware layer, no scrollbars, and long
 * presses consumed without haptic feedback. Every constructor applies the same setup.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import views.NestedWebView

class NewsDetailNestedWebView : NestedWebView {

    constructor(context: Context) : super(context) {
        setupView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupView()
    }

    private fun setupView() {
        setLayerType(View.LAYER_TYPE_HARDWARE, null)

        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false

        // Prevent long click
        isLongClickable = false
        // Returning true marks the long press as handled, so the web view's own long-press
        // behaviour does not run.
        setOnLongClickListener { true }
        isHapticFeedbackEnabled = false
    }

}
