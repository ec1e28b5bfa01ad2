/*
 * A button whose typeface comes from a font name in its layout attributes. The constructors that
 * take attributes read the AimButton_buttonFont value, falling back to android:tag, recycle the
 * typed array, and then resolve the name. After every @ is stripped, a string resource with that
 * name supplies the font name; if there is none, the name itself is used. TypefaceCache provides
 * the typeface, and the context-only constructor keeps the default.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import app.binding.R.styleable as StyleableAttrs
import app.ui2.TypefaceCache

/**
 * AIMButton
 */
@Suppress("unused")
open class AimButton : AppCompatButton {

    private fun readFontAttr(typedArray: TypedArray, attrs: AttributeSet): String? {
        var font = typedArray.getString(StyleableAttrs.AimButton_buttonFont)
        // The result is null when neither the font attribute nor the tag is set, which leaves the
        // typeface untouched.
        font = if (font != null) font else attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "tag")
        return font
    }

    private fun setTypefaceFromAttr(font: String?) {
        if (font != null) {
            try {
                // Every @ is removed, not only a leading one; e.g. "@myFont" becomes "myFont",
                // which is then looked up as a string resource in this package.
                val fontID = font.replace("@", "")
                val textId: Int = context.resources.getIdentifier(fontID, "string", context.packageName)
                // Does string ID exist? If not, use the value itself as the font name
                if (textId == 0) setTypeface(TypefaceCache.getTypeface(fontID))
                else {
                    val fontFromId = context.getString(textId)
                    setTypeface(TypefaceCache.getTypeface(fontFromId))
                }
            } catch (e: Resources.NotFoundException) {
                // A missing resource is only logged, and the button keeps its current typeface.
                e.printStackTrace()
            }
        }
    }

    /**
     * Constructor
     *
     * @param context [Context]
     * @param attrs [AttributeSet]
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        val typedArray = context?.obtainStyledAttributes(attrs, StyleableAttrs.AimButton, defStyle, 0)
        val font = readFontAttr(typedArray!!, attrs)
        // The font string has already been read out, so the array can be recycled before the
        // typeface is applied.
        typedArray.recycle()
        setTypefaceFromAttr(font)
    }

    /**
     * Constructor
     *
     * @param context [Context]
     * @param attrs [AttributeSet]
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.AimButton, 0, 0)
        val font = readFontAttr(typedArray, attrs)
        typedArray.recycle()
        setTypefaceFromAttr(font)
    }

    /**
     * Constructor
     *
     * @param context [Context]
     */
    constructor(context: Context) : super(context)

}
