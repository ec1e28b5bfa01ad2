/*
 * Radio button that applies a typeface named in XML, read from the radFont styleable attribute or,
 * failing that, from android:tag. A name matching a string resource is replaced by that resource's
 * value before TypefaceCache is asked; otherwise the name itself is used. The one-argument
 * constructor applies no font.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import app.binding.R.styleable as StyleableAttrs
import app.ui2.TypefaceCache

class AIMRadioButton : AppCompatRadioButton {

    /**
     * Both attribute constructors repeat this lookup and differ only in passing defStyle, so
     * changes belong in both.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val fontName = context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.AIMRadioButton,
            0,
            0
        ).run {
            val str = getString(StyleableAttrs.AIMRadioButton_radFont)
            recycle()
            str
        } ?: attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "tag")?.let { it } ?: return
        try {
            // getIdentifier returns 0 when no string resource has this name, which selects the
            // plain-name branch.
            val font = fontName.replace("@", "")
            val id = context.resources.getIdentifier(font, "string", context.packageName)
            typeface = if (id != 0) {
                TypefaceCache.getTypeface(context.getString(id))
            } else {
                TypefaceCache.getTypeface(font)
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        val fontName = context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.AIMRadioButton,
            defStyle,
            0
        ).run {
            val str = getString(StyleableAttrs.AIMRadioButton_radFont)
            recycle()
            str
        } ?: attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "tag")?.let { it } ?: return
        try {
            val font = fontName.replace("@", "")
            val id = context.resources.getIdentifier(font, "string", context.packageName)
            typeface = if (id != 0) {
                TypefaceCache.getTypeface(context.getString(id))
            } else {
                TypefaceCache.getTypeface(font)
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
    }

    constructor(context: Context) : super(context)

}
