package app.ui.binding

import app.resources6.Releasable
import app.resources6.ResourceAcquirer

/**
 * Host that acquires [Releasable]s from bindings.
 */
interface ScheduleDetailDisposable : ResourceAcquirer {
    /**
     * Bindings hand their cleanup here. None of them call dispose themselves.
     */
    override fun acquire(releasable: Releasable)
}
