package resources

import app.resource.ResourceBase
import app.resources4.ResourceType

/**
 * The bundled default image of one feed of a station's feature, e.g. drawable
 * station_1_feature_podcasts_feed_latest.
 */
class FeatureResource(stationId: String, featureId: String, feedId: String) : ResourceBase() {
    override val fileName = "station_${stationId}_feature_${featureId}_feed_${feedId}".lowercase()
    override val resourceType = ResourceType.DRAWABLE
}
