package encoding

import java.net.URLEncoder

/**
 * URL-encodes [value] as UTF-8; null gives an empty string.
 */
fun encodeUTF8(value: String?): String = URLEncoder.encode(value ?: "", "UTF-8")
