/*
 * Stand-in for Play services' SessionManager (see CastContext.kt): a selected route that has a Cast control category
 * starts a CastSession, and its unselection (or endCurrentSession) ends it; the listeners hear both.
 */
package com.google.android.gms.cast.framework

import android.content.Context
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.CastMediaControlIntent
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Turns the selection of any MediaRouter route carrying a Cast control category into a
 * CastSession, and its unselection into that session's end, telling each listener at both steps.
 */
class SessionManager internal constructor(context: Context) {

    private val router = MediaRouter.getInstance(context)
    private val listeners = CopyOnWriteArrayList<SessionManagerListener<CastSession>>()

    var currentCastSession: CastSession? = null
        private set

    private val routes = object : MediaRouter.Callback() {
        override fun onRouteSelected(router: MediaRouter, route: MediaRouter.RouteInfo, reason: Int) {
            val cast = CastMediaControlIntent.categoryForCast(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID).substringBeforeLast('/')
            if (route.controlFilters.none { f -> (0 until f.countCategories()).any { f.getCategory(it).startsWith(cast) } }) return
            val session = CastSession(route)
            currentCastSession = session
            listeners.forEach { it.onSessionStarting(session) }
            listeners.forEach { it.onSessionStarted(session, route.id) }
        }

        override fun onRouteUnselected(router: MediaRouter, route: MediaRouter.RouteInfo, reason: Int) {
            val session = currentCastSession?.takeIf { it.route.id == route.id } ?: return
            listeners.forEach { it.onSessionEnding(session) }
            session.isConnected = false
            currentCastSession = null
            listeners.forEach { it.onSessionEnded(session, 0) }
        }
    }

    init {
        router.addCallback(MediaRouteSelector.EMPTY, routes, MediaRouter.CALLBACK_FLAG_UNFILTERED_EVENTS)
    }

    fun addSessionManagerListener(listener: SessionManagerListener<CastSession>, type: Class<CastSession>) {
        listeners.addIfAbsent(listener)
    }

    fun removeSessionManagerListener(listener: SessionManagerListener<CastSession>, type: Class<CastSession>) {
        listeners.remove(listener)
    }

    /**
     * Here stopCasting is ignored and the route is always unselected, unlike Play services, where
     * false leaves the receiver app running.
     */
    fun endCurrentSession(stopCasting: Boolean) {
        if (currentCastSession != null) router.unselect(MediaRouter.UNSELECT_REASON_STOPPED)
    }
}
