/*
 * Metadata for one downloaded item that implements downloads.ContentMetadata by storing each
 * constructor argument in a matching read-only property.
 */
package app.download3

import java.io.Serializable
import java.util.HashMap

class DownloadMetadata(id: String,
                       title: String? = "",
                       description: String? = "",
                       thumbnailUri: String? = null,
                       extras: HashMap<String, Serializable>? = null,
                       uriForContent: String?,
                       downloadedFileUrl: String
) : downloads.ContentMetadata {

    override val id: String = id
    override val title: String? = title
    override val description: String? = description
    override val thumbnailUri: String? = thumbnailUri
    override val extras: HashMap<String, Serializable>? = extras
    override val uriForContent: String? = uriForContent
    /**
     * The parameter downloadedFileUrl is exposed under the interface name downloadFileUrl.
     */
    override val downloadFileUrl: String = downloadedFileUrl

    /**
     * Omits id and downloadFileUrl, so two items for different files can print the same.
     */
    override fun toString(): String = "DownloadMetadata(title=$title, description=$description, thumbnailUri=$thumbnailUri, extras=$extras, uriForContent=$uriForContent)"

}
