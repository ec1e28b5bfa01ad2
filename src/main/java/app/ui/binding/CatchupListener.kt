/*
 * Lets one object receive catch-up adapter callbacks and take Releasables from the catch-up
 * binding.
 */
package app.ui.binding

import app.resources6.Releasable
import app.resources6.ResourceAcquirer
import app.schedule2.ScheduleCatchupAdapter

interface CatchupListener : ScheduleCatchupAdapter.Listener, ResourceAcquirer {
    override fun acquire(releasable: Releasable)
}
