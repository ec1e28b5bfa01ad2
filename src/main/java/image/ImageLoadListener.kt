/*
 * Callbacks for a listener-based image load: one gets the drawable, the other the failure.
 */
package image

import android.graphics.drawable.Drawable

interface ImageLoadListener {
    fun onResourceReady(drawable: Drawable): Boolean
    fun onException(e: Exception): Boolean
}
