package ui.banner

/**
 * A [ActionItem] containing an icon, a title and functionality
 * */
class ActionItem(
    val iconRes: Int,
    val actionTitle: String,
    val actionType: ActionType,
    var function: (() -> Unit)? = null,
) {
    interface ActionType

    /**
     * Clears the action after the first call, so it runs at most once.
     */
    fun execute() {
        this.function?.invoke()
        this.function = null
    }
}
