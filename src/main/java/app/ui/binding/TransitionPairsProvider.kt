package app.ui.binding

import android.view.View
import pool.ValuePair

/**
 * Supplies shared-element view and name pairs for moving to the next or previous item.
 */
interface TransitionPairsProvider {
    fun getTransitionPairsForNextItem(): List<ValuePair<View, String>>
    fun getTransitionPairsForPreviousItem(): List<ValuePair<View, String>>
    fun resetPosition()
}
