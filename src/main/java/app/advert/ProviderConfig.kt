/*
 * Open configuration holding the list of advert providers; the empty companion object allows
 * companion extension functions on it.
 */
package app.advert

open class ProviderConfig(open var providers: List<AdvertProvider>) {

    companion object
}
