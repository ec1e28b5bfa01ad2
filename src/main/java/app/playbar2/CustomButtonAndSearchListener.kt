/*
 * Callbacks that CustomButtonsViewModel forwards its two custom-button taps and its search action
 * to.
 */
package app.playbar2

interface CustomButtonAndSearchListener {
    fun onLeftCustomButton()
    fun onRightCustomButton()
    fun onSearch()
}
