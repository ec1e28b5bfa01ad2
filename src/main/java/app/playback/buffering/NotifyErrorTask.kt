/*
 * Forwards the error message to an active controller, passing null as the second argument.
 */
package app.playback.buffering

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.notifyErrorTask(owner: BufferingController, errorMessage: String) {
    if (owner.active) {
        owner.notifyError(errorMessage, null)
    }
}
