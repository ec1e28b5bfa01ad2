/*
 * Saves the serialized LastKnownService into the given SharedPreferences under one key, writing
 * asynchronously through apply.
 */
package app.player3

import android.content.SharedPreferences
import com.renvolia.framework.player.LastKnownService

fun LastKnownService.toSettings(settings: SharedPreferences) {
    val editor = settings.edit()
    editor.putString("last_known_service", serialize())
    editor.apply()
}
