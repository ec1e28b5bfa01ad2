/*
 * Holds an hour and a minute of the day, both defaulting to zero.
 */
package app.ui2

class TimeOfDay(val hour: Int = 0, val minute: Int = 0)
