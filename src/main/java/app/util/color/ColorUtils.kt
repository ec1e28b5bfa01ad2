package app.util.color

import android.graphics.Color
import java.security.MessageDigest

object ColorUtils {

    /**
     * Parses "#RRGGBB" or "#AARRGGBB" (the "#" may be left out). A null, empty or unreadable
     * colour gives black.
     */
    @JvmStatic
    fun toColor(color: String?): Int {
        if (color.isNullOrBlank()) return Color.BLACK
        return try {
            Color.parseColor(if (color.startsWith("#")) color else "#$color")
        } catch (e: IllegalArgumentException) {
            Color.BLACK
        }
    }

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    @JvmStatic
    fun md5(value: String) = digest("MD5", value)

    /** Lower-case hex SHA-1 of the UTF-8 bytes. */
    @JvmStatic
    fun sha1(value: String) = digest("SHA-1", value)

    @JvmStatic
    fun safeStringCompare(first: String?, second: String?) = first == second

    private fun digest(algorithm: String, value: String) =
        MessageDigest.getInstance(algorithm).digest(value.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}

fun String.toColor() = ColorUtils.toColor(this)
