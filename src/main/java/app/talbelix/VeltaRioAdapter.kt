/*
 * Shows up to maxSize now-playing tracks in a RecyclerView, inflating one of three item layouts
 * picked by theme. Each bound row gets a VeltaRioTrackItemVM that is initialised with its track
 * and is given this adapter as its view; the adapter implements that view's onOptionSelected.
 * onOptionSelected builds a banner and a list of actions and passes them to the host through
 * VeltaRioCallback, whose methods do the sharing, dialing, texting, mailing or browsing.
 * updateList replaces the track list and applies a DiffUtil diff. After cleanUp, the context,
 * lifecycle owner and callback are all null, so option taps are ignored.
 */
package app.talbelix

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.ui.ViewModelRecyclerView.ViewModelAdapter as AIMRecyclerAdapter
import app.core.feeds.StationRepo
import app.core.feeds.recyclerViewAdapterAIMViewModelLazy
import app.databinding.HomeVeltaRioTrackItemViewThemeOneBinding
import app.databinding.VeltaRioTrackItemBinding as HomeVeltaRioTrackItemViewThemeThreeBinding
import app.databinding.TrackItemBindingBase2 as HomeVeltaRioTrackItemViewThemeTwoBinding
import logging.Logger
import app.resources.DrawableIds as ButtonIds
import app.resources.LayoutIds
import app.share.EmailIntent
import app.share.PhoneIntent
import app.ui.ViewModelRecyclerView
import app.ui.binding.ItemAction
import app.utils.isDestroyedActivity
import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.tracks.TrackType.LinkType.EMAIL
import com.renvolia.templateapp.core.tracks.TrackType.LinkType.SMS
import com.renvolia.templateapp.core.tracks.TrackType.LinkType.TEL
import com.renvolia.templateapp.core.tracks.TrackType.LinkType.WEB
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.tracks.VeltaRioTrackItemVM
import ui.banner.ActionItem
import ui.banner.BannerContent

/**
 * tracks may hold more entries than maxSize, but only the first maxSize are counted, bound or
 * diffed. context, lifecycleOwner and callback are vars so that cleanUp can release them.
 */
class VeltaRioAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val theme: Startup.LayoutType,
    val strings: Languages.Language.Strings,
    var tracks: List<NowPlaying>,
    val feature: Startup.Station.Feature,
    var callback: VeltaRioCallback?,
    private val maxSize: Int = 5,
) :
    AIMRecyclerAdapter<VeltaRioAdapter.VeltaRioViewHolder>(), VeltaRioTrackItemVM.VeltaRioTrackItemView {

    /**
     * Common holder type for the three themed holders, so the adapter's generic type and
     * onBindViewHolder work with any of them.
     */
    abstract class VeltaRioViewHolder(view: View) :
        ViewModelRecyclerView.ViewModelHolder<VeltaRioTrackItemVM>(view)

    /**
     * Implemented by the host; every user-visible action built in onOptionSelected ends in one of
     * these calls.
     */
    interface VeltaRioCallback {
        fun displayBottomActionSheet(bannerContent: BannerContent, actionItems: List<ActionItem>)
        fun shareTrack(track: TrackType)
        fun showInExternalBrowser(url: String)
        fun call(intent: PhoneIntent)
        fun text(intent: PhoneIntent)
        fun email(intent: EmailIntent)
    }

    /**
     * Theme one holder; the theme two and three holders below differ only in their binding class.
     */
    class ThemeOneViewHolder(val binding: HomeVeltaRioTrackItemViewThemeOneBinding) :
        VeltaRioViewHolder(binding.root) {
        override fun setViewModel(vm: VeltaRioTrackItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            // Glide.with rejects a destroyed activity, so clearing the artwork image is skipped
            // when the context reports it is destroyed.
            if (!context.isDestroyedActivity) Glide.with(context).clear(binding.imgVwArt)
        }
    }

    class ThemeTwoViewHolder(val binding: HomeVeltaRioTrackItemViewThemeTwoBinding) :
        VeltaRioViewHolder(binding.root) {
        override fun setViewModel(vm: VeltaRioTrackItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if (!context.isDestroyedActivity) Glide.with(context).clear(binding.imgVwArt)
        }
    }

    class ThemeThreeViewHolder(val binding: HomeVeltaRioTrackItemViewThemeThreeBinding) :
        VeltaRioViewHolder(binding.root) {
        override fun setViewModel(vm: VeltaRioTrackItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if (!context.isDestroyedActivity) Glide.with(context).clear(binding.imgVwArt)
        }
    }

    /**
     * After this, onOptionSelected does nothing, and holders created later get a null lifecycle
     * owner.
     */
    override fun cleanUp() {
        this.callback = null
        this.context = null
        this.lifecycleOwner = null
    }

    /**
     * Capped at maxSize, which defaults to 5: 8 tracks give 5 rows, 3 tracks give 3.
     */
    override fun getItemCount(): Int {
        return if (tracks.size < maxSize) tracks.size else maxSize
    }

    override fun bindData(vm: VeltaRioTrackItemVM) {
        // Uses VeltaRioTrackItemView's implementation of bindData rather than the adapter base
        // class's.
        super<VeltaRioTrackItemVM.VeltaRioTrackItemView>.bindData(vm)
    }

    /**
     * Does nothing if the callback is already null. The action lambdas read callback again at tap
     * time, so a tap made after cleanUp is dropped silently.
     */
    override fun onOptionSelected(type: ItemAction, track: TrackType) {
        callback?.let { cb ->
            val actionItems = mutableListOf<ActionItem>()
            // If the track image fails, the banner falls back to the default TRACK feature image,
            // given both as a URL and as a resource.
            val bannerContent = BannerContent(
                track.imageUrl,
                errorImageUrl = StationRepo.getDefaultFeatureImage(Startup.FeatureType.TRACK),
                errorImageRes = StationRepo.getDefaultFeatureImageRes(Startup.FeatureType.TRACK),
                title = track.title ?: "", subTitle = track.artist ?: "")


            // For the "spot" type, one action is made per link of type WEB, TEL, SMS or EMAIL, in
            // link order; links of other types are skipped. For example, links [WEB, other, TEL]
            // give two actions, web then call. If links is null, the sheet is still shown, with no
            // actions.
            if (track.type == "spot") {
                track.links?.forEach {
                    when (it.type) {
                        WEB -> actionItems.add(
                            ActionItem(
                                iconRes = ButtonIds.aim_button_web,
                                actionTitle = it.description ?: "",
                                actionType = ItemAction.OPEN_LINK_EXTERNAL,
                                function = {
                                    callback?.showInExternalBrowser(it.url ?: "")
                                }
                            )
                        )
                        TEL -> actionItems.add(
                            ActionItem(
                                iconRes = ButtonIds.aim_button_phone,
                                actionTitle = it.description ?: "",
                                actionType = ItemAction.CALL_US,
                                function = {
                                    try {
                                        // Parsing happens when the action is tapped, so any
                                        // exception from parsing or from the callback is logged as
                                        // a warning and swallowed.
                                        val u = Uri.parse(it.url ?: "")
                                        callback?.call(PhoneIntent(u))
                                    } catch (e: Exception) {
                                        Logger.w(this, e, "Error invoking dialer")
                                    }
                                }
                            )
                        )

                        SMS -> actionItems.add(
                            ActionItem(
                                iconRes = ButtonIds.aim_button_sms,
                                actionTitle = it.description ?: "",
                                actionType = ItemAction.TEXT_US,
                                function = {
                                    try {
                                        val u = Uri.parse(it.url ?: "")
                                        callback?.text(PhoneIntent(u))
                                    } catch (e: Exception) {
                                        Logger.w(this, e, "Error invoking messaging app")
                                    }
                                }
                            )
                        )

                        EMAIL -> actionItems.add(
                            ActionItem(
                                iconRes = ButtonIds.aim_button_email,
                                actionTitle = it.description ?: "",
                                actionType = ItemAction.EMAIL_US,
                                function = {
                                    try {
                                        val u = Uri.parse(it.url ?: "")
                                        callback?.email(EmailIntent(u))
                                    } catch (e: Exception) {
                                        Logger.w(this, e, "Error sending email")
                                    }
                                }
                            )
                        )

                        else -> {}
                    }

                }
            } else {
                // Every type other than "spot" gets exactly one Share action, whatever links the
                // track has.
                actionItems.add(
                    ActionItem(
                        iconRes = ButtonIds.home_button_share_android,
                        actionTitle = strings.options_menu_share ?: "",
                        actionType = ItemAction.SHARE,
                        function = {
                            callback?.shareTrack(track)
                        }
                    )
                )
            }
            // Uses cb, captured when the method was entered, so the sheet is shown even if
            // callback was cleared while the actions were being built.
            cb.displayBottomActionSheet(bannerContent, actionItems)
        }
    }

    fun updateList(newList: List<NowPlaying>) {
        // TrackDiffCallback takes the new list first and the old list second. The diff is computed
        // here, synchronously, against the current tracks, before they are replaced.
        val diff = DiffUtil.calculateDiff(TrackDiffCallback(newList, tracks, maxSize))
        // Must be reassigned before dispatching: the notify calls may trigger rebinds, and those
        // read tracks.
        tracks = newList
        diff.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: VeltaRioViewHolder,
                                  position: Int) =
        with(holder) {
            // position is always below getItemCount, so it is within the capped range of tracks.
            var album = tracks[position]
            // The view model instance comes from this helper, which is keyed on this adapter and
            // the VM class.
            val vm = recyclerViewAdapterAIMViewModelLazy(
                this@VeltaRioAdapter,
                VeltaRioTrackItemVM::class)
            // Sets this adapter as the item's view, so the VM's view calls (onOptionSelected,
            // bindData) reach this adapter.
            vm.setView(this@VeltaRioAdapter)
            // The same track is passed for both track arguments, together with its row position
            // and the adapter theme.
            vm.init(theme, album, album, position)
            setViewModel(vm)
        }


    /**
     * viewType is ignored; every holder uses the layout for the adapter's theme.
     */
    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int,
    ): VeltaRioViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // THEME_TWO and THEME_THREE have their own layouts; every other LayoutType falls through
        // to the theme one layout.
        return when (theme) {
            Startup.LayoutType.THEME_TWO -> {
                val binding = DataBindingUtil.inflate<HomeVeltaRioTrackItemViewThemeTwoBinding>(
                    inflater,
                    LayoutIds.home_content_belt_track_item_view_theme_two,
                    parent,
                    false
                ).apply {
                    // Gives the data binding a lifecycle owner so lifecycle-aware expressions in
                    // the layout can update; this is null if cleanUp has already run.
                    // attachToParent is false because RecyclerView attaches the row itself.
                    lifecycleOwner = this@VeltaRioAdapter.lifecycleOwner
                }
                ThemeTwoViewHolder(binding)
            }
            Startup.LayoutType.THEME_THREE -> {
                val binding = DataBindingUtil.inflate<HomeVeltaRioTrackItemViewThemeThreeBinding>(
                    inflater,
                    LayoutIds.home_content_belt_track_item_view_theme_three,
                    parent,
                    false
                ).apply {
                    lifecycleOwner = this@VeltaRioAdapter.lifecycleOwner
                }
                ThemeThreeViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<HomeVeltaRioTrackItemViewThemeOneBinding>(
                    inflater,
                    LayoutIds.home_content_belt_track_item_view_theme_one,
                    parent,
                    false
                ).apply {
                    lifecycleOwner = this@VeltaRioAdapter.lifecycleOwner
                }
                ThemeOneViewHolder(binding)

            }
        }

    }

}
