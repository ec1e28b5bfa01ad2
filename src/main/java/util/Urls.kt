package util

import java.net.URL

/**
 * Whether the URL's path (query and fragment aside) ends with the extension, in any case.
 */
fun URL.hasExtension(extension: String): Boolean = path.endsWith(".$extension", ignoreCase = true)
