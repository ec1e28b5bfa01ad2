/*
 * Declares prompting with a Boolean callback, clearing, and a preference lookup whose return type
 * the caller chooses.
 */
package app.rating

interface PromptManager {
    fun clearDown()
    fun clearPrefs()
    fun <T> getPref(key: String): T
    fun promptNow(callback: (success: Boolean) -> Unit)
}
