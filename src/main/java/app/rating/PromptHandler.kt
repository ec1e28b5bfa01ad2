/*
 * Declares a prompt call that takes SharedPreferences and reports a Boolean result through a
 * callback, plus clearDown.
 */
package app.rating

import android.content.SharedPreferences

interface PromptHandler{

    fun promptNow(preferences: SharedPreferences, callback : (success : Boolean)->Unit)
    fun clearDown()

}
