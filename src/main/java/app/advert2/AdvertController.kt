/*
 * Contract for a component that can be asked to load an advert.
 */
package app.advert2

interface AdvertController {

    fun loadAdvert()

}
