package app.ui.binding

import app.resources6.ResourceAcquirer
import valvotro.OnDemandAdapter

/**
 * Lets one object take on-demand item callbacks and also hold releasable resources.
 */
interface ValvoTroActionsListener : OnDemandAdapter.Callback,
    ResourceAcquirer
