package images

import app.resource.ResourceBase
import app.resources4.ResourceType

/**
 * The bundled logo of a station in the station switcher, e.g. drawable station_1_switcher_logo.
 */
class StationImageResolver(stationId: String) : ResourceBase() {
    override val fileName = "station_${stationId}_switcher_logo".lowercase()
    override val resourceType = ResourceType.DRAWABLE
}
