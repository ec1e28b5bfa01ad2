/*
 * Holds the optional player controller that the sleep timer pauses on expiry, with one shared
 * default holding no player.
 */
package player.sleeptimer2

import app.sleeptimer.PlayerHolder
import media.playback.PlayerController2

class SleepTimerConfig(override var player: PlayerController2?) : PlayerHolder(player) {
    companion object {
        private val defaultInstance = SleepTimerConfig(null)
        val defaultConfig: SleepTimerConfig
            get() = defaultInstance
    }

}
