package playerexo

import android.content.Context

/**
 * Holds the application context that a [uu.PlayerHelper] builds its ExoPlayer with when its caller
 * passes none.
 */
object ExoPlayerModule {
    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context
    }
}
