/*
 * Combines area-selection callbacks with resource acquisition, so the area binding can hand its
 * clean-up to the same listener object.
 */
package app.ui.binding

import app.resources6.Releasable
import app.resources6.ResourceAcquirer
import app.ui.area.AreaAdapter
import com.renvolia.templateapp.core.startup.Startup

interface AreaSelectionListener : AreaAdapter.OnAreaSelectedListener, ResourceAcquirer {
    override fun acquire(releasable: Releasable)
    override fun onAreaSelected(area: Startup.Area)
}
