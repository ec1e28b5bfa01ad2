/*
 * Maps integer codes to deep link actions, returning null for unknown codes.
 */
package deeplink

enum class ActionType(val value: Int) {
	PLAY(0),
	VIEW(1),
	NONE(10);

	companion object {

		fun fromInt(value: Int): ActionType? {
			return when (value) {
				0 -> PLAY
				1 -> VIEW
				10 -> NONE
				else -> null
			}
		}
	}
}
