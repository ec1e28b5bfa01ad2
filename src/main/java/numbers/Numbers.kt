package numbers

/** A null number is greater than nothing. */
fun Int?.isGreaterThan(value: Int) = this != null && this > value
