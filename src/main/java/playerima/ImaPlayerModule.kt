package playerima

import android.content.Context

/**
 * The IMA ads loader module. ExoPlayer's IMA extension is not on the class path, so it only keeps
 * the context and no IMA ads loader is ever attached.
 */
object ImaPlayerModule {
    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context
    }
}
