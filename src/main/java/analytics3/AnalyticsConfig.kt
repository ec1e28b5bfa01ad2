package analytics3

import analytics2.AnalyticsEvent2 as AnalyticsEvent
import analytics2.AnalyticsEventListener
import analytics2.AnalyticsProvider
import analytics2.EventValuesContributor
import analytics2.TrackerConfig
import app.lifecycle.AppLifecycleManager
import feed.FeedConfig
import location.LocationManager2

/**
 * Config object for analytics
 *
 * @property analyticsFeedConfig Feed configuration for downloading analytics data
 * @property analyticsProviders List of Analytics SDK providers
 * @property additionalGlobalParameters Additional parameters appended to events, keyed by the provider they apply to.
 * @property lifecycleManager Lifecycle Manager used for handling activity/app state
 * @property placeholderTypes Placeholders to handle dynamic analytics parameters
 * @property globalStaticValues Analytics parameters which affect the whole instance/analytics features
 * @property pages Pages and their associated activity screens
 * @property eventInterceptor Listener for every event which passes so it can be intercepted/added to
 * @property globalEventValueProducer Producer for global values which are added to every event where the value is dynamic.
 * @property locationManager Optional location manager
 */
class AnalyticsConfig(var analyticsFeedConfig: FeedConfig,
                      var analyticsProviders: List<AnalyticsProvider>,
                      val additionalGlobalParameters: HashMap<AnalyticsProvider, HashMap<String, String>>? = null,
                      var lifecycleManager: AppLifecycleManager,
                      var placeholderTypes: Array<AnalyticsEvent.PlaceHolder> = arrayOf(),
                      var globalStaticValues: HashMap<AnalyticsEvent.PlaceHolder, String> = HashMap(),
                      var pages: HashMap<Class<*>, String> = HashMap(),
                      var eventInterceptor: AnalyticsEventListener? = null,
                      var globalEventValueProducer: EventValuesContributor? = null,
                      val locationManager: LocationManager2? = null) : TrackerConfig()
