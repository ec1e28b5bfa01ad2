/*
 * Draws a round progress indicator whose fill rises from the bottom as progress goes from 0 to
 * 100, showing a final image in the filled band. Both image setters first center the drawable on a
 * bitmap the size of the view, over a solid color only when one is passed. The final image is also
 * turned upside down and set as a shader on imagePaint. onDraw turns progress into the half-angle
 * of the chord at the fill height and splits the circle into a background arc and a progress arc.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import app.ui.BaseProgressImageView
import app.util.drawable.DrawableTint

@SuppressWarnings("unused")
class AIMProgressCircleImageView : BaseProgressImageView {

    private val arcBounds = RectF()
    private val progressPaint = Paint()
    private val imagePaint = Paint()
    private val clipBounds = Rect()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    private fun rotateBitmap(bitmap: Bitmap): Bitmap {
        val matrix = Matrix().apply { postRotate(180F) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun composeOnBackground(
        bitmap: Bitmap,
        backgroundColor: Int,
        addBackground: Boolean
    ): Bitmap {

        val bitmapH = bitmap.height
        val bitmapW = bitmap.width

        // Bitmap.createBitmap rejects a zero width or height, so this needs a measured view; a
        // recycled source gets this blank bitmap back.
        val colorBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        if (bitmap.isRecycled) return colorBitmap

        val centerX = width / 2
        val centerY = height / 2

        val output = Bitmap.createBitmap(width, height, bitmap.config).apply {
            Canvas(this).run {
                drawColor(0)
                // The offsets center the source: for a 200x200 view and a 100x80 bitmap it lands
                // at (50, 60), and a larger bitmap gets negative offsets and is cropped.
                drawBitmap(
                    bitmap,
                    (centerX - bitmapW / 2).toFloat(),
                    (centerY - bitmapH / 2).toFloat(),
                    null
                )
            }
        }

        return if (addBackground) {
            Canvas(colorBitmap).run {
                drawColor(backgroundColor)

                val composedBitmap = Bitmap.createBitmap(output.width, output.height, output.config)

                Canvas(composedBitmap).run {
                    drawBitmap(colorBitmap, Matrix(), null)
                    drawBitmap(output, 0F, 0F, null)
                }
                composedBitmap
            }
        } else output
    }

    override fun onDraw(canvas: Canvas) {
        if (image == null) return
        if (borderWidth != 0) canvas.drawCircle(
            width / 2F,
            height / 2F,
            borderRadius,
            borderPaint
        )
        canvas.getClipBounds(clipBounds)
        arcBounds.set(clipBounds)
        canvas.save()
        val normalizedProgress = progress / 100f
        // For a square 200 px view at progress 50, topOverlayHeight is 100, circleRadius 100, the
        // acos argument 0 and angle 90 degrees.
        val topOverlayHeight = height *
                (if (normalizedProgress == 1F) 1F else normalizedProgress)
        val circleRadius = width / 2F
        // angle is measured from the bottom point to the chord at fill height: 0 at progress 0 and
        // 180 at 100 on a square view. The acos argument stays within -1..1 only while
        // topOverlayHeight is between 0 and twice circleRadius.
        val angle = (Math.acos(
            ((circleRadius - topOverlayHeight) / circleRadius).toDouble()
        ) * 180 / Math.PI).toFloat()
        // Canvas angles run clockwise from three o'clock, so 90 is the bottom; this arc covers all
        // but the 2*angle wedge around the bottom, a full circle at progress 0.
        canvas.drawArc(arcBounds, angle + 90, 360 - angle * 2, false, backgroundPaint)
        canvas.restore()
        canvas.save()
        // Turning 180 degrees about the center maps this arc around 270, the top, onto the bottom
        // wedge left out above.
        canvas.rotate(180F, (width / 2).toFloat(), (height / 2).toFloat())
        canvas.drawArc(arcBounds, 270 - angle, angle * 2, false, progressPaint)
        canvas.restore()
        canvas.save()
        // Under the same turn this rectangle covers the bottom topOverlayHeight pixels, where the
        // bitmap flipped by rotateBitmap appears upright.
        canvas.rotate(180F, (width / 2).toFloat(), (height / 2).toFloat())
        canvas.drawRect(0F, 0F, width.toFloat(), topOverlayHeight, imagePaint)
        canvas.restore()
        if (shadowWidth != 0) canvas.drawCircle(
            width / 2F,
            height / 2F,
            shadowRadius,
            shadowPaint
        )
    }

    fun setFinalImage(finalImage: Drawable, finalImageBackgroundColor: Int? = null) {
        DrawableTint.toBitmap(finalImage)?.let {
            // Color.WHITE is passed only when no color was given, and then addBackground is false,
            // so no background is drawn.
            val bitmap = composeOnBackground(
                bitmap = it,
                backgroundColor = finalImageBackgroundColor ?: Color.WHITE,
                addBackground = finalImageBackgroundColor != null
            )
            val shader = BitmapShader(
                rotateBitmap(bitmap),
                Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP
            )
            imagePaint.isAntiAlias = true
            imagePaint.shader = shader
            invalidate()
        }
    }

    fun setInitialImage(initialImage: Drawable, initialImageBackgroundColor: Int? = null) {
        DrawableTint.toBitmap(initialImage)?.apply {
            val b = composeOnBackground(
                bitmap = this,
                backgroundColor = initialImageBackgroundColor ?: Color.WHITE,
                addBackground = initialImageBackgroundColor != null
            )
            setImageBitmap(b)
        }

    }

    fun setProgressFillColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

}
