/*
 * Refreshes the controller's buffer state, but only while the controller is active.
 */
package app.playback.buffering

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.checkNowTask(owner: BufferingController) {
    if (owner.active) {
        owner.updateBufferState()
    }
}
