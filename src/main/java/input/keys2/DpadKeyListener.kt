/*
 * Callbacks for directional-pad, select, back and enter key input, registered through
 * KeyListenerRegistry.
 */
package input.keys2

import android.view.KeyEvent

interface DpadKeyListener {
    fun onBack()
    fun onButtonSelect()
    fun onDispatchKeyEvent(event: KeyEvent)
    fun onDPadDown()
    fun onDPadLeft()
    fun onDPadRight()
    fun onDPadUp()
    fun onEnter()
}
