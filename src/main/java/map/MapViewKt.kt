/*
 * Extension wrappers on MapView that accept nullable arguments and forward them to MapView's own
 * methods. A null argument either becomes a default value or causes the call to be skipped.
 */
package map

import androidx.fragment.app.FragmentManager
import com.renvolia.framework.map.google.view.MapView

// =================================================================================================
// MAP VIEW :: KTX
// =================================================================================================

fun MapView.setMapMarkers(markers: List<MapMarker>?, currentLocation: Boolean?) {
    setMarkers(markers)
    // A null flag is treated as false, so the current location is not shown.
    showCurrentLocation(currentLocation ?: false)
}

fun MapView.centerMapOnLocation(lat: Double?, lon: Double?, zoom: Float?) {
    // Centering needs both coordinates, and if either one is null nothing happens. A null zoom is
    // still passed through.
    if (lat != null && lon != null) centerOnLocation(lat, lon, zoom)
}

fun MapView.setMapFragmentManager(fragmentManager: FragmentManager?) {
    // A null manager skips the call entirely.
    fragmentManager?.apply {
        setFragmentManager(this)
    }
}
