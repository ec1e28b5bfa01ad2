/*
 * Combines the features callbacks with resource acquisition into one listener type.
 */
package app.ui.binding

import app.resources6.ResourceAcquirer
import veltario.FeaturesCallbacks

interface MainScreenListener : FeaturesCallbacks, ResourceAcquirer
