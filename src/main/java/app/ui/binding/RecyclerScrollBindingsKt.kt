package app.ui.binding

import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import java.util.WeakHashMap

// RecyclerViews that already have their lock attached.
private val lockedRecyclerViews: MutableSet<RecyclerView> =
    Collections.newSetFromMap(WeakHashMap<RecyclerView, Boolean>())

/**
 * Attaches a [ScrollDirectionLock] to this [RecyclerView] as both item touch listener and
 * scroll listener.
 */
fun enforceSingleScrollDirection(recyclerView: RecyclerView) {
    // One lock per RecyclerView, so a rebind adds no more listeners; one instance serves both
    // listener roles.
    if (!lockedRecyclerViews.add(recyclerView)) return
    val lock = ScrollDirectionLock()

    recyclerView.addOnItemTouchListener(lock)
    recyclerView.addOnScrollListener(lock)
}
