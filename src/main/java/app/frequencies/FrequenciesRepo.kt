package app.frequencies

import app.core.feeds.StationRepo
import com.renvolia.templateapp.core.startup.Startup
import map.MapMarker

/**
 * The frequencies map: a marker for each station that has a location, centred on the current
 * station when the user's location is not known.
 */
object FrequenciesRepo {

    var feature: Startup.Station.Feature? = null
        private set

    val fallbackLocationLat: Double? get() = StationRepo.currentStation?.latitude

    val fallbackLocationLon: Double? get() = StationRepo.currentStation?.longitude

    fun init(feature: Startup.Station.Feature?) {
        this.feature = feature
    }

    fun getMapMarkers(): List<MapMarker> = StationRepo.stations.mapNotNull { station ->
        val lat = station.latitude ?: return@mapNotNull null
        val lon = station.longitude ?: return@mapNotNull null
        object : MapMarker {
            override val title = station.name.orEmpty()
            override val snippet = feature?.title
            override val latitude = lat
            override val longitude = lon
        }
    }
}
