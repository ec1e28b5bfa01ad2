/*
 * Search view that forwards query text events to one SearchListener given through setListener, and
 * offers helpers to color and set a font on the search text field and to tint an icon. While
 * attached it is its own query listener; on detach both registrations are dropped.
 */
package com.renvolia.framework.mvvvm.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import app.ui.SearchListener
import app.ui2.TypefaceCache
import app.util.drawable.DrawableTint

class AIMSearchView : SearchView, SearchView.OnQueryTextListener {

    private var queryListener: SearchListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    @SuppressLint("ClickableViewAccessibility")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setOnQueryTextListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setOnQueryTextListener(null)
        // Because the listener is cleared here, a view that is detached and attached again must be
        // given it again through setListener.
        queryListener = null
    }

    /**
     * With no listener both callbacks return false, leaving SearchView to its default handling.
     */
    override fun onQueryTextChange(newText: String): Boolean =
        queryListener?.let { it.onQueryTextChange(newText) } ?: false

    override fun onQueryTextSubmit(query: String): Boolean =
        queryListener?.let { it.onQueryTextSubmit(query) } ?: false

    fun setListener(listener: SearchListener?) {
        queryListener = listener
    }

    fun styleAutoComplete(
        complete: SearchView.SearchAutoComplete?,
        color: Int,
        fontName: String?
    ) {
        if (complete == null) return
        // The color applies even when fontName is null; the font is looked up as a string resource
        // name with "@" removed, and used as is when no resource matches.
        complete.setTextColor(color)
        val context = complete.context
        if (fontName == null) return
        val font = fontName.replace("@", "")
        val id =
            context.resources.getIdentifier(font, "string", context.packageName)
        if (id == 0) {
            complete.typeface = TypefaceCache.getTypeface(font)
        } else {
            complete.typeface = TypefaceCache.getTypeface(
                context.getString(id)
            )
        }
    }

    fun styleImageViewFor(imageView: ImageView?, color: Int) {
        if (imageView == null) {
            return
        }
        val drawable = imageView.drawable
        DrawableTint.color(drawable, color)
    }
}
