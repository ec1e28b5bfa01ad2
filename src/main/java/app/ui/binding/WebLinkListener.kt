/*
 * Lets one object handle web-link selection from the list adapter and take Releasables from the
 * web-links binding.
 */
package app.ui.binding

import app.resources6.Releasable
import app.resources6.ResourceAcquirer
import app.webdetail.WebDetailListAdapter
import com.renvolia.templateapp.core.startup.Startup

interface WebLinkListener : WebDetailListAdapter.WebLinkSelectionListener, ResourceAcquirer {
    override fun acquire(releasable: Releasable)
    override fun onWebLinkSelected(listItem: Startup.Station.Link)
}
