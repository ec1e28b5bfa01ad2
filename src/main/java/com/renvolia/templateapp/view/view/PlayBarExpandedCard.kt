/*
 * Shows and hides an expanded play-bar card and ties the system back button to it while it is
 * open. show makes the card visible and, when hosted in a BaseActivity, registers and enables
 * backPressedCallback; hide makes it gone and disables the callback. Losing focus also makes the
 * card gone but leaves the callback as it is.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.startup3.BaseActivity
import app.ui.binding.show
import app.ui.style.getActivity
import com.renvolia.framework.mvvvm.view.AIMCardView

class PlayBarExpandedCard : AIMCardView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun hide() {
        visibility = View.GONE
        backPressedCallback.isEnabled = false
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        if (!gainFocus) {
            visibility = View.GONE
        }
    }

    fun show() {
        visibility = View.VISIBLE

        ((getActivity() as? BaseActivity)?.apply {
            onBackPressedDispatcher.addCallback(this, backPressedCallback)
            backPressedCallback.isEnabled = true
        })
    }

    /**
     * show(false) resolves to the imported extension, because the member show takes no arguments.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@PlayBarExpandedCard.show(false)

        }
    }
}
