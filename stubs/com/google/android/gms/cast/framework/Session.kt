/* Stand-in for Play services' Cast session base (see CastContext.kt): connected from its start to its end. */
package com.google.android.gms.cast.framework

abstract class Session internal constructor() {
    var isConnected = true
        internal set
}
