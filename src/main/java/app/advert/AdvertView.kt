/*
 * Abstract FrameLayout base for advert views; its three constructors mirror the standard View
 * constructors, so a subclass can be built in code or inflated from XML. Subclasses implement
 * loading, listener registration and teardown through clearDown.
 */
package app.advert

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class AdvertView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    abstract fun loadAdvert()
    abstract fun addAdvertListener(listener: AdvertListener)
    abstract fun removeAdvertListener(listener: AdvertListener)
    abstract fun clearDown()
}
