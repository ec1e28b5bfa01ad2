/*
 * A RecyclerView adapter that shows one row per search feature and binds each row to a SearchVM,
 * with this adapter set as the model's view. The row layout comes from the single layout value
 * given at construction. On every bind the model is initialised with its feature and subscribed to
 * six SearchRepo result streams, so that its header updates whenever any search result arrives.
 * The observers are tracked per model so that a rebind can release the previous one. User actions
 * reported by the model are passed on to searchListCallback, and cleanUp drops the adapter's
 * outside references.
 */
package app.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.core.feeds.recyclerViewAdapterAIMViewModelLazy
import app.databinding.SearchSectionBindingBase as SearchThemeOneBinding
import app.databinding.SectionBaseBinding as SearchThemeThreeBinding
import app.databinding.ThemeTwoBinding as SearchThemeTwoBinding
import app.resources.LayoutIds
import app.share.EmailIntent
import app.share.PhoneIntent
import app.station2.TransitionPairsProvider
import app.ui.ViewModelRecyclerView

import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.viewmodel.adapter.search.SearchVM

import search.SearchRepo

import ui.banner.ActionItem
import ui.banner.BannerContent

// ---------------------------------------------------------------------
//
//   Search
//
// ---------------------------------------------------------------------

class SearchAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val layout: Startup.LayoutType,
    val style: Styles.Style,
    var features: List<SearchRepo.SearchFeature>,
    var searchListCallback: PagedSearchCallback?
) : ViewModelRecyclerView.ViewModelAdapter<SearchAdapter.SearchViewHolder>(),
    SearchVM.SearchView2 {

    /**
     * No bounds check; position must lie within features.size, which getItemCount reports.
     */
    private fun featureAt(position: Int): SearchRepo.SearchFeature {
        return features[position]
    }

    /**
     * Holds one observer per model. The same instance is registered on all six result streams, so
     * removing it by its key undoes all six registrations at once.
     */
    private val headerObservers = HashMap<SearchVM, Observer<Any?>>()

    /**
     * Does nothing when the model has no stored observer, so it can be called before the model was
     * ever observed.
     */
    private fun stopObservingSearchResults(vm: SearchVM) {
        val observer = headerObservers.remove(vm) ?: return
        SearchRepo.stationSearchResult.removeObserver(observer)
        SearchRepo.trackSearchResult.removeObserver(observer)
        SearchRepo.odPodcastsSearchResult.removeObserver(observer)
        SearchRepo.odSearchResult.removeObserver(observer)
        SearchRepo.rssSearchResult.removeObserver(observer)
        SearchRepo.youtubeSearchResult.removeObserver(observer)
    }

    private fun observeSearchResults(vm: SearchVM) {
        // whenever we get new search results update our header
        // incase we have no results or some results
        stopObservingSearchResults(vm)
        lifecycleOwner?.let { lso ->
            val observer = Observer<Any?> { vm.updateHeader() }
            headerObservers[vm] = observer
            SearchRepo.stationSearchResult.observe(lso, observer)
            SearchRepo.trackSearchResult.observe(lso, observer)
            SearchRepo.odPodcastsSearchResult.observe(lso, observer)
            SearchRepo.odSearchResult.observe(lso, observer)
            SearchRepo.rssSearchResult.observe(lso, observer)
            SearchRepo.youtubeSearchResult.observe(lso, observer)
        }
    }

    /**
     * The three theme holders differ only in their binding type. Each calls super first and then
     * sets the binding's viewModel variable.
     */
    class ThemeOneViewHolder(val binding: SearchThemeOneBinding) :
        SearchViewHolder(binding.root) {
        override fun setViewModel(vm: SearchVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    class ThemeTwoViewHolder(val binding: SearchThemeTwoBinding) :
        SearchViewHolder(binding.root) {
        override fun setViewModel(vm: SearchVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    class ThemeThreeViewHolder(val binding: SearchThemeThreeBinding) :
        SearchViewHolder(binding.root) {
        override fun setViewModel(vm: SearchVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    /**
     * viewType is ignored. Every holder uses the layout chosen by the layout value, and any value
     * other than THEME_THREE or THEME_TWO falls back to theme one.
     */
    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): SearchViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(layout) {
            Startup.LayoutType.THEME_THREE -> {
                val binding =
                    DataBindingUtil.inflate<SearchThemeThreeBinding>(inflater,
                        LayoutIds.search_theme_three, parent, false)
                // Both owners are copied into the binding when it is created. A holder created
                // before cleanUp therefore keeps the owner it was given.
                binding.lso = lifecycleOwner
                binding.lifecycleOwner = lifecycleOwner
                // The inner list reports every scroll state change to searchListCallback. The
                // field is read at event time, so events are dropped once cleanUp has cleared it.
                binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        searchListCallback?.onScroll()
                    }
                })
                ThemeThreeViewHolder(binding)
            }
            Startup.LayoutType.THEME_TWO -> {
                val binding =
                    DataBindingUtil.inflate<SearchThemeTwoBinding>(inflater,
                        LayoutIds.search_theme_two, parent, false)
                binding.lso = lifecycleOwner
                binding.lifecycleOwner = lifecycleOwner
                binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        searchListCallback?.onScroll()
                    }
                })
                ThemeTwoViewHolder(binding)
            }
            else -> {
                // Fallback layout for THEME_ONE and for any other layout type.
                val binding =
                    DataBindingUtil.inflate<SearchThemeOneBinding>(inflater,
                        LayoutIds.search_theme_one, parent, false)
                binding.lso = lifecycleOwner
                binding.lifecycleOwner = lifecycleOwner
                binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        searchListCallback?.onScroll()
                    }
                })
                ThemeOneViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val feature = featureAt(position)
        // init runs before the observers are added, so any header update they trigger acts on a
        // model that already has its layout and feature.
        val vm = this.recyclerViewAdapterAIMViewModelLazy(SearchVM::class)
        vm.setView(this)
        vm.init(layout, feature)

        // These observers end when the holder is rebound or lifecycleOwner's lifecycle ends.
        holder.observedVM?.let { if (it !== vm) stopObservingSearchResults(it) }
        // When a holder moves from model A to model B, A's observers are removed above and B's are
        // added here. When the model is the same, observeSearchResults replaces its own earlier
        // observer.
        observeSearchResults(vm)
        // Records the model so that the next rebind of this holder can release its observers.
        holder.observedVM = vm
        holder.setViewModel(vm)
    }

    override fun getItemCount(): Int {
        return features.size
    }

    abstract class SearchViewHolder(view: View) :
        ViewModelRecyclerView.ViewModelHolder<SearchVM>(view) {
        /**
         * Null until the first bind. After that, it always names the model whose observers were
         * last registered for this holder.
         */
        var observedVM: SearchVM? = null
    }

    fun updateList(newList: List<SearchRepo.SearchFeature>) {
        // The diff is computed against the current list before it is replaced. Assigning features
        // before dispatching means getItemCount and onBindViewHolder read the new list when
        // RecyclerView reacts. For example, going from [a, b] to [b, c] reports a as removed and c
        // as inserted.
        val diffResult = DiffUtil.calculateDiff(FeatureDiffCallback(newList, features))
        features = newList
        diffResult.dispatchUpdatesTo(this)
    }

    // ---------------------------------------------------------------------
    //
    //   SearchVM callbacks
    //
    // ---------------------------------------------------------------------

    override fun seeMore(feature: Startup.Station.Feature?) {
        // This and the forwards below pass each model action straight to searchListCallback. While
        // the callback is null the action is dropped silently.
        searchListCallback?.seeMore(feature)
    }

    override fun onStationSelected(station: Startup.Station, transitionPairsProvider: TransitionPairsProvider?) {
        searchListCallback?.onStationSelected(station, transitionPairsProvider)
    }

    override fun onValvoTroSelected(valvoTro: ValvoTro) {
        searchListCallback?.onValvoTroSelected(valvoTro)
    }

    override fun onODChannelSelected(channel: Startup.Station.Feed, feature: Startup.Station.Feature) {
        searchListCallback?.onODChannelSelected(channel, feature)
    }

    override fun onNewsItemSelected(item: NewsItem) {
        searchListCallback?.onNewsItemSelected(item)
    }

    override fun onYouTubeItemSelected(youTubeItem: YouTubeItem) {
        searchListCallback?.onYouTubeItemSelected(youTubeItem)
    }

    override fun onPlaybackToggle() {
        searchListCallback?.onPlaybackToggle()
    }

    override fun email(email: EmailIntent) {
        searchListCallback?.email(email)
    }

    override fun call(telephone: PhoneIntent) {
        searchListCallback?.call(telephone)
    }

    override fun showInExternalBrowser(url: String) {
        searchListCallback?.showInExternalBrowser(url)
    }

    override fun text(telephone: PhoneIntent) {
        searchListCallback?.text(telephone)
    }

    override fun shareTrack(track: TrackType) {
        searchListCallback?.shareTrack(track)
    }

    /**
     * The action list is passed unchanged, so the callback receives exactly the items the model
     * built.
     */
    override fun displayBottomActionSheet(metadata: BannerContent, actions: List<ActionItem>) {
        searchListCallback?.displayBottomActionSheet(metadata, actions)
    }

    override fun cleanUp() {
        // After this, every forward above does nothing and scroll events are dropped. New binds
        // also register no header observers, because lifecycleOwner is null.
        searchListCallback = null
        context = null
        lifecycleOwner = null
    }
}
