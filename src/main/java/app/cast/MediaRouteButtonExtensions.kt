/*
 * Adds an extension that sets the media route button's icon colour from a colour string, doing
 * nothing when it is null.
 */
package app.cast

import app.util.color.ColorUtils
import com.renvolia.framework.cast.v3.view.mediarouter.ThemeableMediaRouteButton

fun ThemeableMediaRouteButton.setImageIconColor(color: String?) {
    color?.also { colorHex ->
        this.setIconColor(ColorUtils.toColor(colorHex))
    }
}
