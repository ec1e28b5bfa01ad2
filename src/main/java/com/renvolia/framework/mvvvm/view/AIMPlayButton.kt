/*
 * Image view that shows a play, stop or pause drawable and a matching content description for a
 * playback state. It remembers the last state and pause ability, so setting new description
 * strings re-derives the description at once.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import app.binding.R.styleable as StyleableAttrs
import media.playback.AudioEvent.PlaybackState
import media.playback.AudioEvent.PlaybackState.BUFFERING
import media.playback.AudioEvent.PlaybackState.PLAYING
import media.playback.AudioEvent.PlaybackState.UNKNOWN

open class AIMPlayButton : AIMImageView {
    private var pauseDescription: String? = null
    private var playDescription: String? = null
    private var stoppedDescription: String? = null
    private var canPause: Boolean = false
    /**
     * Starts as UNKNOWN with canPause false, which maps to the play drawable and the stopped
     * description.
     */
    private var playbackState: PlaybackState = UNKNOWN
    private var playDrawable: Drawable? = null
    private var stopDrawable: Drawable? = null
    private var pauseDrawable: Drawable? = null

    /**
     * The drawable setters only store; the shown image changes at the next setPlaybackState.
     */
    fun setPlayDrawable(value: Drawable?) {
        playDrawable = value
    }

    fun setStopDrawable(value: Drawable?) {
        stopDrawable = value
    }

    fun setPauseDrawable(value: Drawable?) {
        pauseDrawable = value
    }

    fun setContentDescription(
        stoppedDescription: String?,
        pauseDescription: String?,
        playDescription: String?
    ) {
        this.stoppedDescription = stoppedDescription
        this.pauseDescription = pauseDescription
        this.playDescription = playDescription
        setContentDescription(playbackState, canPause)
    }

    /**
     * Example: PLAYING with canPause true gives the pause description, PLAYING or BUFFERING
     * without it gives the play description, and any other state gives the stopped description.
     */
    fun setContentDescription(
        playbackState: PlaybackState,
        canPause: Boolean?
    ) {
        contentDescription = when {
            (playbackState == PLAYING || playbackState == BUFFERING) && canPause == true -> pauseDescription
            playbackState == PLAYING || playbackState == BUFFERING -> playDescription
            else -> stoppedDescription
        }
    }

    /**
     * Same three-way mapping as the description: pause drawable when playing or buffering and
     * pausable, stop drawable when playing or buffering otherwise, play drawable for every other
     * state.
     */
    fun setPlaybackState(playbackState: PlaybackState, canPause: Boolean?) {
        this.playbackState = playbackState
        // A null canPause is remembered as false.
        this.canPause = canPause ?: false
        when {
            (playbackState == PLAYING || playbackState == BUFFERING) && canPause == true -> {
                setImageDrawable(pauseDrawable)
            }
            playbackState == PLAYING || playbackState == BUFFERING -> {
                setImageDrawable(stopDrawable)
            }
            else -> {
                setImageDrawable(playDrawable)
            }
        }

        setContentDescription(playbackState, canPause)
    }

    /**
     * Only the attribute constructors read these; a missing attribute leaves the drawable null.
     */
    private fun setDrawables(typedArray: TypedArray) {
        pauseDrawable = typedArray.getDrawable(StyleableAttrs.AIMPlayButton_pbPauseDrawable)
        playDrawable = typedArray.getDrawable(StyleableAttrs.AIMPlayButton_pbPlayDrawable)
        stopDrawable = typedArray.getDrawable(StyleableAttrs.AIMPlayButton_pbStopDrawable)
    }

    /**
     * Without attributes, all drawables stay null until the setters are called.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.AIMPlayButton,
            0,
            0
        ).apply {
            setDrawables(this)
            recycle()
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.AIMPlayButton,
            defStyle,
            0
        ).apply {
            setDrawables(this)
            recycle()
        }
    }
}
