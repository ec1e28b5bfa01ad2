// Stand-in for the in-house analytics framework's mapping-file model (the tree lacks it): what
// analytics3.Analytics reads from the analytics mapping JSON (Gson), per provider name its global
// parameters and its event mappings by event name, and the screen names by page key.
package com.renvolia.framework.analytics.model

class AnalyticsMap {
    var providers: HashMap<String, Provider>? = null
    var screenNames: HashMap<String, Page>? = null

    class Provider {
        var globalParameters: HashMap<String, String>? = null
        var eventMappings: HashMap<String, Event>? = null

        class Event {
            var name: String? = null
            var parameters: HashMap<String, String>? = null
        }
    }

    class Page {
        var name: String? = null
        var parameters: HashMap<String, String>? = null
    }
}
