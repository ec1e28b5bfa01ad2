/*
 * Shows a frame animation in an image view and lets callers recolour, start and stop it. Each
 * constructor inflates the layout, finds the image view and loads the animation drawable into it.
 * The start and stop calls treat that view's drawable as an AnimationDrawable and do nothing when
 * the view or the drawable is null.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import app.resources.DrawableIds as ButtonIds
import app.resources.LayoutIds
import app.resources.ViewIds
import app.ui.setImageIconColor
import com.renvolia.framework.mvvvm.view.AIMImageView

class LiveIndicator : FrameLayout {

    private var imageView: AIMImageView? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        inflate(context, LayoutIds.live_indicator, this)
        imageView = findViewById(ViewIds.imgVwLive)
        imageView?.setImageResource(ButtonIds.live_animation)
    }

    fun setAnimationColor(colour: Int) {
        imageView?.let {
            // The colour is applied through setImageIconColor only when the image view was found.
            setImageIconColor(it, colour)
        }
    }

    fun startAnimation() {
        (imageView?.drawable as AnimationDrawable?)?.let {
            // Turning off one-shot on every start makes the animation loop until stopAnimation is
            // called.
            it.isOneShot = false
            it.start()
        }
    }

    fun stopAnimation() {
        (imageView?.drawable as AnimationDrawable?)?.let {
            it.stop()
        }
    }

}
