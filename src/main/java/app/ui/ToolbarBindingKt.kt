@file:JvmName("ToolbarBindingKt")

package app.ui

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import app.binding.R
import app.resources6.Releasable
import app.util.color.ColorUtils
import app.util.drawable.DrawableTint
import com.renvolia.framework.mvvvm.view.AIMToolbar
import kotlin.math.roundToInt

/**
 * A null listener turns the navigation click into a no-op.
 */
private fun dispatchNavigationClick(listener: NavigationClickListener?, view: View) {
    listener?.onNavigationClick()
}

/**
 * The String overload parses the color and defers to the Int overload, so both follow one path.
 */
@BindingAdapter(
    value = ["navigationIcon", "navigationColor", "navigationShow", "navigationClick"],
    requireAll = false
)
fun AIMToolbar.setToolbarNavigation(drawable: Drawable?,
                                    colorStr: String?,
                                    show: Boolean?,
                                    navigationClickListener: NavigationClickListener?) {
    setToolbarNavigation(drawable, colorStr?.let { ColorUtils.toColor(it) }, show, navigationClickListener)
}

@BindingAdapter(
    value = ["navigationIcon", "navigationColor", "navigationShow", "navigationClick"],
    requireAll = false
)
fun AIMToolbar.setToolbarNavigation(drawable: Drawable?,
                                    @ColorInt color: Int?,
                                    show: Boolean?,
                                    navigationClickListener: NavigationClickListener?) {
    // Set on every binding, even with a null listener, because dispatchNavigationClick tolerates
    // null.
    setNavigationOnClickListener { dispatchNavigationClick(navigationClickListener, it) }
    // Only an explicit false hides the icon; null (attribute unset) still shows it.
    if (show != false) {
        // Without a drawable, fall back to the theme's homeAsUpIndicator; resolving with true
        // follows references so resourceId names the drawable.
        if (drawable == null) {
            val temp = TypedValue()
            context.theme.resolveAttribute(R.attr.homeAsUpIndicator, temp, true)
            setNavigationIcon(temp.resourceId)
        } else {
            setNavigationIcon(drawable)
        }

        // Tinting after the icon is set reaches whichever icon is shown, including the theme
        // default.
        if (color != null) {
            navigationIcon?.also { DrawableTint.color(it, color)}
        }
    } else {
        setNavigationIcon(null)
    }
    // The listener receives a Releasable that clears the toolbar's click listener when disposed.
    navigationClickListener?.also { NavigationClickListener ->
        NavigationClickListener.acquire(object : Releasable {
            override fun dispose() {
                setNavigationOnClickListener(null)
            }
        })
    }
}

/**
 * Used to bind the title text color of an AIMToolbar.
 *
 * @param titleTextColor
 * The String based color of the title text.
 */
@BindingAdapter(value = ["aimToolbarTitleTextColor"], requireAll = false)
fun AIMToolbar.setAIMToolbarTitleTextColor(titleTextColor: String?) {
    titleTextColor?.also { setTitleTextColor(ColorUtils.toColor(it)) }
}

/**
 * Used to bind the title text color of an AIMToolbar.
 *
 * @param titleTextColor
 * The color value of the title text.
 */
@BindingAdapter(value = ["aimToolbarTitleTextColor"], requireAll = false)
fun AIMToolbar.setAIMToolbarTitleTextColor(titleTextColor: Int?) {
    titleTextColor?.also { setTitleTextColor(it) }
}

/**
 * Used to bind the title bottom margin of an AIMToolbar.
 *
 * @param marginBottom
 * The bottom margin of the title.
 */
@BindingAdapter(value = ["aimToolbarTitleMarginBottom"], requireAll = false)
fun AIMToolbar.setAIMToolbarTitleMarginBottom(marginBottom: Float?) {
    // Margins arrive as floats and are rounded to whole pixels, e.g. 12.5 becomes 13.
    marginBottom?.also { titleMarginBottom = it.roundToInt() }
}

/**
 * Used to bind the title end margin of an AIMToolbar.
 *
 * @param marginEnd
 * The end margin of the title.
 */
@BindingAdapter(value = ["aimToolbarTitleMarginEnd"], requireAll = false)
fun AIMToolbar.setAIMToolbarTitleMarginEnd(marginEnd: Float?) {
    marginEnd?.also { titleMarginEnd = it.roundToInt() }
}

/**
 * Used to bind the title start margin of an AIMToolbar.
 *
 * @param marginStart
 * The start margin of the title.
 */
@BindingAdapter(value = ["aimToolbarTitleMarginStart"], requireAll = false)
fun AIMToolbar.setAIMToolbarTitleMarginStart(marginStart: Float?) {
    marginStart?.also { titleMarginStart = it.roundToInt() }
}

/**
 * Used to bind the title top margin of an AIMToolbar.
 *
 * @param marginTop
 * The top margin of the title.
 */
@BindingAdapter(value = ["aimToolbarTitleMarginTop"], requireAll = false)
fun AIMToolbar.setAIMToolbarTitleMarginTop(marginTop: Float?) {
    marginTop?.also { titleMarginTop = it.roundToInt() }
}
