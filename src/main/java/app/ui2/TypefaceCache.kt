package app.ui2

import android.content.Context
import android.graphics.Typeface

object TypefaceCache {

    private val typefaces = HashMap<String, Typeface>()

    /**
     * Loads assets/fonts/<fontName>. On any failure nothing is cached, and getTypeface returns
     * null for that name.
     */
    fun addTypeface(context: Context, fontName: String) {
        try {
            val newTypeface = Typeface.createFromAsset(
                context.assets,
                "fonts/$fontName"
            )
            if (newTypeface != null)
                typefaces[fontName] = newTypeface
        } catch (ignored : Exception) {
            // might happen if, for example, there is no typeface
            // file by that name
        }
    }

    fun getTypeface(fontName: String): Typeface? {
        return typefaces[fontName]
    }
}
