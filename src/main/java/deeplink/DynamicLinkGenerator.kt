/*
 * Top-level helpers that take the foreground activity from ActivityLifecycleTracker and call
 * DeepLinkManager's generators. The caller's lambda receives only the link; the success flag is
 * dropped.
 */
package deeplink

import app.core.feeds.StationRepo
import app.lifecycle3.ActivityLifecycleTracker
import com.renvolia.templateapp.core.od.ValvoTro

/**
 * The lambda gets null at once when there is no current activity or station. Otherwise it later
 * gets the short link, the long link, or null.
 */
fun generateCurrentStationDynamicLink(callback: (String?) -> Unit) {

    ActivityLifecycleTracker.currentActivity?.let {

        StationRepo.currentStation?.let { station ->
            DeepLinkManager.generateStationDynamicLink(it, station, object : DeepLinkManager.DeepLinkResultCallback {
                override fun onComplete(success: Boolean, link: String?) {
                    callback(link)
                }
            })
        } ?: callback(null)

    } ?: callback(null)
}

fun generateOdDynamicLink(item: ValvoTro, callback: (String?) -> Unit) {
    ActivityLifecycleTracker.currentActivity?.let {
        DeepLinkManager.generateOdDynamicLink(it, item, object : DeepLinkManager.DeepLinkResultCallback {
            override fun onComplete(success: Boolean, link: String?) {
                callback(link)
            }
        })
    }
}
