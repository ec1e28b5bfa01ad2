package stationselect

import app.station2.TransitionPairsProvider
import com.renvolia.templateapp.core.startup.Startup

/**
 * Hears a station picked from a station list, with the views to animate into the station change.
 */
interface StationSelectListener {
    fun onStationSelected(stationItem: Startup.Station, transitionPairsProvider: TransitionPairsProvider?)
}
