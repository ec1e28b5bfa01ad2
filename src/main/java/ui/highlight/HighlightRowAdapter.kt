package ui.highlight

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.RowSection
import app.ui.ViewModelRecyclerView

/**
 * [ViewModelRecyclerView.ViewModelAdapter] that caches the last highlighted position for each row.
 * */
abstract class HighlightRowAdapter<VH : ViewModelRecyclerView.ViewModelHolder<*>>(
    open val row: RowSection<*>
) : ViewModelRecyclerView.ViewModelAdapter<VH>() {

    private var recyclerView: RecyclerView? = null
    /**
     * Null until the first read or highlight; after that the stored value is never read again for
     * this adapter.
     */
    private var cachedPosition: Int? = null

    /**
     * Gets the last highlighted position for this row
     *
     * @param context [Context] to use for retrieving the position
     * @return [Int] adapter position that was last highlighted
     * */
    fun getLastHighlightedPosition(context: Context) = cachedPosition ?: Companion.getLastHighlightedPosition(context, row.ID).also { cachedPosition = it }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Stores the highlighted position and adjusts the right padding of the attached [RecyclerView]
     *
     * @param root [View] that was highlighted
     * @param item [View] inside the root [View] that was highlighted
     * @param position [Int] adapter's position that was highlighted
     * */
    open fun onItemHighlighted(root: View, item: View, position: Int) {
        cachedPosition = position
        val context = root.context
        Companion.setLastHighlightedPosition(context, position, row.ID)
        // Padding is only changed once an attached RecyclerView has been recorded; the position is
        // stored either way.
        recyclerView?.also {
            val halfScreen = it.context.resources.displayMetrics.widthPixels / 2
            val halfScrollSnapItemSize = root.measuredWidth / 2
            // For example, a 1080 px wide screen and a 300 px item give 540 - 150 = 390 px, so the
            // last item can scroll to the centre. Only the right padding is set.
            val firstPadding = halfScreen - halfScrollSnapItemSize
            val lastPadding = firstPadding
            val topPadding = it.paddingTop
            val bottomPadding = it.paddingBottom
            it.setPadding(it.paddingLeft, topPadding, lastPadding, bottomPadding)
        }
    }

    companion object {
        fun clearLastHighlightedPosition(context: Context) {
            // One preferences file, named after the class, holds every row. Clearing wipes all
            // rows but leaves cachedPosition in live adapters.
            val prefs = context.getSharedPreferences(HighlightRowAdapter::class.java.simpleName, Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.clear()
            editor.apply()
        }

        fun getLastHighlightedPosition(context: Context, rowID: Long): Int {
            val prefs = context.getSharedPreferences(HighlightRowAdapter::class.java.simpleName, Context.MODE_PRIVATE)
            // A row that has never been stored reads as position 0.
            return prefs.getInt(rowID.toString(), 0)
        }

        fun setLastHighlightedPosition(context: Context, position: Int, rowID: Long) {
            val prefs = context.getSharedPreferences(HighlightRowAdapter::class.java.simpleName, Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putInt(rowID.toString(), position)
            editor.apply()
        }
    }
}
