package app.sleeptimer

import media.playback.Player

/**
 * Simple class that provides the ability to set the player on a sleep timer config class.
 */
open class PlayerHolder(var player: Player)
