// Stand-in for the wearable framework's service (in-house framework the tree lacks): the service that
// the manager moves to the foreground while it talks to a watch. It offers no binding of its own.
package com.renvolia.framework.wearable

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class WearableService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
