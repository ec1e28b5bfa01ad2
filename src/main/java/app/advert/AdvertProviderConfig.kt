/*
 * Open, empty base type for provider configuration; the empty companion object allows companion
 * extension functions on it.
 */
package app.advert

open class AdvertProviderConfig {

    companion object
}
