package strings

import app.util.color.ColorUtils

fun String.md5() = ColorUtils.md5(this)

/** Drops the HTML tags and trims; entities are left as they are. */
fun String.stripHtml() = replace(Regex("<[^>]*>"), "").trim()
