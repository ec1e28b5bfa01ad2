/*
 * Tab layout that can choose its tab mode from the available width, turned on by the
 * autoAdjustTabMode attribute or by calling autoAdjustTabModeForContainer. It first switches to
 * scrollable mode, then after layout compares the children's measured widths with the parent's and
 * uses fixed, full-width tabs when they fit.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.children
import app.binding.R.styleable as StyleableAttrs
import com.google.android.material.tabs.TabLayout

class AIMTabLayout : TabLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.AIMTabLayout,
            0,
            0
        )

        applyAutoAdjustAttribute(typedArray)

        typedArray.recycle()
    }


    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {

        val typedArray = context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.AIMTabLayout,
            defStyle,
            0
        )

        applyAutoAdjustAttribute(typedArray)

        typedArray.recycle()
    }

    private fun applyAutoAdjustAttribute(typedArray: TypedArray) {
        val autoAdjustTabMode =
            typedArray.getBoolean(StyleableAttrs.AIMTabLayout_autoAdjustTabMode, false)
        if (autoAdjustTabMode) autoAdjustTabModeForContainer()
    }

    fun autoAdjustTabModeForContainer() {
        tabMode = TabLayout.MODE_SCROLLABLE
        // Posting waits until measured widths exist; the choice is made once and not repeated when
        // sizes change later.
        post { adjustTabModeToWidth(this@AIMTabLayout) }
    }

    private fun adjustTabModeToWidth(tabLayout: AIMTabLayout) {
        if (tabLayout.parent !is ViewGroup) {
            return
        }

        val parent = tabLayout.parent as ViewGroup
        var totalTabLayoutWidth = 0
        tabLayout.children.forEach { totalTabLayoutWidth += it.measuredWidth }
        val parentWidth = parent.measuredWidth

        // A parent 1080 px wide with children totaling 900 px gets fixed tabs stretched to match
        // the parent; at 1200 px the tabs keep scrolling.
        if (parentWidth >= totalTabLayoutWidth) {
            val layoutParams = tabLayout.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            tabLayout.layoutParams = layoutParams
            tabLayout.tabMode = TabLayout.MODE_FIXED
            tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        } else {
            tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        }
    }
}
