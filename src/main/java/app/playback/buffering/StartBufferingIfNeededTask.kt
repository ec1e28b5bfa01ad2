/*
 * Marks the current item Starting and runs a check. It then notifies listeners with a BufferEvent
 * holding that item's state and item before the player starts buffering. Nothing happens when
 * inactive or when currentIndex is -1.
 */
package app.playback.buffering

import events.BufferState
import kotlinx.coroutines.CoroutineScope
import player.BufferEvent

suspend fun CoroutineScope.startBufferingIfNeededTask(owner: BufferingController) {
    if (owner.active && owner.currentIndex != -1) {
        owner.states[owner.currentIndex] = BufferState.Type.Event.Starting
        owner.checkNow()
        owner.notifyEvent(BufferEvent(owner.states[owner.currentIndex], owner.items[owner.currentIndex]))
        owner.player?.startBuffering()
    }
}
