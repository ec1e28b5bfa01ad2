/*
 * Callback pair invoked when a connection is made and when lost.
 */
package playback

interface ConnectionCallback {
    fun onConnected()

    fun onDisconnected()
}
