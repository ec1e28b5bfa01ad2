/*
 * Marks the current item Stopping, stops the player, clears state and then checks; unlike
 * stopBufferingTask, it sends no event.
 */
package app.playback.buffering

import events.BufferState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.stopBufferingAndCheckTask(owner: BufferingController) {
    if (owner.active && owner.currentIndex != -1) {
        owner.states[owner.currentIndex] = BufferState.Type.Event.Stopping
        owner.player?.stopBuffering()
        owner.clearState()
        owner.checkNow()
    }
}
