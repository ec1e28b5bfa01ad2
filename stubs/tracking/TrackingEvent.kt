// Stand-in for the ad SDK's tracking event row (the SDK is not served by any registry); only its
// uuid key is read.
package tracking

class TrackingEvent(val uuid: String?)
