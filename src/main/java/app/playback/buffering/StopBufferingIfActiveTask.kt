/*
 * Stops the player's buffering only for an active controller with a current item, recording no
 * state.
 */
package app.playback.buffering

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.stopBufferingIfActiveTask(owner: BufferingController) {
    if (owner.active && owner.currentIndex != -1) {
        owner.player?.stopBuffering()
    }
}
