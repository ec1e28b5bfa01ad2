/* Stand-in for Play services' CastButtonFactory (see CastContext.kt): gives a route button the Cast context's selector. */
package com.google.android.gms.cast.framework

import android.content.Context
import androidx.mediarouter.app.MediaRouteButton

object CastButtonFactory {
    @JvmStatic
    fun setUpMediaRouteButton(context: Context, button: MediaRouteButton) {
        button.routeSelector = CastContext.getSharedInstance(context).mergedSelector
    }
}
