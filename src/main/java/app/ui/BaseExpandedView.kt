package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.viewmodel.BaseViewModel

/**
 * The child of an AIMExpandablePlayBar that shows while the bar is expanded (its full player);
 * the BindableFrameLayout child is the bar.
 */
abstract class BaseExpandedView<T : BaseViewModel> : FrameLayout {

    constructor(context: Context) : super(context) { init() }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init() }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) { init() }

    abstract fun bindLayout(viewModel: T)
    open fun init() {}
}
