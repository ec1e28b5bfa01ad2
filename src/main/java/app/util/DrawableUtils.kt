package app.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.util.drawable.DrawableTint

/**
 * [drawable] tinted with [color]; null stays null.
 */
fun colorDrawable(color: Int, drawable: Drawable?): Drawable? =
    drawable?.let { DrawableTint.color(it, color) }

/**
 * The drawable that the theme's attribute [attr] points at, or null when the theme does not set it.
 */
fun getDrawableFromAttribute(context: Context, attr: Int): Drawable? {
    val value = TypedValue()
    if (!context.theme.resolveAttribute(attr, value, true) || value.resourceId == 0) return null
    return ContextCompat.getDrawable(context, value.resourceId)
}
