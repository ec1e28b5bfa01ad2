package app.ui

/**
 * A scrolling view under AIMNestedWebViewAppBarLayout: it hears whether its top has reached the
 * toolbar's bottom (collapsed) on each nested scroll, with the scroll step dy.
 */
interface CollapseToolbarListener {
    fun onChangeCollapseToolbar(collapsed: Boolean, dy: Int)
}
