/*
 * Declares one yes-or-no check on whether to prompt for a rating.
 */
package app.rating

interface RatingBehaviour {
    fun shouldPromptForRating() : Boolean
}
