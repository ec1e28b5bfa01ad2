/*
 * Combines the advert event listener with resource acquisition, and lets a controller be attached,
 * or cleared by passing null.
 */
package app.advert2

import app.advert.AdvertEvent
import app.advert.AdvertListener as AdvertEventListener
import app.resources6.Releasable
import app.resources6.ResourceAcquirer

interface AdvertListener : AdvertEventListener, ResourceAcquirer {

    fun setController(controller: AdvertController?)

    override fun acquire(releasable: Releasable)

    override fun onAdvertEvent(event: AdvertEvent)

}
