/*
 * Combines the station adapter's listener with resource acquisition for the stations binder.
 */
package app.ui.binding

import app.resources6.ResourceAcquirer
import veltario.VeltaRioAdapter as StationsAdapter

interface StationsListener : StationsAdapter.StationListener, ResourceAcquirer
