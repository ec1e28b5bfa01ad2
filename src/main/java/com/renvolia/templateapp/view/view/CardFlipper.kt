/*
 * Flips between two child views with the ids cardOne and cardTwo. A flip-out animator runs on the
 * card that is now visible and a flip-in animator runs on the other. Both elevations are set to
 * zero for the animation, and the old values are passed with the cards to a FlipAnimationListener
 * on the flip-in set. Any exception during setup is logged and not rethrown.
 */
package com.renvolia.templateapp.view.view

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.resources.AnimatorIds
import app.resources.ViewIds
import logging.Logger

class CardFlipper : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun flipCard(backward: Boolean) {
        val cardOne = findViewById<View>(ViewIds.cardOne)
        val cardTwo = findViewById<View>(ViewIds.cardTwo)

        // originCard is the card that is not visible now, and it is shown and flips in;
        // destinationCard is the visible card, and it flips out.
        val originCard = if (cardOne.visibility == View.VISIBLE) cardTwo else cardOne
        val destinationCard = if (cardOne.visibility == View.VISIBLE) cardOne else cardTwo
        // Sets the second card's layout height to the first card's measured height so that both
        // faces have the same size.
        cardTwo.layoutParams.height = cardOne.height

        try {
            originCard.visibility = View.VISIBLE
            val oo = originCard.elevation
            val  on = destinationCard.elevation
            originCard.elevation = 0f
            destinationCard.elevation = 0f

            val scale = context.resources.displayMetrics.density
            // Camera distance scales with screen density: on a density-2.0 screen each card gets
            // 10000 * 2.0 = 20000.
            originCard.cameraDistance = 10000 * scale
            destinationCard.cameraDistance = 10000 * scale

            val flipOutAnim = AnimatorInflater.loadAnimator(context,
                    if (backward) AnimatorIds.flip_out_reverse else AnimatorIds.flip_out) as AnimatorSet
            flipOutAnim.setTarget(destinationCard)
            val flipInAnim = AnimatorInflater.loadAnimator(context,
                    if (backward) AnimatorIds.flip_in_reverse else AnimatorIds.flip_in) as AnimatorSet
            flipInAnim.setTarget(originCard)
            flipOutAnim.start()
            flipInAnim.start()
            flipInAnim.addListener(FlipAnimationListener(
                    destinationCard, on, originCard, oo))
        } catch (t: Exception) {
            Logger.e(this, t)
        }
    }
}
