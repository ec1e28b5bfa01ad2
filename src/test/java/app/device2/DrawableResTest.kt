/*
 * Checks that DrawableRes ids resolve to resources with the expected entry names, and that each id
 * loads a drawable.
 */
package app.device2

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DrawableResTest {
    @Test
    fun tableIdsNameTheDrawablesOfTheAppsResources() {
        val res = RuntimeEnvironment.getApplication().resources
        // A library drawable, one of the app's own, and the one set in a static block.
        for ((name, id) in listOf("lb_ic_play" to DrawableRes.lb_ic_play, "play_button" to DrawableRes.play_button,
                "tv_button_highlight" to DrawableRes.tv_button_highlight)) {
            // A wrong id would name another resource here, or throw if it named none.
            assertEquals(name, res.getResourceEntryName(id))
            val drawable: Drawable? = ContextCompat.getDrawable(RuntimeEnvironment.getApplication(), id)
            assertNotNull(name, drawable)
        }
    }
}
