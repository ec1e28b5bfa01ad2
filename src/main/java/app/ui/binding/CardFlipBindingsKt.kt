/*
 * Flips the card to the given state; null leaves it unchanged.
 */
package app.ui.binding

import com.renvolia.templateapp.view.view.CardFlipper

fun CardFlipper.flip(flip: Boolean?) {
    flip ?: return
    flipCard(flip)
}
