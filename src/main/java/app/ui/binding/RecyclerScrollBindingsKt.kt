package app.ui.binding

import androidx.recyclerview.widget.RecyclerView

/**
 * Attaches a [ScrollDirectionLock] to this [RecyclerView] as both item touch listener and
 * scroll listener.
 */
fun RecyclerView.enforceSingleScrollDirection() {
    // Each call registers a new lock, and one instance serves both listener roles.
    val lock = ScrollDirectionLock()
    addOnItemTouchListener(lock)
    addOnScrollListener(lock)
}
