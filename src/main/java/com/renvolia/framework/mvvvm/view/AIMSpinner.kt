/*
 * Spinner with a selection listener interface that nothing here calls; every constructor ends by
 * calling init, whose body is empty.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

@SuppressWarnings("unused")
class AIMSpinner : AppCompatSpinner {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Public, so callers can run it again after construction; setup placed here runs from all
     * three constructors.
     */
    fun init() {

    }

    /**
     * Interface for spinner selection listeners
     */
    @SuppressWarnings("unused")
    interface OnSpinnerSelectionListener {
        fun onItemSelected(position: Int, id: Long)
        fun onNothingSelected()
    }


}
