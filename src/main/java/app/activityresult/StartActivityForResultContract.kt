/*
 * Launches the caller's Intent exactly as given and wraps whatever result code and Intent come
 * back into an ActivityResult. It keeps the inherited null synchronous result.
 */
package app.activityresult

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

class StartActivityForResultContract : ActivityResultContract<Intent, ActivityResult>() {
    override fun createIntent(context: Context, input: Intent): Intent { return input }
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult { return ActivityResult(resultCode, intent)
    }

    companion object {
        const val EXTRA_ACTIVITY_OPTIONS_BUNDLE = "androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE"
    }
}
