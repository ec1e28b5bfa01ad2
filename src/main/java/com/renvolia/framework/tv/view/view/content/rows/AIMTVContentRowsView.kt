/*
 * A vertical RecyclerView of content rows that can be paired with a header view found in its
 * parent. On attach it looks up the header, measures it, and passes its height to the layout
 * manager as extra layout space. setContentRowsAdapter registers a global focus listener and
 * cleanUp removes it. When focus lands in the row at adapter position 0, the header and this list
 * slide back to their resting place. Focus in any other row slides both up by the header's height.
 */
package com.renvolia.framework.tv.view.view.content.rows

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import app.device2.R
import app.ui.ViewModelRecyclerView
import app.ui.ViewModelRecyclerView.ViewModelAdapter
import app.ui.style.getViewsByTag
import app.ui.style.getViewsByType
import com.renvolia.framework.tv.view.view.content.row.AIMTVContentRows
import focus.TvFocusable
import header.ContentRowsHeader
import logging.Logger
import java.lang.ref.WeakReference

open class AIMTVContentRowsView : ViewModelRecyclerView, ViewTreeObserver.OnGlobalFocusChangeListener {

    /**
     * Set only from the crHeaderView attribute. The default of -1 means no header is looked up.
     */
    private var headerViewId = -1
    /**
     * A weak reference, so this view does not keep the header alive. Once the reference is
     * cleared, showHeader and hideHeader do nothing.
     */
    private var headerRef: WeakReference<out View?> = WeakReference(null)
    /**
     * Starts true because neither view is translated at first. It lets repeated focus changes
     * within the same row skip the animation.
     */
    private var headerShown : Boolean = true

    /**
     * Kept so cleanUp can call the adapter's own cleanUp before detaching it.
     */
    private var contentRowsAdapter: ViewModelAdapter<*>? = null

    constructor(context: Context) : super(context)
    /**
     * Only this constructor reads the styled attributes. The other constructors leave headerViewId
     * at -1, so no header is paired.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        context.obtainStyledAttributes(attrs, R.styleable.AIMTVContentRows, 0, 0).apply {
            readAttributes(this, context)
            this.recycle()
        }
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun readAttributes(array: TypedArray, context: Context) {
        headerViewId = array.getResourceId(R.styleable.AIMTVContentRows_crHeaderView, -1)
    }

    /**
     * Subclasses can supply their own manager through getContentRowLayoutManager.
     * onAttachedToWindow casts it to AIMTVContentRowsBaseLinearLayoutManager to set the header
     * height.
     */
    override fun init() {
        layoutManager = getContentRowLayoutManager()
    }

    protected open fun getContentRowLayoutManager(): AIMTVContentRowsBaseLinearLayoutManager? {
        return context?.let { AIMTVContentRowsLinearLayoutManager(it, VERTICAL, false) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resource ids are positive, so the -1 default, or any unset value, skips the header
        // lookup.
        if (headerViewId <= 0) return
        (parent as? ViewGroup)?.let { vg ->
            var headerView: View? = null
            // findViewById searches the parent's whole subtree. A match that isn't a
            // ContentRowsHeader is logged and treated as having no header, which gives a height of
            // 0.
            vg.findViewById<View?>(headerViewId)?.let { v ->
                if (v is ContentRowsHeader) headerView = v
                else Logger.w(
                    this, "${Logger.getLogFriendlyName(v)} " +
                            "must implement ${ContentRowsHeader::class.java.simpleName} " +
                            "to be assigned to this " +
                            "${AIMTVContentRowsView::class.java.simpleName} view"
                )
            }
            headerRef = WeakReference(headerView)
            (layoutManager as AIMTVContentRowsBaseLinearLayoutManager).crHeaderHeight = if (headerView != null) {
                // A MeasureSpec of 0 is UNSPECIFIED, so the header reports its natural height even
                // before it has been laid out.
                headerView!!.measure(0, 0)
                headerView!!.measuredHeight
            } else 0
        }
    }

    /**
     * The first lookup only accepts a TvFocusable that is the first view in this hierarchy
     * carrying its own focusable tag. The row containing it then decides whether the header shows
     * or hides.
     */
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        if (newFocus is TvFocusable && getViewsByTag(
                newFocus.getTag(R.id.focusable_tag_key),
                R.id.focusable_tag_key
            ).firstOrNull() == newFocus
        ) {
            val rows = getViewsByType(AIMTVContentRows::class.java)
            findContainingViewHolder(
                rows[findFocusableIndex(newFocus, rows)]
            )?.let { crHolder ->
                if (crHolder.adapterPosition == 0) showHeader() else hideHeader()
            }
        }
    }

    /**
     * Scans the rows in order and returns the index of the first row whose tag lookup yields this
     * exact view, or NO_POSITION if none does.
     */
    private fun findFocusableIndex(focusable: View, rows: List<AIMTVContentRows>): Int {
        for (i in 0 until rows.size) {
             if(rows[i].getViewsByTag(focusable.getTag(R.id.focusable_tag_key), R.id.focusable_tag_key).firstOrNull() == focusable)
                 return i
        }
        return RecyclerView.NO_POSITION
    }

    private fun hideHeader() {
        Logger.d(this, "hideHeaderIfPresent")
        if(!headerShown) {
            Logger.d(this, "header is already hidden")
            return
        }
        // Both views animate to -height over 175 ms. For a 120 px header, the header and the list
        // both end at translationY -120, so the list moves into the header's space. A single-value
        // ObjectAnimator starts from the current translation, so reversing partway through
        // continues smoothly.
        headerRef.get()?.also { header ->
            AnimatorSet().apply {
                // Header animator
                val headerAnimator = ObjectAnimator.ofFloat(header, "translationY", - header.height.toFloat())
                // Content Rows animator
                val crAnimator = ObjectAnimator.ofFloat(this@AIMTVContentRowsView, "translationY", - header.height.toFloat())
                playTogether(headerAnimator, crAnimator)
                duration = 175
                start()
                // The flag flips when the animation starts, not when it ends. If the header
                // reference is gone, the flag stays as it was.
                headerShown = false
            }
        }
    }

    private fun showHeader() {
        Logger.d(this, "showHeaderIfPresent")
        if (headerShown) {
            Logger.d(this, "header is already shown")
            return
        }
        // Brings both translations back to 0, undoing hideHeader.
        headerRef.get()?.also { header ->
            AnimatorSet().apply {
                // Header animator
                val headerAnimator = ObjectAnimator.ofFloat(header, "translationY", 0f)
                // Content Rows animator
                val crAnimator = ObjectAnimator.ofFloat(this@AIMTVContentRowsView, "translationY", 0f)
                playTogether(headerAnimator, crAnimator)
                duration = 175
                start()
                headerShown = true
            }
        }
    }

    open fun setContentRowsAdapter(adapter: ViewModelAdapter<*>?) {
        // Clearing first releases the previous adapter and removes the listener, so it is never
        // registered twice.
        cleanUp()
        contentRowsAdapter = adapter
        setAdapter(adapter)
        viewTreeObserver.addOnGlobalFocusChangeListener(this)
    }

    fun cleanUp() {
        contentRowsAdapter?.cleanUp()
        contentRowsAdapter = null
        adapter = null
        // This view must stay registered as a focus listener only while an adapter is set.
        viewTreeObserver.removeOnGlobalFocusChangeListener(this)
    }
}
