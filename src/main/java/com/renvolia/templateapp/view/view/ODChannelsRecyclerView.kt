/*
 * Channel list that holds at most one channel adapter. setAdapter releases the previous adapter
 * through cleanUp before installing the new one. Unlike the other lists here, this class sets no
 * layout manager itself.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import app.ui.ViewModelRecyclerView
import channels.ChannelAdapter as ChannelsAdapter

class ODChannelsRecyclerView : ViewModelRecyclerView {

    private var currentAdapter: ChannelsAdapter? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun cleanUp() {
        // The adapter's own cleanUp runs before both references are cleared, so calling this twice
        // is harmless.
        currentAdapter?.let {
            it.cleanUp()
            currentAdapter = null
        }
        adapter = null
    }

    fun setAdapter(adapter: ChannelsAdapter) {
        cleanUp()
        currentAdapter = adapter
        super.setAdapter(this.currentAdapter)

    }

}
