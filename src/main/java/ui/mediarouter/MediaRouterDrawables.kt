/*
 * Resolves the MediaRouteButton style's external-route drawable into a file-level cache and
 * returns copies of it. Each getter call builds a new mutated drawable from the cached one's
 * constant state, so tinting one copy leaves the cache and other copies untouched.
 */
package ui.mediarouter

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.appcompat.view.ContextThemeWrapper
import androidx.mediarouter.R

/**
 * Cached external route drawable resolved from the MediaRouteButton style.
 */
private var cachedDrawable: Drawable? = null

fun generateMediaRouterDrawable(context: Context?) {
    if (context == null) return

    // The MediaRouter theme supplies mediaRouteButtonStyle, so the styled attributes are resolved
    // against it.
    val wrapper = ContextThemeWrapper(context, R.style.Theme_MediaRouter)
    val styleAttributes = wrapper.obtainStyledAttributes(
            null, R.styleable.MediaRouteButton, R.attr.mediaRouteButtonStyle, 0)
    cachedDrawable = styleAttributes.getDrawable(R.styleable.MediaRouteButton_externalRouteEnabledDrawable)
    // The TypedArray must be recycled after reading; the drawable already taken from it stays
    // usable.
    styleAttributes.recycle()
}

fun getMediaRouteButtonDrawable(context: Context): Drawable? {
    // Load on first call.
    if (cachedDrawable == null) {
        generateMediaRouterDrawable(context)
        // If resolution yields no drawable, the cache stays null, so every later call retries and
        // returns null.
        return cachedDrawable?.constantState?.newDrawable()?.mutate()
    }

    return cachedDrawable?.constantState?.newDrawable()?.mutate()
}

fun Context.mediaRouterButtonDrawable() : Drawable? {
    return getMediaRouteButtonDrawable(this)
}

@JvmName("mediaRouterButtonDrawableFor")
fun mediaRouterButtonDrawable(context: Context): Drawable? = context.mediaRouterButtonDrawable()
