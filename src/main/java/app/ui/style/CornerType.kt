/*
 * Chooses which corners of a view's outline setRoundedCornersForView rounds.
 */
package app.ui.style

enum class CornerType {
    ALL_CORNERS,
    TOP_CORNERS,
    BOTTOM_CORNERS
}
