/*
 * RecyclerView adapter that shows a list of NowPlaying tracks in one of three theme layouts and
 * mixes AdItem placeholders in among them when the feature has an MPU advert. The ads are inserted
 * once in init and again in updateList, so the tracks field always holds the list with ads already
 * in it. Each bind creates a TrackItemVM that reports option taps back here through
 * TrackItemVM.View. onOptionSelected then builds a bottom action sheet whose actions call the
 * Callback. cleanUp drops the callback, context and lifecycle owner, after which those actions do
 * nothing.
 */
package app.tracks

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.core.feeds.StationRepo
import app.core.feeds.recyclerViewAdapterAIMViewModelLazy
import app.databinding.TrackItemBinding as TrackItemViewAdvertBinding
import app.databinding.TrackItemViewThemeOneBinding
import app.databinding.TrackItemViewThemeThreeBinding
import app.databinding.TrackItemBindingBase as TrackItemViewThemeTwoBinding
import logging.Logger
import app.resources.DrawableIds as ButtonIds
import app.resources.LayoutIds
import app.share.EmailIntent
import app.share.PhoneIntent
import app.ui.ViewModelRecyclerView.ViewModelAdapter
import app.ui.ViewModelRecyclerView.ViewModelHolder
import app.ui.binding.ItemAction
import app.utils.ActivityUtils
import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM
import ui.banner.ActionItem
import ui.banner.BannerContent

/**
 * tracks is reassigned in init and in updateList, so after construction it holds ad placeholders
 * as well as the tracks that were passed in.
 */
class TrackListAdapter(
        var context: Context?,
        var lifecycleOwner: LifecycleOwner?,
        val theme: Startup.LayoutType,
        val strings: Languages.Language.Strings,
        var tracks: List<NowPlaying>,
        val feature: Startup.Station.Feature,
        var callback: Callback?
) : ViewModelAdapter<TrackListAdapter.ViewHolder>(), TrackItemVM.View {

    /**
     * Implemented by the host screen; the adapter only forwards user choices through it and holds
     * it as nullable so cleanUp can release it.
     */
    interface Callback {
        fun displayBottomActionSheet(content: BannerContent, actions: List<ActionItem>)
        fun showInExternalBrowser(url: String)
        fun shareTrack(track: TrackType)
        fun call(callIntent: PhoneIntent)
        fun text(textIntent: PhoneIntent)
        fun email(emailIntent: EmailIntent)
    }

    /**
     * Common base that lets onCreateViewHolder return any of the four holder kinds under one type.
     */
    abstract class ViewHolder(view: View) : ViewModelHolder<TrackItemVM>(view)

    // ViewHolder for ad items
    class AdViewHolder(val binding: TrackItemViewAdvertBinding) : ViewHolder(binding.root) {
        override fun setViewModel(vm: TrackItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
        }
    }

    class ThemeOneViewHolder(val binding: TrackItemViewThemeOneBinding) : ViewHolder(binding.root) {
        override fun setViewModel(vm: TrackItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        /**
         * Glide is only asked to clear the artwork while the holder's activity is not destroyed,
         * because Glide.with on a destroyed activity would fail.
         */
        override fun cleanUp() {
            super.cleanUp()
            val cxt = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(cxt)) {
                Glide.with(cxt).clear(binding.imgVwArt)
            }
        }
    }

    class ThemeTwoViewHolder(val binding: TrackItemViewThemeTwoBinding) : ViewHolder(binding.root) {
        override fun setViewModel(vm: TrackItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            val cxt = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(cxt)) {
                Glide.with(cxt).clear(binding.imgVwArt)
            }
        }
    }

    class ThemeThreeViewHolder(val binding: TrackItemViewThemeThreeBinding) : ViewHolder(binding.root) {
        override fun setViewModel(vm: TrackItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            val cxt = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(cxt)) {
                Glide.with(cxt).clear(binding.imgVwArt)
            }
        }
    }

    /**
     * Looked up once at construction; it is null when the feature has no MPU advert, which turns
     * off ad insertion here and in updateList.
     */
    private val advert: Startup.Advert? = feature.getAdvertByType(Startup.AdvertType.MPU)
    /**
     * Runs after advert is initialised, since property initialisers and init blocks execute in
     * declaration order.
     */
    init {
        if (advert != null) {
            if (advert.type == Startup.AdvertType.MPU) {
                tracks = buildItemsWithAds(tracks, advert)
            }
        }
    }

    // Function to insert ad items according to configuration
    private fun buildItemsWithAds(items: List<NowPlaying>, advert: Startup.Advert): List<NowPlaying> {
        // An empty input returns an empty list at once, so no ad is ever shown on its own.
        if (items.isEmpty()) return mutableListOf()

        val result = mutableListOf<NowPlaying>()

        // The index passed to shouldInsertAd is the index in the incoming track list, not in the
        // growing result. The ad therefore goes in just before the track at that index.
        for (i in items.indices) {
            // Check if this position should have an ad
            if (shouldInsertAd(i, advert.placementInterval)) {
                var adItem = AdItem()
                // The ad stores the source index as its title and "Advert" as its artist. Two ads
                // at different indices therefore compare as different items in TrackDiffCallback.
                adItem.trackTitle = i.toString()
                adItem.trackArtist = "Advert"
                result.add(adItem)
            }
            result.add(items[i])
        }
        return result
    }


    /**
     * Decides whether an ad goes before the track at the given index. With theme one and an
     * interval of 3, ads go before indices 3, 6 and 9. With theme two or three and an interval of
     * 2, index 4 gives row 2, so an ad goes in; index 2 gives row 1, so none does; odd indices
     * never get one.
     */
    private fun shouldInsertAd(position: Int, placementInterval: Int): Boolean {
        // Index 0 and a zero or negative interval give no ad, which also keeps the modulo below
        // from dividing by zero.
        if (position <= 0 || placementInterval <= 0) return false
        // These two themes count in rows of two tracks, so ads are placed only at row starts and
        // the interval counts rows.
        if (theme == Startup.LayoutType.THEME_TWO || theme == Startup.LayoutType.THEME_THREE) {
            // Calculate row number (0-indexed)
            val row = position / 2

            // Insert ad only before the first item of a row (even positions), never in the first row
            if (position % 2 != 0 || row == 0) return false

            // Check if we should show an ad based on placement interval (per row)
            return row % placementInterval == 0
        }

        // Check if we should show an ad based on placement interval
        return position % placementInterval == 0
    }

    companion object {
        /**
         * View type codes returned by getItemViewType and checked in onCreateViewHolder.
         */
        const val AD_VIEW = 1
        const val CONTENT_VIEW = 2
    }

    // Define the ad item as a unique class
    class AdItem : NowPlaying()

    /**
     * Clears the references that could keep the host alive. Holders created after this call get a
     * null lifecycle owner.
     */
    override fun cleanUp() {
        callback = null
        context = null
        lifecycleOwner = null
    }

    override fun getItemCount(): Int = tracks.size

    /**
     * Ad placeholders are told apart by their class, not by any field value.
     */
    override fun getItemViewType(position: Int): Int {
        return if (tracks[position] is AdItem) AD_VIEW else CONTENT_VIEW
    }

    // Allocate two cells to an advert item
    fun getSpanSize(position: Int): Int {
        // An ad takes two cells and a track takes one, which matches the two-track rows used by
        // shouldInsertAd for themes two and three.
        return if (tracks[position] is AdItem) 2 else 1
    }

    /**
     * Does nothing if cleanUp has already cleared the callback. Otherwise it builds the banner
     * from the track, using the default track image as a fallback and empty strings for a missing
     * title or artist.
     */
    override fun onOptionSelected(type: ItemAction, track: TrackType) {
        callback?.let { cb ->
            val content = BannerContent(track.imageUrl, StationRepo.getDefaultFeatureImage(Startup.FeatureType.TRACK), StationRepo.getDefaultFeatureImageRes(Startup.FeatureType.TRACK), track.title ?: "", track.artist ?: "")
            val actions = arrayListOf<ActionItem>()
            // Tracks of type "spot" get one action per link of a known type, and unknown link
            // types are skipped. All other tracks get a single share action.
            if (track.type == "spot") {
                track.links?.forEach { f ->
                    when (f.type) {
                        TrackType.LinkType.WEB -> {
                            actions.add(
                                ActionItem(ButtonIds.aim_button_web, f.description ?: "", ItemAction.OPEN_LINK_EXTERNAL) {
                                    // Each action reads the callback field again when it is
                                    // tapped, so a sheet that is still open after cleanUp does
                                    // nothing.
                                    callback?.showInExternalBrowser(f.url ?: "")
                                }
                            )
                        }
                        TrackType.LinkType.TEL -> {
                            actions.add(
                                ActionItem(ButtonIds.aim_button_phone, f.description ?: "", ItemAction.CALL_US) {
                                    // Parsing and the dialer call are wrapped so that a bad link
                                    // only logs a warning instead of crashing the tap handler.
                                    try {
                                        val uri = Uri.parse(f.url ?: "")
                                        callback?.call(PhoneIntent(uri))
                                    } catch (e: Exception) {
                                        Logger.w(this@TrackListAdapter, e, "Error invoking dialer")
                                    }
                                }
                            )
                        }
                        TrackType.LinkType.SMS -> {
                            actions.add(
                                ActionItem(ButtonIds.aim_button_sms, f.description ?: "", ItemAction.TEXT_US) {
                                    try {
                                        val uri = Uri.parse(f.url ?: "")
                                        callback?.text(PhoneIntent(uri))
                                    } catch (e: Exception) {
                                        Logger.w(this@TrackListAdapter, e, "Error invoking messaging app")
                                    }
                                }
                            )
                        }
                        TrackType.LinkType.EMAIL -> {
                            actions.add(
                                ActionItem(ButtonIds.aim_button_email, f.description ?: "", ItemAction.EMAIL_US) {
                                    try {
                                        val uri = Uri.parse(f.url ?: "")
                                        callback?.email(EmailIntent(uri))
                                    } catch (e: Exception) {
                                        Logger.w(this@TrackListAdapter, e, "Error sending email")
                                    }
                                }
                            )
                        }
                        else -> {}
                    }
                }
            } else {
                actions.add(
                    ActionItem(ButtonIds.home_button_share_android, strings.options_menu_share ?: "", ItemAction.SHARE) {
                        callback?.shareTrack(track)
                    }
                )
            }
            cb.displayBottomActionSheet(content, actions)
        }
    }

    /**
     * The incoming list gets the same ad insertion as at construction, so both lists seen by the
     * diff have the same layout.
     */
    fun updateList(newList: List<NowPlaying>) {
        var items = newList
        if (advert != null) {
            if (advert.type == Startup.AdvertType.MPU) {
                items = buildItemsWithAds(items, advert)
            }
        }
        // The diff must be computed against the old tracks before the field is replaced. Updates
        // are dispatched only after the swap, so getItemCount and binding already see the new
        // list.
        val diffResult = DiffUtil.calculateDiff(TrackDiffCallback(items, tracks))
        tracks = items
        diffResult.dispatchUpdatesTo(this)
    }

    override fun bindData(vm: TrackItemVM) = super.bindData(vm)

    /**
     * Each bind gets a TrackItemVM from recyclerViewAdapterAIMViewModelLazy and points its view
     * back at this adapter so option taps reach onOptionSelected. The track is passed twice, and
     * the advert and position are passed so the view model can handle ad rows.
     */
    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val track = tracks[i]
        val trackVM = recyclerViewAdapterAIMViewModelLazy(TrackItemVM::class) as TrackItemVM
        trackVM.let { vm ->
            vm.view = this
            vm.init(theme, track, track, advert, i)
            holder.setViewModel(vm)
        }
    }

    /**
     * AD_VIEW always uses the advert layout, whatever the theme.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflate the correct layout based on viewType

        // Return the appropriate ViewHolder based on viewType
        return if (viewType == AD_VIEW) {
            // Ad item view
            val bb: TrackItemViewAdvertBinding = DataBindingUtil.inflate(inflater, LayoutIds.track_item_view_advert, parent, false)
            // Setting the lifecycle owner lets LiveData in the bound view model update the row.
            bb.lifecycleOwner = lifecycleOwner
            AdViewHolder(bb)
        } else {
            // Content layouts based on theme
            when (theme) {
                Startup.LayoutType.THEME_TWO -> {
                    val hb: TrackItemViewThemeTwoBinding = DataBindingUtil.inflate(inflater, LayoutIds.track_item_view_theme_two, parent, false)
                    hb.lifecycleOwner = lifecycleOwner
                    ThemeTwoViewHolder(hb)
                }
                Startup.LayoutType.THEME_THREE -> {
                    val fb: TrackItemViewThemeThreeBinding = DataBindingUtil.inflate(inflater, LayoutIds.track_item_view_theme_three, parent, false)
                    fb.lifecycleOwner = lifecycleOwner
                    ThemeThreeViewHolder(fb)
                }
                else -> {
                    val db: TrackItemViewThemeOneBinding = DataBindingUtil.inflate(inflater, LayoutIds.track_item_view_theme_one, parent, false)
                    db.lifecycleOwner = lifecycleOwner
                    ThemeOneViewHolder(db)
                }
            }
        }
    }

}
