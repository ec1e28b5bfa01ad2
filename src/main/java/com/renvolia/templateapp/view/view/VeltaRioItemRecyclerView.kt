/*
 * Gets its adapter from a FeatureAdapterProvider and keeps the provider, not the adapter. The
 * adapter is built with this view's context and the caller's lifecycle owner. setVeltaRioAdapter
 * runs cleanUp first, so the previous provider is cleaned up and the view unbound before the new
 * adapter is set.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import app.ui.ViewModelRecyclerView
import app.ui.binding.FeatureAdapterProvider

class VeltaRioItemRecyclerView : ViewModelRecyclerView {

    private var factory: FeatureAdapterProvider? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun cleanUp() {
        factory?.cleanUp()
        factory = null
        adapter = null
    }

    override fun init() {
        super.init()
        isNestedScrollingEnabled = false
    }

    fun setVeltaRioAdapter(factory: FeatureAdapterProvider, lifecycleOwner: LifecycleOwner) {
        cleanUp()
        this.factory = factory
        val context = getContext()
        adapter = factory.getAdapter(context, lifecycleOwner)
    }

}
