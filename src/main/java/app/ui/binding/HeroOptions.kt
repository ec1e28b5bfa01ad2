/*
 * Holds the hero's inline option buttons and its overflow actions.
 */
package app.ui.binding

class HeroOptions(
    val optionButtons: List<ItemAction>,
    val overFlowButtons: List<ItemAction>
)
