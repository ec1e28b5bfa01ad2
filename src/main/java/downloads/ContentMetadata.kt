package downloads

import java.io.Serializable
import java.util.HashMap

/**
 * What is kept about a downloaded item: where its file and thumbnail are, and its own extras.
 */
interface ContentMetadata : Serializable {
    val id: String
    val title: String?
    val description: String?
    val thumbnailUri: String?
    val extras: HashMap<String, Serializable>?
    val uriForContent: String?
    val downloadFileUrl: String
}
