/*
 * Abstract FrameLayout base whose three constructors each call init() after the superclass
 * constructor; subclasses fill their views from a BaseViewModel subtype through bindLayout.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.viewmodel.BaseViewModel

abstract class BindableFrameLayout<T : BaseViewModel> : FrameLayout {

    constructor(context: Context) : super(context) { init() }

    abstract fun bindLayout(viewModel: T)
    open fun init() {}

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

}
