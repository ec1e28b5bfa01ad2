/*
 * Marks the current item Stopped and stops the player. It then notifies listeners with a
 * BufferEvent built from that item's state and item before running a check. It is skipped while
 * inactive or while currentIndex is -1.
 */
package app.playback.buffering

import events.BufferState
import kotlinx.coroutines.CoroutineScope
import player.BufferEvent

suspend fun CoroutineScope.stopBufferingTask(owner: BufferingController) {
    if (owner.active && owner.currentIndex != -1) {
        owner.states[owner.currentIndex] = BufferState.Type.Event.Stopped
        owner.player?.stopBuffering()
        owner.notifyEvent(BufferEvent(owner.states[owner.currentIndex], owner.items[owner.currentIndex]))
        owner.checkNow()
    }
}
