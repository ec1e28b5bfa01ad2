/*
 * Toolbar with no added behavior; @JvmOverloads generates the one-, two- and three-argument
 * constructors used by Java callers and XML inflation.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

class AIMToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(
    context,
    attrs,
    defStyleAttr
)
