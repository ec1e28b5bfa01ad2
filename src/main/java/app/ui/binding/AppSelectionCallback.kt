package app.ui.binding

import app.resources6.ResourceAcquirer
import ui.otherapps.OtherAppsAdapter

/**
 * Lets one object receive app selections and also hold releasable resources.
 */
interface AppSelectionCallback : ResourceAcquirer, OtherAppsAdapter.AppSelectionListener
