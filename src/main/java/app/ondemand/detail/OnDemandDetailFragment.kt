package app.ondemand.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ValvoTro
import playback2.play

/**
 * One on-demand episode: artwork, title, description and a play button. Only the episode id goes
 * into the arguments; the episode is looked up in ODFeedRepo when the view is made.
 */
class OnDemandDetailFragment : Fragment() {

    companion object {
        private const val ON_DEMAND_ITEM_ID = "on_demand_item_id"

        fun newInstance(valvoTro: ValvoTro) = OnDemandDetailFragment().apply {
            arguments = bundleOf(ON_DEMAND_ITEM_ID to valvoTro.theId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val id = arguments?.getString(ON_DEMAND_ITEM_ID)
        // If ids repeat, the first match wins; an unknown id shows an empty page.
        val item = ODFeedRepo.getODItems().firstOrNull { it.theId == id }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            item ?: return@apply
            addView(ImageView(context).apply {
                adjustViewBounds = true
                Glide.with(this@OnDemandDetailFragment).load(item.imageUrl).into(this)
            })
            addView(TextView(context).apply { text = item.title })
            addView(ImageButton(context).apply {
                setImageResource(android.R.drawable.ic_media_play)
                setOnClickListener { listOf(item).play() }
            })
            addView(TextView(context).apply { text = item.description })
        }
    }
}
