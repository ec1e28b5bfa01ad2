/*
 * Extension functions that restyle the inner views of an AIMSearchView, looked up by id, and
 * attach a SearchListener through setListener. The Int overload passes each icon to
 * styleImageViewFor and colours the query text. It also sets a fixed gray on the hint and the
 * plate background. The String overload passes the query field, a hint colour and the text to
 * styleAutoComplete.
 */
@file:JvmName("SearchViewStylesKt")

package app.ui

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import app.binding.R.color as ColorResources
import app.resources.ViewIds
import app.util.drawable.DrawableTint
import com.renvolia.framework.mvvvm.view.AIMSearchView

/**
 * A null colour leaves the view unchanged. The icons and query text use textColor, while the hint
 * and plate always use the gray resource.
 */
fun AIMSearchView.setText(textColor: Int?) {
    if (textColor == null) {
        return
    }

    val imageResIds = listOf(
        ViewIds.search_button,
        ViewIds.search_go_btn,
        ViewIds.search_close_btn,
        ViewIds.search_voice_btn,
        ViewIds.search_mag_icon,
    )

    imageResIds.forEach { resId ->
        styleImageViewFor(findViewById<ImageView>(resId), textColor)
    }

    val hintTextColor = ContextCompat.getColor(context, ColorResources.gray_808080)
    val searView = findViewById<SearchView.SearchAutoComplete>(ViewIds.search_src_text).apply {
        setHintTextColor(hintTextColor)
    }

    // The search plate is looked up as nullable, so a layout without it is skipped instead of
    // failing.
    findViewById<View?>(androidx.appcompat.R.id.search_plate)?.let { searchPlate ->
        searchPlate.background?.apply {
            DrawableTint.color(this, hintTextColor)
        }
    }

    searView.setTextColor(textColor)
}

fun AIMSearchView.setText(text: String?) {
    if (text == null) {
        return
    }

    val autoComplete = findViewById<SearchView.SearchAutoComplete>(ViewIds.search_src_text)
    // Uses the platform's darker_gray, not the gray resource used by the Int overload.
    val hintTextColor = ContextCompat.getColor(context, android.R.color.darker_gray)

    styleAutoComplete(autoComplete, hintTextColor, text)
}

fun AIMSearchView.addListener(listener: SearchListener?) {
    setListener(listener)
}
