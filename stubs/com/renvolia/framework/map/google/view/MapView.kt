/*
 * Stand-in for the in-house Google map view (no maps SDK is served to the build): a plain placeholder that reports
 * itself ready once it has a fragment manager and a ready listener, keeps the markers, centre and current-location
 * flag it is given, and shows each marker as a line of text (its title). No map is drawn or fetched.
 */
package com.renvolia.framework.map.google.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import map.MapMarker
import map.OnMapReadyListener

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var markers: List<MapMarker> = emptyList()
        private set
    var centre: Pair<Double, Double>? = null
        private set
    var zoom: Float? = null
        private set
    var showsCurrentLocation = false
        private set

    private var fragmentManager: FragmentManager? = null
    private var readyListener: OnMapReadyListener? = null
    private var ready = false

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.rgb(0xB5, 0xD8, 0xC0))
    }

    fun setFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
        reportReady()
    }

    fun setOnMapReadyListener(listener: OnMapReadyListener?) {
        readyListener = listener
        reportReady()
    }

    private fun reportReady() {
        if (ready || fragmentManager == null) return
        val listener = readyListener ?: return
        ready = true
        post { listener.onMapReady() }
    }

    fun setMarkers(markers: List<MapMarker>?) {
        this.markers = markers.orEmpty()
        removeAllViews()
        this.markers.forEach { marker ->
            addView(TextView(context).apply { text = marker.title; setTextColor(Color.BLACK) })
        }
    }

    fun showCurrentLocation(show: Boolean) {
        showsCurrentLocation = show
    }

    fun centerOnLocation(lat: Double, lon: Double, zoom: Float?) {
        centre = lat to lon
        this.zoom = zoom
    }
}
