package app.ui.binding

import app.resources6.ResourceAcquirer
import stations.StationsAdapter

/**
 * Station adapter callbacks plus ResourceAcquirer, so binders can register disposal hooks.
 */
interface StationsListener : StationsAdapter.StationsCallbacks, ResourceAcquirer
