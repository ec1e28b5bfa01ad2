/*
 * Marks the current item Restarting and checks state before and after asking the player to buffer,
 * then clears state; it is skipped when inactive or when currentIndex is -1.
 */
package app.playback.buffering

import events.BufferState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.restartBufferingTask(owner: BufferingController) {
    if (owner.active && owner.currentIndex != -1) {
        owner.states[owner.currentIndex] = BufferState.Type.Event.Restarting
        owner.checkNow()
        owner.player?.startBuffering()
        owner.checkNow()
        owner.clearState()
    }
}
