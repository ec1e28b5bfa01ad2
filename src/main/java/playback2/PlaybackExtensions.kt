/*
 * Starts Player on the list, from index 0 or a given index.
 */
package playback2

import com.renvolia.framework.player.Player
import media.playback.PlaybackItem

fun List<PlaybackItem>.play() = Player.play(this, 0)
fun List<PlaybackItem>.play(index: Int) = Player.play(this, index)
