/*
 * Asks the player to start buffering only for an active controller with a current item; no state
 * is recorded.
 */
package app.playback.buffering

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.startBufferingIfActiveTask(owner: BufferingController) {
    if (owner.active && owner.currentIndex != -1) {
        owner.player?.startBuffering()
    }
}
