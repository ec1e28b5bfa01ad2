/*
 * Base for prompt handlers: keeps PromptHandler's two calls abstract and adds a config typed by
 * the PromptHandlerConfig subtype that the subclass picks.
 */
package app.rating

import android.content.SharedPreferences

abstract class AbstractPromptHandler<UpdaterConfig : PromptHandlerConfig> : PromptHandler {

    abstract override fun  promptNow(preferences : SharedPreferences,callback : (success : Boolean)-> Unit)
    abstract override fun  clearDown()

    abstract var config : UpdaterConfig


}
