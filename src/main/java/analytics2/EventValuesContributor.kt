/*
 * Lets a component add its own values to an event in place.
 */
package analytics2

interface EventValuesContributor {

    fun addValuesForEvent(event: AnalyticsEvent2)
}
