/*
 * Callbacks that PlaybarControlsViewModel forwards its left and right custom-button taps to.
 */
package app.playbar2

interface CustomButtonListener {
    fun onLeftCustomButton()
    fun onRightCustomButton()
}
