/*
 * Base for prompt managers: keeps PromptManager's calls abstract and adds a config typed by the
 * PromptConfig subtype that the subclass picks.
 */
package app.rating

abstract class AbstractUpdater<UpdaterConfig : PromptConfig> : PromptManager {

    abstract override fun clearPrefs()
    abstract override fun <T> getPref(key : String) : T
    abstract override  fun promptNow(callback : (success:Boolean)->Unit)
    abstract override fun clearDown()

    abstract var config : UpdaterConfig
}
