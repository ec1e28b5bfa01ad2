/*
 * Frame layout that inflates a data-bound now-playing layout into itself during construction.
 * setNowPlaying pushes title, subtitle and image values into that binding and leaves their display
 * to the layout's bindings.
 */
package com.renvolia.framework.tv.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import binding.TvNowPlayingViewBinding
import tv.R

class AIMTVNowPlayingView : FrameLayout {

    private var layoutInflater: LayoutInflater? = null
    private var binding: TvNowPlayingViewBinding? = null

    constructor(context: Context) : super(context) {
        init()
    }

    private fun init() {
        inflateLayout()
    }

    private fun inflateLayout() {
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Attaches the inflated layout as this view's child and keeps the binding so setNowPlaying
        // can write to it.
        binding = DataBindingUtil.inflate<TvNowPlayingViewBinding>(layoutInflater!!, R.layout.tv_now_playing_view, this, true)

        binding?.lifecycleOwner = findViewTreeLifecycleOwner()
    }

    /**
     * Set the now playing details.
     */
    fun setNowPlaying(
        title: String? = null,
        subtitle: String? = null,
        imageUrl: String? = null,
        imageErrorUrl: String? = null,
        imageErrorRes: Int? = null
    ) {
        // Each argument defaults to null and is always written, so setNowPlaying(title = "A") also
        // clears the subtitle and all image values.
        binding?.title = title
        binding?.subtitle = subtitle
        binding?.imageUrl = imageUrl
        binding?.imageErrorUrl = imageErrorUrl
        binding?.imageErrorRes = imageErrorRes
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }
}
