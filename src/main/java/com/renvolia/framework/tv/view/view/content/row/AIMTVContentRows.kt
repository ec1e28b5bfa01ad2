package com.renvolia.framework.tv.view.view.content.row

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import device.R
import app.device2.findFirstAMTVFocusableChild
import app.ui.ViewModelRecyclerView
import app.ui.style.getActivity
import app.ui.style.getViewsByTag
import focus.TvFocusable
import ui.highlight.HighlightRowAdapter

/**
 * A horizontal content row that tracks its highlighted item and moves focus into and out of the row.
 */
@Suppress("MemberVisibilityCanPrivate", "unused")
abstract class AIMTVContentRows : ViewModelRecyclerView, ViewTreeObserver.OnGlobalFocusChangeListener {

    /**
     * The focusable view in this row that last had focus. It is kept when focus moves onto the row
     * itself and cleared when focus moves anywhere else outside the row.
     */
    protected var previousFocus: View? = null
    /**
     * Each read creates a new manager. Subclasses override it to choose their own manager, and
     * init reads it once.
     */
    protected open val contentRowLayoutManager: AIMTVContentRowBaseLinearLayoutManager?
        get() {
            return context?.let {
                AIMTVContentRowLinearLayoutManager(it, RecyclerView.HORIZONTAL, false)
            }
        }

    /**
     * Only acts when the row itself gains focus and the adapter is a HighlightRowAdapter. Focus is
     * then passed on, either into the highlighted item or to a configured neighbour.
     */
    protected open fun moveFocusOnKey(hasFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {

        fun moveToNextFocusableView(nextFocusableId: Int) {
            // The id is looked up across the whole activity. If no view is found, nothing happens
            // and focus stays on the row.
            val nextFocusedView = getActivity()?.findViewById<View?>(nextFocusableId)
            nextFocusedView?.requestFocus()
        }

        val adapter = adapter
        if (hasFocus && adapter is HighlightRowAdapter) {
            // If the last highlighted item has no laid-out holder, position 0 is used instead. If
            // neither has one, focus stays on the row.
            var holder = findViewHolderForAdapterPosition(adapter.getLastHighlightedPosition(context))
            if (holder == null) holder = findViewHolderForAdapterPosition(0)
            holder?.let { holder ->

                val currentFocus = holder.itemView.findFirstAMTVFocusableChild()

                // Focus moving left onto the child that already had it: hand it to the next-left view.
                if (previousFocus == currentFocus && direction == View.FOCUS_LEFT && nextFocusLeftId != View.NO_ID) {
                    moveToNextFocusableView(nextFocusLeftId)
                }
                // Focus moving up onto the child that already had it: hand it to the next-up view.
                else if (previousFocus == currentFocus && direction == View.FOCUS_UP && nextFocusUpId != View.NO_ID) {
                    moveToNextFocusableView(nextFocusUpId)
                }
                // Focus moving down onto the child that already had it: hand it to the next-down view.
                else if (previousFocus == currentFocus && direction == View.FOCUS_DOWN && nextFocusDownId != View.NO_ID) {
                    moveToNextFocusableView(nextFocusDownId)
                }
                else {
                    // Otherwise focus enters the row at the highlighted item's first focusable
                    // child.
                    currentFocus?.requestFocus(0)
                }
            }
        }
    }

    /**
     * Overload of [RecyclerView.onFocusChanged]
     * Calls [moveFocusOnKey] to move focus into the row, or on to the next view, when the row gains focus.
     *
     * @param gainFocus Whether View in focus or not.
     * @param direction Focus direction.
     * @param previouslyFocusedRect  view which has focus at the moment.
     */
    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        moveFocusOnKey(gainFocus, direction, previouslyFocusedRect)
    }

    /**
     * Overload of [ViewTreeObserver.OnGlobalFocusChangeListener.onGlobalFocusChanged]
     * Tracks which item of this row holds focus and reports it to the adapter.
     *
     * @param oldFocus The previously focused view, or null if there was no previous focus
     * @param newFocus The newly focused view, or null if there is no focus
     */
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        if (newFocus is TvFocusable) {
            // Finds the direct child that is newFocus or holds it, matched by the focus tag. A
            // direct child that is not a ViewGroup matches only when it is newFocus itself.
            val root = children.firstOrNull { view -> view == newFocus || (view as? ViewGroup)?.getViewsByTag(newFocus.getTag(R.id.focusable_tag_key), R.id.focusable_tag_key)?.firstOrNull() == newFocus }
            if (root != null) {
                // A child with no holder is ignored. The return still skips clearing
                // previousFocus.
                val containingViewHolder = findContainingViewHolder(root)
                containingViewHolder?.let {
                    previousFocus = newFocus
                    // adapterPosition can be NO_POSITION while adapter updates are pending.
                    notifyItemHighlighted(root, newFocus, it.adapterPosition)
                }
                return
            }
        }
        // Focus moving onto the row itself keeps previousFocus, which moveFocusOnKey needs in
        // order to tell that focus came from inside the row.
        if (newFocus != this) {
            previousFocus = null
        }
    }

    /**
     * The Notification sent to the [adapter] about the item that has just been focused.
     *
     * @param root The Direct View reference present in this recycler view.
     * @param item The element that has been focused, could be the root or a nested View.
     * @param pos The position of the focused item within the Adapter.
     */
    protected fun notifyItemHighlighted(root: View, item: View, pos: Int) {
        val adapter = adapter
        if (adapter is HighlightRowAdapter) adapter.onItemHighlighted(root, item, pos)
    }

    /**
     * Also works when no adapter is set. setContentRowAdapter calls it first, so the previous
     * adapter is always cleaned up before it is replaced.
     */
    open fun cleanUp() {
        viewTreeObserver.removeOnGlobalFocusChangeListener(this)
        contentRowAdapter?.cleanUp()
        contentRowAdapter = null
        this.adapter = null
    }

    private var contentRowAdapter: ViewModelRecyclerView.ViewModelAdapter<*>? = null

    fun setContentRowAdapter(adapter: ViewModelRecyclerView.ViewModelAdapter<*>?) {
        // Removing the listener here means the add below leaves exactly one registration.
        cleanUp()
        contentRowAdapter = adapter
        this.adapter = adapter

        // The listener is registered even when the adapter is null.
        viewTreeObserver.addOnGlobalFocusChangeListener(this)
    }

    /**
     * Initialisation routine called internally from the constructor.
     */
    override fun init() {
        super.init()

        layoutManager = contentRowLayoutManager
        isFocusable = true
        // The row takes focus before its children, so focus arriving from outside lands on the row
        // first. onFocusChanged then redirects it to an item or a neighbour.
        descendantFocusability = FOCUS_BEFORE_DESCENDANTS
    }

    /**
     * A standard view constructor that allows for this view to be created via Activity.setContentView.
     *
     * @param context the [Context]
     */
    constructor(context: Context) : super(context)

    /**
     * An optional add on to the standard view constructor that allows for this view to be created via Activity.setContentView.
     * Allows specifying a [AttributeSet] to customise the view.
     *
     * @param context the [Context]
     * @param attrs the customisation attributes
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Constructor that is called when inflating a view from XML. This is called
     * when a view is being constructed from an XML file, supplying attributes
     * that were specified in the XML file.
     *
     * The method is called by the LayoutInflater when the object is created from the XML file.
     *
     * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a reference to a style resource that supplies default values for the view. Use 0 to not look for defaults.
     */
    @Suppress("ConstantConditionIf")
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

}
