package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Round image view for subclasses that draw progress over it: the bitmap set last is kept as
 * [image] and painted through [backgroundPaint]; an optional border and shadow ring go round it.
 */
abstract class BaseProgressImageView : AppCompatImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    protected var image: Bitmap? = null

    protected val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    protected val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    /** Ring widths in pixels; 0 draws no ring. */
    var borderWidth = 0
        set(value) {
            field = value
            borderPaint.strokeWidth = value.toFloat()
            updateRadii()
        }
    var shadowWidth = 0
        set(value) {
            field = value
            shadowPaint.strokeWidth = value.toFloat()
            updateRadii()
        }

    protected var borderRadius = 0f
    protected var shadowRadius = 0f

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        image = bm
        backgroundPaint.shader = bm?.let { BitmapShader(it, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateRadii()
    }

    // Each ring is stroked on its own centre line, inside the view's smaller side.
    private fun updateRadii() {
        val half = minOf(width, height) / 2f
        shadowRadius = half - shadowWidth / 2f
        borderRadius = half - shadowWidth - borderWidth / 2f
    }
}
