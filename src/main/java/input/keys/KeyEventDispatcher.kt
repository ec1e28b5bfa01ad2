/*
 * Singleton registry that fans Android key events out to registered DpadKeyListeners.
 * dispatchKeyEvent first hands every listener the raw event, then, only on key release, maps the
 * key code to one specific callback; other codes are ignored. The list is copy-on-write, so a
 * listener may add or remove itself during a dispatch without disturbing the iteration in
 * progress.
 */
package input.keys

import android.view.KeyEvent
import logging.Logger
import input.keys2.DpadKeyListener
import input.keys2.KeyListenerRegistry
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

object KeyEventDispatcher : KeyListenerRegistry {
    private val listeners: MutableList<DpadKeyListener> =
        CopyOnWriteArrayList(ArrayList<DpadKeyListener>())

    private fun dispatchKeyCode(keyCode: Int) =
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> listeners.forEach { it.onDPadLeft() }

            KeyEvent.KEYCODE_DPAD_RIGHT -> listeners.forEach { it.onDPadRight() }

            KeyEvent.KEYCODE_DPAD_UP -> listeners.forEach { it.onDPadUp() }

            KeyEvent.KEYCODE_DPAD_DOWN -> listeners.forEach { it.onDPadDown() }

            KeyEvent.KEYCODE_ENTER -> listeners.forEach { it.onEnter() }

            KeyEvent.KEYCODE_BACK -> listeners.forEach { it.onBack() }

            KeyEvent.KEYCODE_BUTTON_SELECT -> listeners.forEach { it.onButtonSelect() }

            else -> Unit
        }

    override fun addKeyEventListener(listener: DpadKeyListener) {
        // Skipping duplicates means a listener added twice still gets each event once.
        if (listeners.contains(listener))
            return

        listeners.add(listener)
    }

    fun dispatchKeyEvent(event: KeyEvent) {
        Logger.d(this, "dispatchKeyEvent $event")
        listeners.forEach { it.onDispatchKeyEvent(event) }

        // Filtering on ACTION_UP gives one callback per press, not one for the down and another
        // for the up.
        if (event.action == KeyEvent.ACTION_UP) {
            dispatchKeyCode(event.keyCode)
        }
    }

    override fun removeKeyEventListener(listener: DpadKeyListener) {
        listeners.remove(listener)
    }
}
