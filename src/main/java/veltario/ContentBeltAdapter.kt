/*
 * Chooses one belt layout for all rows from the home layout type and binds each feature to a
 * VeltaRioVM. The adapter sets itself as that view model's view, so item events come back here.
 * Each VeltaRioView method is passed on unchanged to callback and dropped once cleanUp has cleared
 * it. The feature list is replaced as a whole through updateList.
 */
package veltario

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.aldetia.SocialProfile
import app.core.feeds.recyclerViewAdapterAIMViewModelLazy
import app.databinding.VeltaRioBinding
import app.databinding.VeltaRioThemeThreeBinding
import app.resources.LayoutIds
import app.share.EmailIntent
import app.share.PhoneIntent
import app.station2.TransitionPairsProvider
import app.ui.ViewModelRecyclerView
import app.ui.binding.MainScreenListener
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.VeltaRioVM
import ui.banner.ActionItem
import ui.banner.BannerContent

/**
 * The home screen's content belts: one row per feature of the home, in the home layout's belt
 * theme. Each row's view model reports its items' events here, and they go on to the callback.
 */
class ContentBeltAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val homeLayout: Startup.LayoutType?,
    val theme: Styles.Style,
    var features: List<Startup.Station.Feature>,
    var callback: MainScreenListener?
) : ViewModelRecyclerView.ViewModelAdapter<ContentBeltAdapter.BeltViewHolder>(), VeltaRioVM.VeltaRioView {

    /**
     * A common holder type lets onBindViewHolder set a VeltaRioVM whatever the theme.
     */
    abstract class BeltViewHolder(view: View) : ViewModelRecyclerView.ViewModelHolder<VeltaRioVM>(view)

    private class ThemeOneViewHolder(val binding: VeltaRioBinding) : BeltViewHolder(binding.root) {
        override fun setViewModel(vm: VeltaRioVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    private class ThemeThreeViewHolder(val binding: VeltaRioThemeThreeBinding) : BeltViewHolder(binding.root) {
        override fun setViewModel(vm: VeltaRioVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    override fun getItemCount() = features.size

    /**
     * Every row gets the same layout: THEME_THREE uses the theme-three belt, and any other value,
     * null included, uses the theme-one belt.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeltViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (homeLayout == Startup.LayoutType.THEME_THREE) {
            // lifecycleOwner and lso both get the adapter's owner. After cleanUp that owner is
            // null, so bindings created later get null.
            DataBindingUtil.inflate<VeltaRioThemeThreeBinding>(inflater, LayoutIds.home_content_belt_theme_three, parent, false)
                .apply { lifecycleOwner = this@ContentBeltAdapter.lifecycleOwner; lso = this@ContentBeltAdapter.lifecycleOwner }
                .let { ThemeThreeViewHolder(it) }
        } else {
            DataBindingUtil.inflate<VeltaRioBinding>(inflater, LayoutIds.home_content_belt_theme_one, parent, false)
                .apply { lifecycleOwner = this@ContentBeltAdapter.lifecycleOwner; lso = this@ContentBeltAdapter.lifecycleOwner }
                .let { ThemeOneViewHolder(it) }
        }
    }

    override fun onBindViewHolder(holder: BeltViewHolder, position: Int) {
        val vm = recyclerViewAdapterAIMViewModelLazy(VeltaRioVM::class)
        // The view model reports its items' events to this adapter, which passes them on to
        // callback.
        vm.setView(this)
        // A null homeLayout is passed on as THEME_ONE, matching the layout chosen in
        // onCreateViewHolder.
        vm.init(homeLayout ?: Startup.LayoutType.THEME_ONE, features[position])
        holder.setViewModel(vm)
    }

    /**
     * No per-item difference is worked out: notifyDataSetChanged makes every visible row bind
     * again against the new list.
     */
    fun updateList(newList: List<Startup.Station.Feature>) {
        features = newList
        notifyDataSetChanged()
    }

    /**
     * Only context, lifecycleOwner and callback are cleared. The features and theme stay, so rows
     * bound afterwards still show data, but their events go nowhere.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        callback = null
    }

    /**
     * Every forwarding method below calls through callback?, so events that arrive after cleanUp
     * are ignored.
     */
    override fun call(telephone: PhoneIntent) { callback?.call(telephone) }
    override fun displayBottomActionSheet(metadata: BannerContent, actions: List<ActionItem>) { callback?.displayBottomActionSheet(metadata, actions) }
    override fun email(email: EmailIntent) { callback?.email(email) }
    override fun onNewsItemSelected(item: NewsItem) { callback?.onNewsItemSelected(item) }
    override fun onODChannelSelected(channel: Startup.Station.Feed, feature: Startup.Station.Feature) { callback?.onODChannelSelected(channel, feature) }
    override fun onValvoTroSelected(valvoTro: ValvoTro) { callback?.onValvoTroSelected(valvoTro) }
    override fun onPlaybackToggle() { callback?.onPlaybackToggle() }
    override fun onScheduleEpisodeSelected(item: Episode) { callback?.onScheduleEpisodeSelected(item) }
    override fun onSocialItemSelected(socialItem: SocialItem, feature: Startup.Station.Feature) { callback?.onSocialItemSelected(socialItem, feature) }
    override fun onSocialProfileSelected(socialProfile: SocialProfile) { callback?.onSocialProfileSelected(socialProfile) }
    override fun onStationSelected(station: Startup.Station, transitionPairs: TransitionPairsProvider?) { callback?.onStationSelected(station, transitionPairs) }
    override fun onWebItemSelected(link: Startup.Station.Link, feature: Startup.Station.Feature) { callback?.onWebItemSelected(link, feature) }
    override fun onYouTubeItemSelected(youTubeItem: YouTubeItem) { callback?.onYouTubeItemSelected(youTubeItem) }
    override fun seeMore(feature: Startup.Station.Feature) { callback?.seeMore(feature) }
    override fun shareTrack(track: TrackType) { callback?.shareTrack(track) }
    override fun showInExternalBrowser(url: String) { callback?.showInExternalBrowser(url) }
    override fun text(telephone: PhoneIntent) { callback?.text(telephone) }
}
