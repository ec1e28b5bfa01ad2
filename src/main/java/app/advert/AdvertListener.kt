/*
 * Callback contract for receiving AdvertEvent notifications from an advert view.
 */
package app.advert

interface AdvertListener {
    fun onAdvertEvent(event: AdvertEvent)
}
