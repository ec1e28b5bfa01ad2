package actionsheet3

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.util.color.ColorUtils
import com.renvolia.templateapp.core.styles.Styles
import ui.banner.ActionItem

/**
 * Rows of the action bottom sheet: the action's icon (tinted with the station colour) and title
 * (in the style's list title colour). A tap goes to the listener.
 */
class ActionSheetAdapter(
    private val style: Styles.Style,
    private var lifecycleOwner: LifecycleOwner?,
    private val iconColor: Int?,
    private val actions: List<ActionItem>,
    private var listener: ActionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ActionListener {
        fun onActionSelected(action: ActionItem)
    }

    /**
     * Drops the owner and listener; taps after this are ignored.
     */
    fun cleanUp() {
        lifecycleOwner = null
        listener = null
    }

    override fun getItemCount() = actions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply {
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            compoundDrawablePadding = pad
            gravity = Gravity.CENTER_VERTICAL
            style.listTitleTextColor?.let { setTextColor(ColorUtils.toColor(it)) }
            iconColor?.let { TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(it)) }
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val action = actions[position]
        (holder.itemView as TextView).apply {
            text = action.actionTitle
            setCompoundDrawablesRelativeWithIntrinsicBounds(action.iconRes, 0, 0, 0)
            setOnClickListener { listener?.onActionSelected(action) }
        }
    }
}
