package search

import app.viewmodel.BaseViewModel

/**
 * The look of a page's search box: accent colour, font, hint, and whether it starts as an icon
 * (not focused).
 */
class SearchViewModel : BaseViewModel() {
    var accent: Int? = null
    var font: String? = null
    var queryHint: String? = null
    var iconifiedByDefault: Boolean? = null

    fun init(accent: Int?, focused: Boolean, hint: String?) {
        this.accent = accent
        this.iconifiedByDefault = !focused
        this.queryHint = hint
    }
}
