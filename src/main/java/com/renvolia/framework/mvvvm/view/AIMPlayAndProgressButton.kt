/*
 * Composite play control: inflates a layout holding a play button, a determinate progress ring and
 * an indeterminate spinner, and picks which of them are visible from the playback state. Flags and
 * drawables read from XML attributes are stored first, then the layout is inflated and the
 * children are looked up by id, at which point the stored drawables are pushed to the play button.
 * Later calls to setPlaybackState, setProgress and setProgressColor act on the children; the flag
 * setters only take effect at the next setPlaybackState.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.graphics.drawable.DrawableCompat
import app.resources.LayoutIds
import app.binding.R.styleable as StyleableAttrs
import app.resources.ViewIds
import app.binding.setLayoutHeight
import app.binding.setLayoutWidth
import com.google.android.material.progressindicator.CircularProgressIndicator
import media.playback.AudioEvent

open class AIMPlayAndProgressButton : FrameLayout {
    private var playButton: AIMPlayButton? = null
    private var progressIndicator: CircularProgressIndicator? = null
    private var indeterminateProgressBar: ProgressBar? = null
    /**
     * Nullable, but every check compares with == true, so null acts like false.
     */
    private var hidePlayButtonWhenBuffering: Boolean? = false
    private var showDeterminateProgress: Boolean? = false

    /**
     * Each drawable setter stores the value and forwards it to the play button if one is bound;
     * bindViews forwards the stored values again, so a value assigned before inflation is not
     * lost.
     */
    var playDrawable: Drawable? = null
        set(value) {
            field = value
            playButton?.setPlayDrawable(value)
        }

    var stopDrawable: Drawable? = null
        set(value) {
            field = value
            playButton?.setStopDrawable(value)
        }

    var pauseDrawable: Drawable? = null
        set(value) {
            field = value
            playButton?.setPauseDrawable(value)
        }

    /**
     * Only stored; visibility changes on the next setPlaybackState call.
     */
    fun setShowDeterminateProgress(show: Boolean) {
        showDeterminateProgress = show
    }

    fun setContentDescription(
        stoppedDescription: String?,
        pauseDescription: String?,
        playDescription: String?
    ) {
        playButton?.setContentDescription(stoppedDescription, pauseDescription, playDescription)
    }

    /**
     * While BUFFERING, the spinner shows, and the play button is hidden only when
     * hidePlayButtonWhenBuffering is set. The ring shows only for PLAYING, PAUSED or STOPPED with
     * canSeek and showDeterminateProgress both true. The plain BUFFERING branch leaves the play
     * button's visibility as it was; the ring branch and the final branch make it visible again.
     */
    fun setPlaybackState(
        playbackState: AudioEvent.PlaybackState,
        canPause: Boolean? = false,
        canSeek: Boolean? = false
    ) {
        // The play button's image and description are updated first, in every branch.
        playButton?.setPlaybackState(playbackState, canPause)

        if (playbackState == AudioEvent.PlaybackState.BUFFERING && hidePlayButtonWhenBuffering == true) {
            playButton?.visibility = View.GONE
            indeterminateProgressBar?.visibility = View.VISIBLE
            progressIndicator?.visibility = View.GONE
        } else if (playbackState == AudioEvent.PlaybackState.BUFFERING) {
            indeterminateProgressBar?.visibility = View.VISIBLE
            progressIndicator?.visibility = View.GONE
        } else if ((
                playbackState == AudioEvent.PlaybackState.PLAYING ||
                playbackState == AudioEvent.PlaybackState.PAUSED ||
                playbackState == AudioEvent.PlaybackState.STOPPED
            ) && canSeek == true && showDeterminateProgress == true) {
            playButton?.visibility = View.VISIBLE
            indeterminateProgressBar?.visibility = View.GONE
            progressIndicator?.visibility = View.VISIBLE
        } else {
            playButton?.visibility = View.VISIBLE
            indeterminateProgressBar?.visibility = View.GONE
            progressIndicator?.visibility = View.GONE
        }
    }

    /**
     * Sets the ring's progress even while it is hidden, so the ring is current when shown.
     */
    fun setProgress(value: Int) {
        progressIndicator?.progress = value
    }

    fun setHidePlayButtonWhenBuffering(hidePlayButton: Boolean) {
        hidePlayButtonWhenBuffering = hidePlayButton
    }

    /**
     * Tints both indicators so they match whichever one is visible.
     */
    fun setProgressColor(color: Int) {
        progressIndicator?.setIndicatorColor(color)

        indeterminateProgressBar?.let {
            DrawableCompat.setTint(it.indeterminateDrawable, color)
        }
    }

    /**
     * Inflates the play-and-progress layout into this view and binds its children; every
     * constructor reaches this, directly or through readAttributes.
     */
    fun initializeViews(context: Context) {
        val infalInflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        infalInflater.inflate(
            LayoutIds.play_and_progress_button, this
        )

        bindViews()
    }

    /**
     * Reads flags and drawables before inflating, so bindViews can hand the drawables to the new
     * play button; missing attributes give false and null.
     */
    private fun readAttributes(typedArray: TypedArray, context: Context) {
        hidePlayButtonWhenBuffering = typedArray.getBoolean(StyleableAttrs.AIMPlayAndProgressButton_ppbHidePlayButtonWhenBuffering, false)
        showDeterminateProgress = typedArray.getBoolean(StyleableAttrs.AIMPlayAndProgressButton_ppbShowDeterminateProgress, false)
        setDrawables(typedArray)
        initializeViews(context)
    }

    private fun setDrawables(typedArray: TypedArray) {
        playDrawable = typedArray.getDrawable(StyleableAttrs.AIMPlayAndProgressButton_ppbPlayDrawable)
        stopDrawable = typedArray.getDrawable(StyleableAttrs.AIMPlayAndProgressButton_ppbStopDrawable)
        pauseDrawable = typedArray.getDrawable(StyleableAttrs.AIMPlayAndProgressButton_ppbPauseDrawable)
    }

    private fun bindViews() {
        playButton = findViewById(ViewIds.btnPlayButton)
        progressIndicator = findViewById(ViewIds.prgBar)
        indeterminateProgressBar = findViewById(ViewIds.prgBarIndeterminate)
        playButton?.setPlayDrawable(playDrawable)
        playButton?.setStopDrawable(stopDrawable)
        playButton?.setPauseDrawable(pauseDrawable)
    }

    /**
     * Binds again once XML inflation completes, looking the children up by the same ids.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        bindViews()
    }

    /**
     * After the base measure, the ring's indicator size follows the measured height and the
     * spinner's layout size follows the measured width and height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        progressIndicator?.setIndicatorSize(measuredHeight)
        indeterminateProgressBar?.setLayoutHeight(measuredHeight.toFloat())
        indeterminateProgressBar?.setLayoutWidth(measuredWidth.toFloat())
    }

    constructor(context: Context) : super(context) {
        initializeViews(context)
    }

    /**
     * No default style attribute here; the typed array is recycled right after reading.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.AIMPlayAndProgressButton,
            0, 0
        ).apply {
            readAttributes(this, context)
            recycle()
        }
    }

    /**
     * defStyle is used as the default style attribute for the lookup.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.AIMPlayAndProgressButton,
            defStyle, 0
        ).apply {
            readAttributes(this, context)
            recycle()
        }
    }
}
