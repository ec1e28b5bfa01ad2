/*
 * Holds ordered notification buttons and the indexes of the buttons shown in the compact
 * notification view.
 */
package media.playback

import java.util.ArrayList

interface NotificationButtons {
    val buttons: ArrayList<NotificationButton>
    val compactViewButtonIndexes: IntArray
    fun addButton(action: String, name: String, imageResourceId: Int, index: Int)
    fun clearButtons()
}
