/*
 * Shows FavouriteTrack rows in a RecyclerView, binding each row to a newly obtained TrackItemVM
 * inside one of three themed holders chosen by the adapter's theme. The adapter is set as each
 * VM's view, so option events reach onOptionSelected. That method turns them into a bottom action
 * sheet request, with a single share action, on the TrackActionListener. updateList replaces the
 * list and dispatches only the differences that TrackDiffCallback finds. After cleanUp, callbacks
 * do nothing and newly created holders bind without a lifecycle owner.
 */
package tracklist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.databinding.TrackItemViewThemeOneBinding
import app.databinding.TrackItemViewThemeThreeBinding
import app.databinding.TrackItemBindingBase as TrackItemViewThemeTwoBinding
import app.core.feeds.StationRepo
import app.core.feeds.recyclerViewAdapterAIMViewModelLazy
import app.favourites2.FavouriteTrack
import app.resources.DrawableIds as ButtonIds
import app.resources.LayoutIds
import app.ui.ViewModelRecyclerView.ViewModelAdapter
import app.ui.ViewModelRecyclerView.ViewModelHolder
import app.ui.binding.ItemAction
import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM
import app.utils.ActivityUtils
import ui.banner.ActionItem
import ui.banner.BannerContent

class TrackAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val theme: Startup.LayoutType,
    val strings: Languages.Language.Strings,
    var favouriteTracks: List<FavouriteTrack>,
    val feature: Startup.Station.Feature,
    var callback: TrackActionListener?) :
    ViewModelAdapter<TrackAdapter.BaseTrackHolder>(), TrackItemVM.View {

    //----------------------------------------------------------------------------------------------
    // cleanUp
    //----------------------------------------------------------------------------------------------
    /**
     * Cleans up any memory leaks
     */
    override fun cleanUp() {
        // Nulling the callback also silences share actions from a sheet that is still open,
        // because their lambdas read callback only when tapped.
        callback = null
        context = null
        lifecycleOwner = null
    }

    //----------------------------------------------------------------------------------------------
    // getItemCount
    //----------------------------------------------------------------------------------------------
    override fun getItemCount(): Int = favouriteTracks.size

    //----------------------------------------------------------------------------------------------
    // onOptionSelected
    //----------------------------------------------------------------------------------------------
    override fun onOptionSelected(type: ItemAction, track: TrackType) {
        // The type argument is not consulted, so every option event opens the same sheet. The
        // header shows the track's imageUrl along with the TRACK default image and resource from
        // StationRepo; a null title or artist is shown as an empty string.
        callback?.displayBottomActionSheet(BannerContent(
            track.imageUrl,
            StationRepo.getDefaultFeatureImage(Startup.FeatureType.TRACK),
            StationRepo.getDefaultFeatureImageRes(Startup.FeatureType.TRACK),
            track.title ?: "",
            track.artist ?: ""
        ), listOf(ActionItem(ButtonIds.home_button_share_android, strings.options_menu_share ?: "", ItemAction.SHARE) {
            // This runs on tap, not when the sheet is built, so it uses whatever callback is set
            // at that moment.
            callback?.shareTrack(track)
        }
        ))
    }

    //----------------------------------------------------------------------------------------------
    // updateList
    //----------------------------------------------------------------------------------------------
    /**
     * Replaces the tracks and dispatches only the changed rows
     */
    fun updateList(newList: List<FavouriteTrack>) {
        // The diff has to compare against the current list before it is replaced. The arguments go
        // new first, then old, which is the order TrackDiffCallback's constructor expects.
        val diffResult = DiffUtil.calculateDiff(TrackDiffCallback(newList, favouriteTracks))
        favouriteTracks = newList
        // Dispatching after the swap means getItemCount and onBindViewHolder already read newList
        // when RecyclerView reacts. For example, going from old [A, B, C] to new [A, C, D] by
        // theId gives a removal at 1 and an insertion at 2, and A and C are not rebound.
        diffResult.dispatchUpdatesTo(this)
    }

    //----------------------------------------------------------------------------------------------
    // onBindViewHolder
    //----------------------------------------------------------------------------------------------
    override fun onBindViewHolder(holder: BaseTrackHolder, position: Int) {
        val item: FavouriteTrack = favouriteTracks[position]
        // A VM is fetched on every bind rather than kept per holder, and the bind-time position is
        // passed to it as its index.
        val tivm = recyclerViewAdapterAIMViewModelLazy(this, TrackItemVM::class)
        tivm.view = this
        tivm.init(theme, item, item, index = position)
        holder.setViewModel(tivm)
    }

    //----------------------------------------------------------------------------------------------
    // onCreateViewHolder
    //----------------------------------------------------------------------------------------------
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTrackHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The theme is fixed for the adapter's lifetime, so viewType is ignored. THEME_THREE and
        // THEME_TWO get their own layouts, and any other LayoutType falls back to the theme-one
        // layout.
        return when (theme) {
            Startup.LayoutType.THEME_THREE -> ThemeThreeTrackHolder(DataBindingUtil.inflate<TrackItemViewThemeThreeBinding>(layoutInflater, LayoutIds.track_item_view_theme_three, parent, false).apply {
                // The lifecycle owner lets the binding observe lifecycle-aware data; once cleanUp
                // has run, it is null here.
                this.lifecycleOwner = this@TrackAdapter.lifecycleOwner
            })
            Startup.LayoutType.THEME_TWO -> ThemeTwoTrackHolder(DataBindingUtil.inflate<TrackItemViewThemeTwoBinding>(layoutInflater, LayoutIds.track_item_view_theme_two, parent, false).apply {
                this.lifecycleOwner = this@TrackAdapter.lifecycleOwner
            })
            else -> ThemeOneTrackHolder(DataBindingUtil.inflate<TrackItemViewThemeOneBinding>(layoutInflater, LayoutIds.track_item_view_theme_one, parent, false).apply {
                this.lifecycleOwner = this@TrackAdapter.lifecycleOwner
            })
        }
    }

    //----------------------------------------------------------------------------------------------
    // interfaces
    //----------------------------------------------------------------------------------------------
    interface TrackActionListener {
        /**
         * This is called from the share action built in onOptionSelected.
         */
        fun shareTrack(track: TrackType)
        /**
         * This receives the header and the one-item action list built in onOptionSelected.
         */
        fun displayBottomActionSheet(bannerContent: BannerContent, optionsMenuItems: List<ActionItem>)
    }

    //----------------------------------------------------------------------------------------------
    // BaseTrackHolder
    //----------------------------------------------------------------------------------------------
    /**
     * Base ui holder
     */
    abstract class BaseTrackHolder(view: View) : ViewModelHolder<TrackItemVM>(view)

    //----------------------------------------------------------------------------------------------
    // ThemeThreeTrackHolder
    //----------------------------------------------------------------------------------------------
    /**
     * Individual track item hodler to allow recycling
     */
    class ThemeThreeTrackHolder(val binding: TrackItemViewThemeThreeBinding) : BaseTrackHolder(binding.root) {
        /**
         * Glide.with rejects a destroyed activity, so the request on imgVwArt is cleared only when
         * the row's context is not reported as destroyed.
         */
        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(context)) Glide.with(context).clear(binding.imgVwArt)
        }

        /**
         * The base holder is updated first, then the binding is pointed at the VM so the layout
         * renders it.
         */
        override fun setViewModel(vm: TrackItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    //----------------------------------------------------------------------------------------------
    // ThemeTwoTrackHolder
    //----------------------------------------------------------------------------------------------
    /**
     * Individual track item hodler to allow recycling
     */
    class ThemeTwoTrackHolder(val binding: TrackItemViewThemeTwoBinding) : BaseTrackHolder(binding.root) {
        /**
         * This does the same cleanup as the theme-three holder, for this theme's binding.
         */
        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(context)) Glide.with(context).clear(binding.imgVwArt)
        }

        override fun setViewModel(vm: TrackItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    //----------------------------------------------------------------------------------------------
    // ThemeOneTrackHolder
    //----------------------------------------------------------------------------------------------
    /**
     * Individual track item hodler to allow recycling
     */
    class ThemeOneTrackHolder(val binding: TrackItemViewThemeOneBinding) : BaseTrackHolder(binding.root) {
        /**
         * This does the same cleanup as the theme-three holder, for the theme-one binding.
         */
        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(context)) Glide.with(context).clear(binding.imgVwArt)
        }

        override fun setViewModel(vm: TrackItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }
}
