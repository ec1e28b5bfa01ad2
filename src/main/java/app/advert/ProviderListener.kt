/*
 * Callback invoked once a provider reports that it has finished initialising.
 */
package app.advert

interface ProviderListener {
    fun onInitialised()
}
