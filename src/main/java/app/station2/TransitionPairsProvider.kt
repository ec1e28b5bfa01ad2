package app.station2

import android.view.View
import androidx.core.util.Pair

/**
 * Supplies the shared-element views and names for the transition into a station change.
 */
interface TransitionPairsProvider {
    fun getTransitionPairs(): List<Pair<View, String>>
}
