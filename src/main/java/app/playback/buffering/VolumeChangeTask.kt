/*
 * Notifies the controller of the new volume first, then applies it, with no active check.
 */
package app.playback.buffering

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.volumeChangeTask(owner: BufferingController, volume: Float) {
    owner.onVolumeChanged(volume)
    owner.setVolume(volume)
}
