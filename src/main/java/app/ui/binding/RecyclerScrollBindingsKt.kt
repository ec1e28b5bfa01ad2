package app.ui.binding

import androidx.recyclerview.widget.RecyclerView

/**
 * Attaches a [ScrollDirectionLock] to this [RecyclerView] as both item touch listener and
 * scroll listener.
 */
fun enforceSingleScrollDirection(recyclerView: RecyclerView) {
    // Each call registers a new lock, and one instance serves both listener roles.
    val lock = ScrollDirectionLock()
    recyclerView.addOnItemTouchListener(lock)
    recyclerView.addOnScrollListener(lock)
}
