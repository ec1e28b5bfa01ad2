/*
 * Names the two pager lengths, seven or fourteen days, that DayPagerAdapter handles.
 */
package app.calendar

enum class DayRange {
    SEVEN_DAY,
    FOURTEEN_DAY
}
