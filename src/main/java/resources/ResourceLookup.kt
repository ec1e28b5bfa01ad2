package resources

import app.resource.ResourceBase
import app.resources4.ResourceType

/**
 * The bundled default image of a station's feature, e.g. drawable station_1_feature_schedule.
 */
class ResourceLookup(stationId: String, featureId: String) : ResourceBase() {
    override val fileName = "station_${stationId}_feature_${featureId}".lowercase()
    override val resourceType = ResourceType.DRAWABLE
}
