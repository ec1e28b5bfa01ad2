/*
 * Each of the three constructors hands its arguments unchanged to FloatingActionButton: context
 * alone for code, context plus XML attributes as layout inflation passes them, and those plus a
 * default style attribute.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Adds no behaviour; every constructor passes straight to FloatingActionButton.
 */
class AIMFloatingActionButton : FloatingActionButton {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
