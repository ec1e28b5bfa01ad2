package app.ui.binding

import app.resources6.ResourceAcquirer

/**
 * A host that only acquires releasable resources, with no callbacks of its own.
 */
interface SimpleDisposableHost : ResourceAcquirer {
}
