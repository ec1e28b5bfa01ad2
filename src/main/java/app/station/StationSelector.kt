package app.station

import app.core.feeds.StationRepo
import wearable.WearableVM
import com.renvolia.templateapp.core.startup.Startup

/**
 * Implemented by view models that react to a change of station. A change by station id is
 * resolved to the matching station first; unknown ids are ignored.
 */
interface StationSelector : WearableVM.StationListener {

    fun changeStation(station: Startup.Station)

    /**
     * An id StationRepo cannot resolve is dropped silently, and changeStation(station) is not
     * called.
     */
    override fun changeStation(stationId: String) {
        StationRepo.getStationWithId(stationId)?.let { changeStation(it) }
    }

}
