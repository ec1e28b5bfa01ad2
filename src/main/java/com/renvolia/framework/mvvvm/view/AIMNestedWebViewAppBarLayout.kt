/*
 * App bar layout whose behavior tells the scrolling view whether its top edge has reached the
 * toolbar's bottom, then lets the standard app bar behavior handle the nested pre-scroll.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.CollapseToolbarListener
import com.google.android.material.appbar.AppBarLayout

class AIMNestedWebViewAppBarLayout : AIMAppBarLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Returned by getBehavior, so the coordinator layout attaches this behavior instead of the
     * default one.
     */
    private val behavior = Behavior()
    override fun getBehavior(): CoordinatorLayout.Behavior<AppBarLayout> = behavior

    open class Behavior : AppBarLayout.Behavior() {

        private var toolbar: Toolbar? = null
        /**
         * Depth-first search in child order; the first toolbar found at any depth ends the scan.
         */
        private fun findToolbar(viewGroup: ViewGroup): Toolbar? {
            var toolbar: Toolbar? = null
            var i = 0
            val count = viewGroup.childCount
            while (i < count && toolbar == null) {
                val child = viewGroup.getChildAt(i)
                when {
                    child is Toolbar -> toolbar = child
                    child is ViewGroup -> toolbar = findToolbar(child)
                }
                i++
            }
            return toolbar
        }

        override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
            // The found toolbar is cached; while none exists, the search repeats on each call and
            // the method returns before the base behavior runs.
            if ((toolbar ?: findToolbar(child).also { toolbar = it }) == null) {
                return
            }

            val toolBarPositionY = IntArray(2)
            toolbar?.getLocationOnScreen(toolBarPositionY)

            val webViewLocation = IntArray(2)
            (target).getLocationOnScreen(webViewLocation)

            val toolbarRectBottom = (toolBarPositionY[1] + (toolbar?.height ?: 0))

            val webViewLocationInAppBar = IntArray(2)
            val webViewBottom = webViewLocation[1]

            child.getLocationOnScreen(webViewLocationInAppBar)

            // The target must implement CollapseToolbarListener, or this cast throws.
            val t = target as CollapseToolbarListener
            // All values are screen Y: a toolbar at 100 with height 56 ends at 156, so a target
            // top at 150 reports true and one at 160 reports false; dy is passed on as is.
            if (webViewBottom <= toolbarRectBottom) {
                t.onChangeCollapseToolbar(true, dy)
            } else if (!(webViewBottom <= toolbarRectBottom)) {
                t.onChangeCollapseToolbar(false, dy)
            }

            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
    }
}
