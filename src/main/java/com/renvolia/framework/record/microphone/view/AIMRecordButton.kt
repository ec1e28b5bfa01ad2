/*
 * Draws a round, tappable image that toggles between an idle look and a recording look. A click
 * calls the start or stop listener for the current state, flips the recording flag and swaps the
 * image. onDraw then fills the oval with that state's background colour, strokes the border ring
 * and sweeps a progress arc before the image itself is drawn. setInitialImage and setFinalImage
 * may come in either order, since showImage picks whichever drawable matches the current state.
 * setProgress only stores its value and redraws.
 */
package com.renvolia.framework.record.microphone.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.record.RecordingStarter
import app.record.RecordingStopper

/**
 * Round record button: a tap starts a recording, the next tap stops it. It shows the initial image
 * while idle and the final image while recording, and fills its border as progress (percent)
 * grows.
 */
class AIMRecordButton : AppCompatImageView {

    private var onStartListener: RecordingStarter? = null
    private var onStopListener: RecordingStopper? = null
    /**
     * Starts false, so the first click calls the start listener; it flips on every click whether
     * or not a listener is set.
     */
    private var recording = false
    /**
     * Percent of a full ring: 0 or below draws no arc, and anything above 100 draws the whole
     * ring.
     */
    private var progress = 0f
    private var initialImage: Drawable? = null
    private var initialBackgroundColor: Int? = null
    private var finalImage: Drawable? = null
    private var finalBackgroundColor: Int? = null
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds = RectF()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // Stroke width in pixels for 4 dp, shared by the ring and the arc: at density 2.0 both
        // draw 8 px wide.
        val stroke = 4 * resources.displayMetrics.density
        borderPaint.strokeWidth = stroke
        fillPaint.strokeWidth = stroke
        setOnClickListener {
            if (recording) onStopListener?.stopRecording() else onStartListener?.startRecording()
            recording = !recording
            showImage()
        }
    }

    fun setOnStartListener(listener: RecordingStarter?) {
        onStartListener = listener
    }

    fun setOnStopListener(listener: RecordingStopper?) {
        onStopListener = listener
    }

    fun setBoarderColor(color: Int) {
        borderPaint.color = color
        invalidate()
    }

    fun setProgressFillColor(color: Int) {
        fillPaint.color = color
        invalidate()
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    /** A colour of -1 or null leaves the image untinted; a null background colour draws none. */
    fun setInitialImage(imageResource: Int, imageColor: Int?, backgroundColor: Int?) {
        initialImage = loadImage(imageResource, imageColor)
        initialBackgroundColor = backgroundColor
        showImage()
    }

    fun setFinalImage(imageResource: Int, imageColor: Int?, backgroundColor: Int?) {
        finalImage = loadImage(imageResource, imageColor)
        finalBackgroundColor = backgroundColor
        showImage()
    }

    private fun loadImage(imageResource: Int, imageColor: Int?): Drawable? {
        if (imageResource == 0) return null
        // mutate gives this view its own copy of the drawable's state, so the tint stays off other
        // uses of the same resource.
        val image = ContextCompat.getDrawable(context, imageResource)?.mutate() ?: return null
        if (imageColor != null && imageColor != -1) DrawableCompat.setTint(image, imageColor)
        return image
    }

    private fun showImage() {
        setImageDrawable(if (recording) finalImage else initialImage)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Half the stroke is inset so the ring stays inside the view: a 100 px view with an 8 px
        // stroke gets an oval from 4 to 96.
        val inset = borderPaint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        (if (recording) finalBackgroundColor else initialBackgroundColor)?.let {
            backgroundPaint.color = it
            canvas.drawOval(bounds, backgroundPaint)
        }
        canvas.drawOval(bounds, borderPaint)
        // The arc starts at the top (-90°) and sweeps clockwise: progress 25 sweeps 90°, and 150
        // is capped to 360°.
        if (progress > 0f) canvas.drawArc(bounds, -90f, 360f * progress.coerceAtMost(100f) / 100f, false, fillPaint)
        // Called last, so the image sits on top of the background oval, the ring and the arc.
        super.onDraw(canvas)
    }
}
