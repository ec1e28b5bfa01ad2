/*
 * Puts an area adapter on the recycler when a lifecycle owner exists, treating a null list as
 * empty.
 */
@file:JvmName("AreasBindingsKt")

package app.ui.binding

import app.resources6.Releasable
import app.ui.area.AreaAdapter
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.view.AreasRecyclerView
import androidx.lifecycle.LifecycleOwner

fun AreasRecyclerView.setAreas(areas: List<Startup.Area>?, owner: LifecycleOwner?, listener: AreaSelectionListener?) {
    if (owner != null) {
        adapter = AreaAdapter(context, owner, areas ?: listOf(), listener)
        // The listener takes a Releasable whose dispose calls the view's cleanUp.
        listener?.acquire(object : Releasable {
            override fun dispose() {
                cleanUp()
            }
        })
    }
}
