package com.renvolia.templateapp.view.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Ends a CardFlipper flip: the card that flipped out is hidden and both cards get back the
 * elevation they had before the flip.
 */
class FlipAnimationListener(
    private val flippedOutCard: View,
    private val flippedOutElevation: Float,
    private val flippedInCard: View,
    private val flippedInElevation: Float
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        flippedOutCard.visibility = View.INVISIBLE
        flippedOutCard.elevation = flippedOutElevation
        flippedInCard.elevation = flippedInElevation
    }
}
