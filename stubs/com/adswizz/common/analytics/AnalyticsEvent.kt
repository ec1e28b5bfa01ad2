// Stand-in for the AdsWizz SDK's analytics event (vendor SDK, not served by any registry).
package com.adswizz.common.analytics

data class AnalyticsEvent(val id: String, val params: Map<String, Any> = emptyMap())
