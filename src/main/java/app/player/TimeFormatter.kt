package app.player

/**
 * Turns a millisecond count into display text. PlayerViewModel.init accepts replacements.
 */
interface TimeFormatter {

    /**
     * Generates a time stamp from the number of milliseconds provided
     * @param mS The number of milliseconds
     */
    fun generateTimeStr(mS: Long) : String

}
