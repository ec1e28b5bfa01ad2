/*
 * View helpers for finding the hosting Activity, making sure a view has an ID, searching a view
 * tree by tag or by type, setting start or end margins, and clipping a view to a rounded outline.
 * The two searches recurse through nested ViewGroups and return flat lists. setRoundedCorners
 * fills null arguments with defaults, turning the default dimension resource into dp. It then
 * calls setRoundedCornersForView, which converts back to pixels, installs an outline provider and,
 * when a color is given, a bordered foreground.
 */
@file:JvmName("ViewExtensionsKt")

package app.ui.style

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.core.view.ViewCompat
import app.core.R

/**
 * Unwraps ContextWrapper layers through baseContext until an Activity turns up, and returns null
 * once the chain reaches a context that is not a wrapper.
 */
fun View.getActivity(): Activity? {
    return let {
        var context = it.context

        while (context is ContextWrapper) {
            if (context is Activity) {
                return@let context
            }

            context = context.baseContext
        }

        return@let null
    }
}

/**
 * An ID is generated only when the view has none, so repeated calls return the same value.
 */
fun View.getIdAssignIfNoId(): Int {
    if (id == View.NO_ID) {
        id = ViewCompat.generateViewId()
    }
    return id
}

/**
 * depth first search for the tag in the tree.
 */
fun ViewGroup.getViewsByTag(tag: Any, key: Int? = null): MutableList<View> {
    // Pre-order: a matching child is added before its own matches; with key null the plain tag is
    // compared, and equality uses equals.
    val container = ArrayList<View>()
    for (i in 0..childCount - 1) {
        val child = getChildAt(i)
        val ct = if (key != null) child.getTag(key) else child.tag

        if (ct != null && ct == tag) container.add(child)

        if (child is ViewGroup) container.addAll(child.getViewsByTag(tag, key))
    }

    return container
}

/**
 * depth first search for the type in the tree.
 */
fun <T : View> ViewGroup.getViewsByType(tClass: Class<T>): List<T> {
    val container = ArrayList<T?>()

    for (i in 0..childCount - 1) {
        val child = getChildAt(i)

        when (child) {
            is ViewGroup ->
                container.addAll(child.getViewsByType(tClass))
        }

        // The child is added after its descendants, so the list is post-order; searching a
        // container for View where a FrameLayout holds a TextView yields the TextView before the
        // FrameLayout.
        if (tClass.isInstance(child)) container.add(tClass.cast(child))
    }

    // cast cannot return null for a child that passed isInstance, so filterNotNull here only
    // changes the list's element type.
    return container.filterNotNull()
}

/**
 * The parameter called height is used as the end margin in pixels, truncated toward zero (12.7
 * becomes 12); the cast throws if the view's params are not MarginLayoutParams, and reassigning
 * the params makes the view request a new layout.
 */
fun setLayoutMarginEnd(
    view: View,
    height: Float
) {
    (view.layoutParams as ViewGroup.MarginLayoutParams)
        .apply { marginEnd = height.toInt() }
        .also(view::setLayoutParams)
}

/**
 * Same as the end-margin helper, but sets the start margin.
 */
fun setLayoutMarginStart(
    view: View,
    height: Float
) {
    (view.layoutParams as ViewGroup.MarginLayoutParams)
        .apply { marginStart = height.toInt() }
        .also(view::setLayoutParams)
}

/*
Rounded corner extension (radius in dp & all corner & with border color)
 */

fun View.setRoundedCorners(
    setCornerRadius: Boolean? = true,
    cornerRadiusDP: Float? = context.resources.getDimension(R.dimen.default_corner_radius) / context.resources.displayMetrics.density,
    roundedCornerType: CornerType? = CornerType.ALL_CORNERS,
    borderColor: Int? = null
) {
    // A null argument falls back to the same default as the signature, and only an explicit false
    // skips the work; for example a 24 px default dimension at density 3 gives 8 dp, which
    // setRoundedCornersForView turns back into 24 px.
    if (setCornerRadius ?: true) setRoundedCornersForView(
        view = this,
        cornerRadiusDP = cornerRadiusDP ?: (context.resources.getDimension(R.dimen.default_corner_radius) / context.resources.displayMetrics.density),
        roundedCornerType = roundedCornerType ?: CornerType.ALL_CORNERS,
        borderColor = borderColor
    )
}

fun setRoundedCornersForView(
    view: View,
    cornerRadiusDP: Float,
    roundedCornerType: CornerType = CornerType.ALL_CORNERS,
    borderColor: Int? = null
) {

    // Convert corner radius from DP to pixels
    val displayMetrics: DisplayMetrics? = view.context?.resources?.displayMetrics
    // Example: 8 dp at density 2.625 gives 21 px, and every later use truncates it to a whole
    // pixel count.
    val cornerRadiusInPx =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadiusDP, displayMetrics)

    // Set the outline provider & overlay clipToOutline
    view.outlineProvider = object : ViewOutlineProvider() {
        // The framework calls this whenever it needs the outline, so it reads the current width
        // and height rather than the sizes at setup time.
        override fun getOutline(view: View, outline: Outline) {
            val top = 0
            val left = 0
            val width = view.width
            val height = view.height

            // Set the appropriate rounded corners based on the roundedCornerType
            when (roundedCornerType) {

                CornerType.ALL_CORNERS -> {
                    outline.setRoundRect(
                        left,
                        top,
                        width,
                        height,
                        cornerRadiusInPx.toInt().toFloat()
                    )
                }

                // The rectangle reaches radius pixels past the bottom edge, so its lower round
                // corners lie outside the view and only the top ones show; for example height 100
                // with radius 16 gives a rectangle from 0 to 116.
                CornerType.TOP_CORNERS -> {
                    outline.setRoundRect(
                        left,
                        top,
                        width,
                        height + cornerRadiusInPx.toInt(),
                        cornerRadiusInPx.toInt().toFloat()
                    )
                }

                // Mirror of the top case: the rectangle starts radius pixels above the view, so
                // only the bottom corners stay visible.
                CornerType.BOTTOM_CORNERS -> {
                    outline.setRoundRect(
                        left,
                        top - cornerRadiusInPx.toInt(),
                        width,
                        height,
                        cornerRadiusInPx.toInt().toFloat()
                    )
                }

            }
        }
    }
    // Without clipping, the outline only shapes shadows and the content would still draw square
    // corners.
    view.clipToOutline = true

    borderColor?.let {
        // The border replaces any existing foreground and uses a 2 px stroke, with the same
        // truncated radius on all four corners.
        view.foreground = GradientDrawable().also { drawable ->
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.setStroke(2, it)
            drawable.cornerRadius = cornerRadiusInPx.toInt().toFloat()
        }
    }



}
