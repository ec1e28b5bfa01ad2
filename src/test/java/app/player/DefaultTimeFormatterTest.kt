/*
 * Checks that 3,725,000 ms gives 01:02:05, while 65,000 ms, with no hours, gives 01:05.
 */
package app.player

import org.junit.Assert.assertEquals
import org.junit.Test

class DefaultTimeFormatterTest {
    @Test
    fun hoursShowOnlyWhenNonZero() {
        val formatter = DefaultTimeFormatter()
        assertEquals("01:02:05", formatter.generateTimeStr(3_725_000))
        assertEquals("01:05", formatter.generateTimeStr(65_000))
    }
}
