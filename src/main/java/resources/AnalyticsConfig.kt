package resources

import app.resource.RawResource

/**
 * The bundled copy of a content feed (news, on-demand, YouTube), e.g. raw feed_1_news_latest; the
 * resource map holds its cache headers under the same name.
 */
class AnalyticsConfig(stationId: String, featureId: String, feedId: String) : RawResource() {
    override val fileName = "feed_${stationId}_${featureId}_${feedId}".lowercase()
}
