// Stand-in for the location framework's service (in-house framework the tree lacks): the service that
// LocationServiceManager starts and binds so location work can run in the foreground; binding hands
// the service to the manager, and a bind for a waiting request resumes it.
package com.renvolia.framework.location

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import app.resources5.LocationServiceManager

class LocationService : Service() {
    private val binder = Binder()

    override fun onBind(intent: Intent?): IBinder {
        LocationServiceManager.onServiceBound(this)
        // The manager binds with this action when a request waits for the service: it goes on now.
        if (intent?.action == "${LocationService::class.java.name}.action.REQUEST_LOCATION") LocationServiceManager.requestLocation()
        return binder
    }
}
