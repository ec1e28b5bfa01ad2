/*
 * Maps integer codes to deep link content kinds; 4 to 9 and other unlisted codes give null.
 */
package deeplink

enum class ContentType(val value: Int) {
	STATION(0),
	ON_DEMAND(1),
	NEWS(2),
	SHOW(3),
	NONE(10);

	companion object {

		fun fromInt(value: Int): ContentType? {
			return when (value) {
				0 -> STATION
				1 -> ON_DEMAND
				2 -> NEWS
				3 -> SHOW
				10 -> NONE
				else -> null
			}
		}
	}
}
