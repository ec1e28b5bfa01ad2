/*
 * Enumerates ad break positions, each paired with a fixed integer rawValue.
 */
package app.ads

/** Ad break type. */
enum class AdBreakType(val rawValue : Int) {
    NONE(0),
    PRE_ROLL(1),
    MID_ROLL(2),
    POST_ROLL(3),
    STAND_ALONE(4)
}
