/*
 * Shows a carousel of hero slides in a RecyclerView, building one of several data-bound layouts
 * per slide and giving each a view model built from that slide. HeroAdapter maps each slide's
 * HeroType ordinal to a view type, and onCreateViewHolder turns it back into a layout and holder
 * class. onBindViewHolder then picks the view model class by the holder's class and calls init
 * with the slide before the holder receives it. Each holder routes the slide's action buttons
 * through onOptionSelected to the shared HeroCallback, and on recycling it clears its Glide image
 * loads. The adapter also owns one 10-second ticker channel, which lasts until cleanUp cancels it.
 */
package app.ui.hero

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import ui.banner.BannerContent
import app.ui.binding.ItemAction
import com.bumptech.glide.Glide
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup.HeroType
import com.renvolia.templateapp.core.startup.Startup.Station
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import app.databinding.Default1HeroBinding as HomeHeroDefault1Binding
import app.databinding.HomeHeroDefault2Binding
import app.databinding.HomeHeroImage1Binding
import app.databinding.HomeHeroLatestPodcast1Binding
import app.databinding.HeroBindingBase as HomeHeroNowPlaying1Binding
import app.databinding.HomeHeroNowPlaying2Binding
import app.databinding.NowPlaying3BindingBase as HomeHeroNowPlaying3Binding
import app.databinding.HomeHeroPodcasts1Binding
import app.databinding.HomeHeroSchedule1Binding
import app.databinding.HeroTracks1Binding as HomeHeroTracks1Binding
import app.databinding.HomeHeroVideo1Binding
import app.databinding.WebLink1HeroBinding as HomeHeroWeblink1Binding
import app.databinding.HomeTwoNowPlayingBaseBinding as HomeTwoHeroNowPlayingBinding
import app.databinding.HeroVideoBindingBase as HomeTwoHeroVideoBinding
import com.renvolia.templateapp.viewmodel.adapter.home.hero.default1.Default1VM
import com.renvolia.templateapp.viewmodel.adapter.home.hero.default2.Default2VM
import com.renvolia.templateapp.viewmodel.adapter.home.hero.home2Video.HomeTwoVideoVM
import com.renvolia.templateapp.viewmodel.adapter.home.hero.home2nowplaying.HomeTwoNowPlayingVM
import com.renvolia.templateapp.viewmodel.adapter.home.hero.image1.Image1VM
import com.renvolia.templateapp.viewmodel.adapter.home.hero.latestpodcast1.LatestPodcast1VM
import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying1.NowPlaying1VM
import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying2.NowPlaying2VM
import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3.NowPlaying3VM
import com.renvolia.templateapp.viewmodel.adapter.home.hero.podcasts1.Podcasts1VM
import com.renvolia.templateapp.viewmodel.adapter.home.hero.schedule1.Schedule1VM
import com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1.Tracks1VM
import com.renvolia.templateapp.viewmodel.adapter.home.hero.video1.Video1VM
import com.renvolia.templateapp.viewmodel.adapter.home.hero.weblink1.WebLink1VM
import downloads.DownloadRequest
import app.core.feeds.recyclerViewAdapterAIMViewModelLazy
import app.home3.HomeHeroSlides
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import metadata.HeroMetaDataRepo
import app.resources.LayoutIds
import app.ui.ViewModelRecyclerView.ViewModelAdapter
import app.ui.ViewModelRecyclerView.ViewModelHolder
import app.utils.ActivityUtils
import app.viewmodel.BaseViewModel

/**
 * Holds the slide list, the callback passed to every holder it creates, and a lifecycle owner that
 * is copied into each new binding; changing lifecycleOwner later does not affect holders that
 * already exist.
 */
class HeroAdapter(
    var lifecycleOwner: LifecycleOwner?,
    var heroSlides: List<Station.Feature.HeroSlide>,
    val callback: HeroCallback?
) : ViewModelAdapter<HeroAdapter.HeroViewHolder<*>>() {

    companion object

    /**
     * Only createTickerChannel and cleanUp write this, so all callers share one ticker until
     * cleanUp runs.
     */
    var tickerChannel: ReceiveChannel<Unit>? = null
        private set

    /**
     * Releases the adapter's own resources; holders created after this get a null lifecycle owner.
     */
    override fun cleanUp() {
        lifecycleOwner = null
        // A cancelled channel cannot deliver ticks again, so it is also set to null, and the next
        // createTickerChannel call then builds a fresh ticker.
        tickerChannel?.cancel()
        tickerChannel = null
    }

    // Returns the current ticker, or a new one firing every 10 seconds.
    fun createTickerChannel(): ReceiveChannel<Unit> {
        // Both the delay and the initial delay are 10000 ms, so the first tick arrives 10 seconds
        // after creation, not at once.
        return tickerChannel ?: ticker(10000L, 10000L).also { tickerChannel = it }
    }

    override fun getItemCount(): Int {
        return heroSlides.size
    }

    /**
     * The view type is the slide's HeroType ordinal, which onCreateViewHolder uses directly as an
     * index into HeroType.values(); a slide with a null type falls back to the superclass view
     * type, which must also be a valid index there.
     */
    override fun getItemViewType(position: Int): Int {
        return if (heroSlides.isEmpty()) {
            0
        } else heroSlides[position % heroSlides.size].type?.ordinal
            ?: super.getItemViewType(position)
    }

    /**
     * Replaces the whole slide list and lets DiffUtil work out the smallest set of insert, remove,
     * move and change notifications instead of a full refresh.
     */
    fun updateList(newList: List<Station.Feature.HeroSlide>) {
        // The diff is computed on the calling thread before the list is swapped, while heroSlides
        // still holds the old contents.
        val difference = DiffUtil.calculateDiff(HeroSlideDiffCallback(newList, heroSlides))
        heroSlides = newList
        // Dispatching after the assignment matters: the notifications make RecyclerView call
        // getItemCount and onBindViewHolder, and these must already see newList.
        difference.dispatchUpdatesTo(this)
    }

    /**
     * With 3 slides, position 4 reads index 4 % 3 = 1; an empty list returns early, so a holder
     * bound while the list is empty keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: HeroViewHolder<*>, position: Int) {
        if (heroSlides.isEmpty()) {
            return
        }

        // Positions wrap around the slide list so the carousel can loop.
        val slide = heroSlides[position % heroSlides.size]

        // The view model class is chosen by the holder's runtime class, which onCreateViewHolder
        // fixed from the view type; a holder class with no branch here is left without a view
        // model.
        when (holder) {
            is DefaultViewHolder -> {
                // init runs with the slide before setViewModel, so the binding never sees a view
                // model that lacks its slide.
                val vm = recyclerViewAdapterAIMViewModelLazy(Default1VM::class).apply {
                    init(slide)
                }
                holder.setViewModel(vm)
            }
            is Default2ViewHolder -> {
                val vm = recyclerViewAdapterAIMViewModelLazy(Default2VM::class).apply {
                    init(slide)
                }
                holder.setViewModel(vm)
            }
            is WebLink1ViewHolder -> {
                val vm = recyclerViewAdapterAIMViewModelLazy(WebLink1VM::class).apply {
                    init(slide)
                }
                holder.setViewModel(vm)
            }
            is NowPlaying1ViewHolder -> {
                val vm = recyclerViewAdapterAIMViewModelLazy(NowPlaying1VM::class).apply {
                    init(slide)
                }
                holder.setViewModel(vm)
            }
            is NowPlaying2ViewHolder -> {
                val vm = recyclerViewAdapterAIMViewModelLazy(NowPlaying2VM::class).apply {
                    init(slide)
                }
                holder.setViewModel(vm)
            }
            is NowPlaying3ViewHolder -> {
                val vm = recyclerViewAdapterAIMViewModelLazy(NowPlaying3VM::class).apply {
                    init(slide)
                }
                holder.setViewModel(vm)
            }
            is Schedule1ViewHolder -> {
                val vm = recyclerViewAdapterAIMViewModelLazy(Schedule1VM::class).apply {
                    init(slide)
                }
                holder.setViewModel(vm)
            }
            is Image1ViewHolder -> {
                val vm = recyclerViewAdapterAIMViewModelLazy(Image1VM::class).apply {
                    init(slide)
                }
                holder.setViewModel(vm)
            }
            is LatestPodcast1ViewHolder -> {
                val vm = recyclerViewAdapterAIMViewModelLazy(LatestPodcast1VM::class).apply {
                    init(slide)
                }
                holder.setViewModel(vm)
            }
            is Podcasts1ViewHolder -> {
                val vm = recyclerViewAdapterAIMViewModelLazy(Podcasts1VM::class).apply {
                    init(slide)
                }
                holder.setViewModel(vm)
            }
            is Tracks1ViewHolder -> {
                val vm = recyclerViewAdapterAIMViewModelLazy(Tracks1VM::class).apply {
                    init(slide)
                }
                holder.setViewModel(vm)
            }
            is Video1ViewHolder -> {
                val vm = recyclerViewAdapterAIMViewModelLazy(Video1VM::class).apply {
                    init(slide)
                }
                holder.setViewModel(vm)
            }
            is HomeTwoNowPlayingViewHolder -> {
                val vm = recyclerViewAdapterAIMViewModelLazy(HomeTwoNowPlayingVM::class).apply {
                    init(slide)
                }
                holder.setViewModel(vm)
            }
            is HomeTwoVideoViewHolder -> {
                val vm = recyclerViewAdapterAIMViewModelLazy(HomeTwoVideoVM::class).apply {
                    init(slide)
                }
                holder.setViewModel(vm)
            }
        }
    }

    /**
     * Each branch inflates with attachToParent false, because RecyclerView attaches the item view
     * itself, then casts to the layout's binding class, sets the lifecycle owner so the layout's
     * bound data can observe it, and wraps the binding in the matching holder with the shared
     * callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeroViewHolder<*> {
        val layoutInflater = LayoutInflater.from(parent.context)

        // A viewType outside 0 until HeroType.values().size throws ArrayIndexOutOfBoundsException;
        // any HeroType with no branch of its own, such as a DEFAULT theme not listed, gets the
        // default1 layout and a DefaultViewHolder.
        return when (HeroType.values()[viewType]) {
            HeroType.DEFAULT_THEME_2 -> {
                (DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, LayoutIds.home_hero_default2, parent, false) as HomeHeroDefault2Binding)
                    .apply { lifecycleOwner = this@HeroAdapter.lifecycleOwner }
                    .run { Default2ViewHolder(this, callback) }
            }
            HeroType.NOW_PLAYING_THEME_1 -> {
                (DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, LayoutIds.home_hero_now_playing1, parent, false) as HomeHeroNowPlaying1Binding)
                    .apply { lifecycleOwner = this@HeroAdapter.lifecycleOwner }
                    .run { NowPlaying1ViewHolder(this, callback) }
            }
            HeroType.NOW_PLAYING_THEME_2 -> {
                (DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, LayoutIds.home_hero_now_playing2, parent, false) as HomeHeroNowPlaying2Binding)
                    .apply { lifecycleOwner = this@HeroAdapter.lifecycleOwner }
                    .run { NowPlaying2ViewHolder(this, callback) }
            }
            HeroType.NOW_PLAYING_THEME_3 -> {
                (DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, LayoutIds.home_hero_now_playing3, parent, false) as HomeHeroNowPlaying3Binding)
                    .apply { lifecycleOwner = this@HeroAdapter.lifecycleOwner }
                    .run { NowPlaying3ViewHolder(this, callback) }
            }
            HeroType.SCHEDULE_THEME_1 -> {
                (DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, LayoutIds.home_hero_schedule1, parent, false) as HomeHeroSchedule1Binding)
                    .apply { lifecycleOwner = this@HeroAdapter.lifecycleOwner }
                    .run { Schedule1ViewHolder(this, callback) }
            }
            HeroType.TRACKS_THEME_1 -> {
                (DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, LayoutIds.home_hero_tracks1, parent, false) as HomeHeroTracks1Binding)
                    .apply { lifecycleOwner = this@HeroAdapter.lifecycleOwner }
                    .run { Tracks1ViewHolder(this, callback) }
            }
            HeroType.VIDEO -> {
                (DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, LayoutIds.home_hero_video1, parent, false) as HomeHeroVideo1Binding)
                    .apply { lifecycleOwner = this@HeroAdapter.lifecycleOwner }
                    .run { Video1ViewHolder(this, callback) }
            }
            HeroType.HOME_TWO_NOW_PLAYING -> {
                (DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, LayoutIds.home_two_hero_now_playing, parent, false) as HomeTwoHeroNowPlayingBinding)
                    .apply { lifecycleOwner = this@HeroAdapter.lifecycleOwner }
                    .run { HomeTwoNowPlayingViewHolder(this, callback) }
            }
            HeroType.HOME_TWO_VIDEO -> {
                (DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, LayoutIds.home_two_hero_video, parent, false) as HomeTwoHeroVideoBinding)
                    .apply { lifecycleOwner = this@HeroAdapter.lifecycleOwner }
                    .run { HomeTwoVideoViewHolder(this, callback) }
            }
            HeroType.PODCASTS_THEME_1 -> {
                (DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, LayoutIds.home_hero_podcasts1, parent, false) as HomeHeroPodcasts1Binding)
                    .apply { lifecycleOwner = this@HeroAdapter.lifecycleOwner }
                    .run { Podcasts1ViewHolder(this, callback) }
            }
            HeroType.WEBLINK_THEME_1 -> {
                (DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, LayoutIds.home_hero_weblink1, parent, false) as HomeHeroWeblink1Binding)
                    .apply { lifecycleOwner = this@HeroAdapter.lifecycleOwner }
                    .run { WebLink1ViewHolder(this, callback) }
            }
            HeroType.LATEST_PODCAST_THEME_1 -> {
                (DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, LayoutIds.home_hero_latest_podcast1, parent, false) as HomeHeroLatestPodcast1Binding)
                    .apply { lifecycleOwner = this@HeroAdapter.lifecycleOwner }
                    .run { LatestPodcast1ViewHolder(this, callback) }
            }
            HeroType.IMAGE_THEME_1 -> {
                (DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, LayoutIds.home_hero_image1, parent, false) as HomeHeroImage1Binding)
                    .apply { lifecycleOwner = this@HeroAdapter.lifecycleOwner }
                    .run { Image1ViewHolder(this, callback) }
            }
            else -> {
                (DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, LayoutIds.home_hero_default1, parent, false) as HomeHeroDefault1Binding)
                    .apply { lifecycleOwner = this@HeroAdapter.lifecycleOwner }
                    .run { DefaultViewHolder(this, callback) }
            }
        }
    }

    /**
     * Each holder's cleanUp releases its own work, such as pending Glide loads, before the view is
     * reused for another slide.
     */
    override fun onViewRecycled(holder: HeroViewHolder<*>) {
        holder.cleanUp()
    }

    /**
     * Base for every hero holder: the subclass fixes the view model type T and says what MORE_INFO
     * does, while this class maps item actions to callback calls.
     */
    abstract class HeroViewHolder<T : BaseViewModel>(view: View, var callback: HeroCallback?)
        : ViewModelHolder<T>(view) {

        /**
         * Fallback share metadata with null fields and empty strings; holders whose view model
         * exposes nowPlayingMetadata override this.
         */
        protected open fun createMetadata(): BannerContent {
            return BannerContent(null, null, null, "", "")
        }

        /**
         * Each handled action makes at most one callback call and then stops; a null callback
         * turns every action into a no-op, and unlisted actions are ignored.
         */
        fun onOptionSelected(type: ItemAction, slide: Station.Feature.HeroSlide?) {
            when (type) {
                ItemAction.SHARE -> {
                    callback?.share()
                    return
                }
                // CALL_US, TEXT_US and EMAIL_US only act when HomeHeroSlides finds a number or
                // address for the slide; when the lookup returns null, control leaves the when and
                // nothing is sent.
                ItemAction.CALL_US -> {
                    HomeHeroSlides.getPhoneNumberForSlide(slide)?.let { item ->
                        callback?.callStation(item)
                        return
                    }
                }
                ItemAction.TEXT_US -> {
                    HomeHeroSlides.getSmsNumberForSlide(slide)?.let { item ->
                        callback?.textStation(item)
                        return
                    }
                }
                ItemAction.EMAIL_US -> {
                    HomeHeroSlides.getEmailForSlide(slide)?.let { item ->
                        callback?.emailStation(item)
                        return
                    }
                }
                ItemAction.RECORD_MESSAGE -> {
                    callback?.recordMessageForStation()
                    return
                }
                ItemAction.WHATS_APP -> {
                    callback?.whatsAppStation()
                    return
                }
                ItemAction.MORE -> {
                    callback?.heroMoreOptions(createMetadata(), slide)
                    return
                }
                // handleMoreInfo takes a non-null callback, so it is called only when one is set;
                // holders with an empty override make this action do nothing.
                ItemAction.MORE_INFO -> {
                    callback?.let {
                        handleMoreInfo(it)
                    }
                    return
                }
                // Opens the current now-playing track's WEB link; when there is no current track
                // or no such link, an empty string is passed on.
                ItemAction.OPEN_WEBSITE -> {
                    callback?.showInExternalBrowser(
                        TracksFeedRepo.currentNowPlaying?.getLinkUrlForType(TrackType.LinkType.WEB)
                        ?: ""
                    )
                    return
                }
                else -> {
                }
            }
        }

        /**
         * Passes a null slide, so CALL_US, TEXT_US, EMAIL_US and MORE get no slide to look up.
         */
        fun onOptionSelected(type: ItemAction) = onOptionSelected(type, null)

        abstract fun handleMoreInfo(callback: HeroCallback)
    }

    /**
     * setViewModel here, as in every holder, calls super first, then registers the holder as the
     * view model's view, then assigns binding.viewModel so the layout's expressions read the new
     * model.
     */
    class Default2ViewHolder(
        val binding: HomeHeroDefault2Binding,
        callback: HeroCallback?
    ) : HeroViewHolder<Default2VM>(binding.root, callback), Default2VM.Default2View {

        /**
         * Glide.with rejects a destroyed Activity, so the background image request is cleared only
         * while the activity is alive; otherwise only the base cleanup runs.
         */
        override fun cleanUp() {
            super.cleanUp()

            val context = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwHeroBackground)
            }
        }

        /**
         * MORE_INFO has no effect for this layout.
         */
        override fun handleMoreInfo(callback: HeroCallback) {

        }

        override fun setViewModel(vm: Default2VM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }
    }

    /**
     * Shared MORE_INFO handling for now-playing layouts: it opens the page for whatever is on air
     * or playing now.
     */
    abstract class NowPlayingBaseViewHolder<T : BaseViewModel>(view: View, callback: HeroCallback?)
        : HeroViewHolder<T>(view, callback) {

        override fun handleMoreInfo(callback: HeroCallback) {
            // When the metadata state is live, the current scheduled show is opened; the index is
            // its position in that day's episode list, or -1 if indexOf does not find it.
            if (HeroMetaDataRepo.isLive(HeroMetaDataRepo.getCurrentMetaDataState())) {
                ScheduleFeedRepo.currentShow?.let {
                    callback.showScheduleShowPageFor(
                        it.dayOfTheYear,
                        ScheduleFeedRepo.getEpisodesForDay(it.dayOfTheYear)
                            .indexOf(it)
                    )
                }
            } else {
                // When not live, the player's current service decides: a ValvoTro opens its
                // on-demand page, an Episode opens its schedule page, and any other service or
                // none does nothing.
                Player.getCurrentService()?.let {
                    when (it) {
                        is ValvoTro -> {
                            callback.showOnDemandPageFor(it)
                        }
                        is Episode -> {
                            callback.showScheduleShowPageFor(
                                it.dayOfTheYear,
                                ScheduleFeedRepo.getEpisodesForDay(it.dayOfTheYear)
                                    .indexOf(it)
                            )
                        }
                    }
                }
            }
        }

    }

    /**
     * Used for every view type that has no dedicated layout; it only clears the background image
     * on recycle and ignores MORE_INFO.
     */
    class DefaultViewHolder(
        val binding: HomeHeroDefault1Binding,
        callback: HeroCallback?
    ) : HeroViewHolder<Default1VM>(binding.root, callback), Default1VM.Default1View {

        override fun cleanUp() {
            super.cleanUp()

            val context = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwHeroBackground)
            }
        }

        override fun handleMoreInfo(callback: HeroCallback) {

        }

        override fun setViewModel(vm: Default1VM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }
    }

    /**
     * Same lifecycle as the default holder, built on the image1 layout and Image1VM.
     */
    class Image1ViewHolder(
        val binding: HomeHeroImage1Binding,
        callback: HeroCallback?
    ) : HeroViewHolder<Image1VM>(binding.root, callback), Image1VM.Image1VMView {

        override fun cleanUp() {
            super.cleanUp()

            val context = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwHeroBackground)
            }
        }

        override fun handleMoreInfo(callback: HeroCallback) {

        }

        override fun setViewModel(vm: Image1VM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }
    }

    class LatestPodcast1ViewHolder(
        val binding: HomeHeroLatestPodcast1Binding,
        callback: HeroCallback?
    ) : HeroViewHolder<LatestPodcast1VM>(binding.root, callback), LatestPodcast1VM.LatestPodcast1VMView {

        /**
         * Two image views load through Glide here, the background and the art, so both requests
         * are cleared.
         */
        override fun cleanUp() {
            super.cleanUp()

            val context = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwHeroBackground)
                Glide.with(context).clear(binding.imgVwArt)
            }
        }

        /**
         * Opens the on-demand page for the valvoTro held through vm's valvoTroVM; if vm,
         * valvoTroVM or valvoTro is null, nothing happens.
         */
        override fun handleMoreInfo(callback: HeroCallback) {
            vm?.let {
                it.valvoTroVM?.valvoTro?.let { valvoTro ->
                    callback.showOnDemandPageFor(valvoTro)
                }
            }
        }

        /**
         * Called through the LatestPodcast1VMView interface; the request is forwarded to the
         * callback and dropped when the callback is null.
         */
        override fun startDownload(downloadRequest: DownloadRequest) {
            callback?.startDownload(downloadRequest)
        }

        override fun setViewModel(vm: LatestPodcast1VM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }
    }

    /**
     * Unlike the now-playing holders, MORE_INFO here never checks the live state and always looks
     * at the player's current service.
     */
    class Podcasts1ViewHolder(
        val binding: HomeHeroPodcasts1Binding,
        callback: HeroCallback?
    ) : HeroViewHolder<Podcasts1VM>(binding.root, callback), Podcasts1VM.View {

        override fun cleanUp() {
            super.cleanUp()

            val context = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwHeroBackground)
                Glide.with(context).clear(binding.imgVwArt)
            }
        }

        /**
         * A ValvoTro opens its on-demand page and an Episode opens its schedule page at its index
         * in that day's episode list; any other service or none does nothing.
         */
        override fun handleMoreInfo(callback: HeroCallback) {
            Player.getCurrentService()?.let {
                when (it) {
                    is ValvoTro -> {
                        callback.showOnDemandPageFor(it)
                    }
                    is Episode -> {
                        callback.showScheduleShowPageFor(
                            it.dayOfTheYear,
                            ScheduleFeedRepo.getEpisodesForDay(it.dayOfTheYear)
                                .indexOf(it)
                        )
                    }
                }
            }
        }

        override fun setViewModel(vm: Podcasts1VM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }
    }

    /**
     * Only holder whose MORE_INFO is left to its view model.
     */
    class WebLink1ViewHolder(
        val binding: HomeHeroWeblink1Binding,
        callback: HeroCallback?
    ) : HeroViewHolder<WebLink1VM>(binding.root, callback), WebLink1VM.WebLink1View {

        override fun cleanUp() {
            super.cleanUp()

            val context = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwHeroBackground)
            }
        }

        /**
         * Passes the callback on to vm's handleMoreInfo; nothing happens while vm is null.
         */
        override fun handleMoreInfo(callback: HeroCallback) {
            vm?.handleMoreInfo(callback)
        }

        override fun setViewModel(vm: WebLink1VM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }
    }

    /**
     * Inherits the live-or-player MORE_INFO handling from NowPlayingBaseViewHolder and shares the
     * view model's now-playing metadata when MORE is tapped.
     */
    class NowPlaying1ViewHolder(
        val binding: HomeHeroNowPlaying1Binding,
        callback: HeroCallback?
    ) : NowPlayingBaseViewHolder<NowPlaying1VM>(binding.root, callback), NowPlaying1VM.View2 {

        override fun cleanUp() {
            super.cleanUp()

            val context = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwHeroBackground)
                Glide.with(context).clear(binding.imgVwArt)
            }
        }

        /**
         * Reads binding.viewModel, which setViewModel assigns, so before the first bind, or when
         * the metadata is null, MORE gets the blank fallback.
         */
        override fun createMetadata(): BannerContent {
            return binding.viewModel?.nowPlayingMetadata ?: super.createMetadata()
        }

        override fun setViewModel(vm: NowPlaying1VM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }
    }

    /**
     * Like NowPlaying1ViewHolder, but this layout loads separate show and track art, so three
     * Glide requests are cleared on recycle.
     */
    class NowPlaying2ViewHolder(
        val binding: HomeHeroNowPlaying2Binding,
        callback: HeroCallback?
    ) : NowPlayingBaseViewHolder<NowPlaying2VM>(binding.root, callback), NowPlaying2VM.View2 {

        override fun cleanUp() {
            super.cleanUp()

            val context = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwHeroBackground)
                Glide.with(context).clear(binding.imgVwArtShow)
                Glide.with(context).clear(binding.imgVwArtTrack)
            }
        }

        override fun createMetadata(): BannerContent {
            return binding.viewModel?.nowPlayingMetadata ?: super.createMetadata()
        }

        override fun setViewModel(vm: NowPlaying2VM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }
    }

    /**
     * Shares metadata like the other now-playing holders, but its override below replaces the
     * inherited MORE_INFO handling.
     */
    class NowPlaying3ViewHolder(
        val binding: HomeHeroNowPlaying3Binding,
        callback: HeroCallback?
    ) : NowPlayingBaseViewHolder<NowPlaying3VM>(binding.root, callback), NowPlaying3VM.View2 {

        override fun cleanUp() {
            super.cleanUp()

            val context = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwHeroBackground)
                Glide.with(context).clear(binding.imgVwArtShow)
                Glide.with(context).clear(binding.imgVwArtTrack)
            }
        }

        override fun createMetadata(): BannerContent {
            return binding.viewModel?.nowPlayingMetadata ?: super.createMetadata()
        }

        /**
         * This empty body turns off NowPlayingBaseViewHolder's behaviour, so MORE_INFO does
         * nothing for this layout.
         */
        override fun handleMoreInfo(callback: HeroCallback) {

        }

        override fun setViewModel(vm: NowPlaying3VM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }
    }

    /**
     * Not a now-playing subclass: MORE_INFO always opens the current scheduled show, whatever the
     * live state or player service.
     */
    class Schedule1ViewHolder(
        val binding: HomeHeroSchedule1Binding,
        callback: HeroCallback?
    ) : HeroViewHolder<Schedule1VM>(binding.root, callback), Schedule1VM.View {

        override fun cleanUp() {
            super.cleanUp()

            val context = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwHeroBackground)
            }
        }

        override fun createMetadata(): BannerContent {
            return binding.viewModel?.nowPlayingMetadata ?: super.createMetadata()
        }

        /**
         * Nothing happens when ScheduleFeedRepo has no current show; otherwise the index is the
         * show's position in its day's episode list, or -1 if absent.
         */
        override fun handleMoreInfo(callback: HeroCallback) {
            ScheduleFeedRepo.currentShow?.let {
                callback.showScheduleShowPageFor(
                    it.dayOfTheYear,
                    ScheduleFeedRepo.getEpisodesForDay(it.dayOfTheYear)
                        .indexOf(it)
                )
            }
        }

        override fun setViewModel(vm: Schedule1VM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }
    }

    /**
     * Shares now-playing metadata on MORE but ignores MORE_INFO; both the background and the art
     * image are cleared on recycle.
     */
    class Tracks1ViewHolder(
        val binding: HomeHeroTracks1Binding,
        callback: HeroCallback?
    ) : HeroViewHolder<Tracks1VM>(binding.root, callback), Tracks1VM.View {

        override fun cleanUp() {
            super.cleanUp()

            val context = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwHeroBackground)
                Glide.with(context).clear(binding.imgVwArt)
            }
        }

        override fun createMetadata(): BannerContent {
            return binding.viewModel?.nowPlayingMetadata ?: super.createMetadata()
        }

        override fun handleMoreInfo(callback: HeroCallback) {

        }

        override fun setViewModel(vm: Tracks1VM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }
    }

    /**
     * No image loads are cleared for this layout; recycling runs only the base cleanup.
     */
    class Video1ViewHolder(
        val binding: HomeHeroVideo1Binding,
        callback: HeroCallback?
    ) : HeroViewHolder<Video1VM>(binding.root, callback), Video1VM.View {

        override fun cleanUp() {
            super.cleanUp()
        }

        override fun handleMoreInfo(callback: HeroCallback) {

        }

        /**
         * Called through Video1VM.View; the slide's videoUrl, title and url are forwarded with the
         * flag true, and nothing happens when the callback is null.
         */
        override fun startVideoPlayback(slide: Station.Feature.HeroSlide) {
            callback?.startVideoPlayback(slide.videoUrl, slide.title, slide.url, true)
        }

        override fun setViewModel(vm: Video1VM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }
    }

    /**
     * Clears only the art image on recycle, shares now-playing metadata on MORE, and starts video
     * playback the same way as Video1ViewHolder.
     */
    class HomeTwoVideoViewHolder(
        val binding: HomeTwoHeroVideoBinding,
        callback: HeroCallback?
    ) : HeroViewHolder<HomeTwoVideoVM>(binding.root, callback), HomeTwoVideoVM.HomeTwoVideoView {

        override fun cleanUp() {
            super.cleanUp()

            val context = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwArt)
            }
        }

        override fun createMetadata(): BannerContent {
            return binding.viewModel?.nowPlayingMetadata ?: super.createMetadata()
        }

        override fun handleMoreInfo(callback: HeroCallback) {

        }

        override fun startVideoPlayback(slide: Station.Feature.HeroSlide) {
            callback?.startVideoPlayback(slide.videoUrl, slide.title, slide.url, true)
        }

        override fun setViewModel(vm: HomeTwoVideoVM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }
    }

    /**
     * Inherits the live-or-player MORE_INFO handling from NowPlayingBaseViewHolder, clears the art
     * image on recycle, and supplies now-playing metadata for MORE.
     */
    class HomeTwoNowPlayingViewHolder(
        val binding: HomeTwoHeroNowPlayingBinding,
        callback: HeroCallback?
    ) : NowPlayingBaseViewHolder<HomeTwoNowPlayingVM>(binding.root, callback), HomeTwoNowPlayingVM.HomeTwoNowPlayingView {

        override fun cleanUp() {
            super.cleanUp()

            val context = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwArt)
            }
        }

        override fun createMetadata(): BannerContent {
            return binding.viewModel?.nowPlayingMetadata ?: super.createMetadata()
        }

        override fun setViewModel(vm: HomeTwoNowPlayingVM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }
    }
}
