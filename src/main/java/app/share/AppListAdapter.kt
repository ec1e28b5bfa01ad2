/*
 * Shows installed applications as rows of icon plus label and reports which row was tapped. The
 * RecyclerView gets holders from onCreateViewHolder and fills them through onBindViewHolder. Each
 * holder forwards its click, with the item it last bound, to the listener held by the adapter,
 * which setListener can swap at any time.
 */
package app.share

import android.content.pm.ApplicationInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.R

class AppListAdapter(private val items: List<ApplicationInfo>,
                     private var mListener: AppClickListener?) : RecyclerView.Adapter<AppListAdapter.AppViewHolder>() {

    interface AppClickListener {
        fun onItemClick(info: ApplicationInfo?)
    }

    fun setListener(listener: AppClickListener) {
        this.mListener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        holder.setData(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.share_intent_row, parent, false)
        return AppViewHolder(view)
    }

    inner class AppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * Set by setData on every bind, so a recycled holder reports the app it shows now rather
         * than the one it was first created for.
         */
        var mItem: ApplicationInfo? = null
        var imageView: ImageView
        var textView: TextView

        init {
            this.itemView.setOnClickListener(this)
            imageView = itemView.findViewById(R.id.imageView)
            textView = itemView.findViewById(R.id.textView)
        }

        override fun onClick(v: View) {
            // A click does nothing while no listener is set.
            mListener?.onItemClick(mItem)
        }

        fun setData(item: ApplicationInfo) {
            this.mItem = item
            val packageManager = imageView.context.applicationContext.packageManager
            imageView.setImageDrawable(this.mItem?.loadIcon(packageManager))
            textView.text = this.mItem?.loadLabel(packageManager)
        }
    }
}
