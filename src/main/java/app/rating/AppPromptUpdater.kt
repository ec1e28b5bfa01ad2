package app.rating

/**
 * Decides when to ask for a rating and asks its config's prompt handlers, in order, until one
 * handles it.
 */
abstract class AppPromptUpdater<C : PromptConfig> {
    abstract val config: C
    abstract fun setConfig(config: C)
    abstract fun promptNow(onComplete: (Boolean) -> Unit)
    abstract fun <T> getPref(key: String): T?
    abstract fun clearDown()
    abstract fun clearPrefs()
}
