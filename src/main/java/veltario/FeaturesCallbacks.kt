package veltario

import app.ui.binding.ContentFeatureCallback
import com.renvolia.templateapp.core.startup.Startup

/**
 * Callbacks of the home content belts: every belt's item callbacks, plus the "see more" link of a
 * feature's row.
 */
interface FeaturesCallbacks : ContentFeatureCallback {
    fun seeMore(feature: Startup.Station.Feature)
}
