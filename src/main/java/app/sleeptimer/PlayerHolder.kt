package app.sleeptimer

import media.playback.PlayerController2

/**
 * Simple class that provides the ability to set the player on a sleep timer config class.
 */
open class PlayerHolder(open var player: PlayerController2?)
