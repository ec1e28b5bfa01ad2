// Stand-in for the rating framework's Google Play in-app review handler (store SDK wrapper the tree
// lacks): no review flow is available here, so every prompt reports unhandled and AppRater moves on
// to its next handler.
package googleplay

import android.content.Context
import android.content.SharedPreferences
import app.rating.AbstractPromptHandler
import app.rating.PromptHandlerConfig

object GooglePlayRater : AbstractPromptHandler<PromptHandlerConfig>() {
    override var config: PromptHandlerConfig = object : PromptHandlerConfig() {}

    fun init(context: Context) {}

    override fun promptNow(preferences: SharedPreferences, callback: (success: Boolean) -> Unit) = callback(false)

    override fun clearDown() {}
}
