/*
 * Gives empty bodies for the DpadKeyListener callbacks, so a subclass overrides only the key
 * events it needs.
 */
package input.keys

import android.view.KeyEvent
import input.keys2.DpadKeyListener

open class KeyEventAdapter : DpadKeyListener {

    override fun onBack() {

    }

    override fun onButtonSelect() {

    }

    override fun onDPadDown() {

    }

    override fun onDPadLeft() {

    }

    override fun onDPadRight() {

    }

    override fun onDPadUp() {

    }

    override fun onEnter() {
    }

    override fun onDispatchKeyEvent(event: KeyEvent) {

    }
}
