package app.frequencies

import com.renvolia.templateapp.core.startup.Startup

/**
 * Holds the current station's FREQUENCIES feature, if it has one.
 */
object FrequenciesRepo {

    var feature: Startup.Station.Feature? = null
        private set

    fun init(feature: Startup.Station.Feature?) {
        this.feature = feature
    }
}
