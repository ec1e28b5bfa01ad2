/*
 * Binds the search page's list to a LiveData of search features. It builds one SearchAdapter from
 * the current value and updates the adapter on every later emission. It hands the callback a
 * Releasable that detaches the observer and the adapter.
 */
package app.search

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.core.feeds.StationRepo
import app.resources6.Releasable
import app.ui.binding.HomeActionListener
import app.viewmodel.DataHolder
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.view.SearchRecyclerView
import search.SearchRepo

/**
 * The search page's list: one SearchAdapter section per search feature, following the features
 * LiveData while lifecycleOwner lives. The callback takes the clean-up through acquire.
 */
fun SearchRecyclerView.setSearchFeatures(
    features: DataHolder<List<SearchRepo.SearchFeature>>?,
    lifecycleOwner: LifecycleOwner?,
    callback: HomeActionListener?
) {
    // Without an owner or a LiveData there is nothing to observe, so the view keeps whatever
    // adapter it had.
    val owner = lifecycleOwner ?: return
    val data = features?.data ?: return
    // Starts from the current value, or an empty list before one is set; a missing layout type
    // falls back to THEME_ONE.
    val searchAdapter = SearchAdapter(
        context, owner,
        StationRepo.currentStationHomeLayout ?: Startup.LayoutType.THEME_ONE,
        StationRepo.currentStationStyle,
        data.value.orEmpty(),
        callback
    )
    val observer = Observer<List<SearchRepo.SearchFeature>> { searchAdapter.updateList(it) }
    data.observe(owner, observer)
    adapter = searchAdapter
    // With a null callback no one holds this Releasable, so the observer ends only when owner
    // reaches DESTROYED, the point at which LiveData removes it.
    callback?.acquire(object : Releasable {
        override fun dispose() {
            data.removeObserver(observer)
            searchAdapter.cleanUp()
            adapter = null
        }
    })
}
