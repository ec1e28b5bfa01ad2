/*
 * Describes an audio advert's media by URI and MIME type, with a hook to mark it loaded.
 */
package app.advert

import android.net.Uri

interface AdvertMedia {
    val ID: String?
    val mediaUri: Uri?
    val mimeType: String
    fun setAdvertLoaded()
}
