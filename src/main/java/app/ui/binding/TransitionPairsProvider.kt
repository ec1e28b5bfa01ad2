/*
 * Exposes two lists of view-and-string pairs, one for the next item and one for the previous, plus
 * a position reset.
 */
package app.ui.binding

import android.view.View
import androidx.core.util.Pair as ValuePair

interface TransitionPairsProvider {
    val transitionPairsForNextItem: List<ValuePair<View, String>>
    val transitionPairsForPreviousItem: List<ValuePair<View, String>>
    fun resetPosition()
}
