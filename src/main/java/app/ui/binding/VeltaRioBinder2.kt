/*
 * Binds a LiveData list of station features to the content recycler view through a content belt
 * adapter. Home layout and theme are read from StationRepo once, when the adapter is built. Later
 * feature lists reach the adapter through an observer. As in the other binders, a listener means a
 * forever observer that is removed by the Releasable it acquires.
 */
package app.ui.binding

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.core.feeds.StationRepo
import app.resources6.Releasable
import app.viewmodel.DataHolder
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.view.VeltaRioRecyclerView
import veltario.ContentBeltAdapter as VeltaRioAdapter

private fun VeltaRioAdapter.updateContentFeatures(newFeatures: List<Startup.Station.Feature>) {
    updateList(newFeatures)
}

@BindingAdapter(value = ["featuresData", "contentFeaturesLifecycleOwner", "contentCallback"])
fun VeltaRioRecyclerView.setContentFeature(
    featuresData: DataHolder<List<Startup.Station.Feature>>?,
    lifecycleOwner: LifecycleOwner?,
    veltaRioListener: MainScreenListener?
) {
    // Nothing happens without a lifecycle owner, including registration of the release hook.
    lifecycleOwner?.let {
        // A station change after binding does not alter this adapter's layout or theme unless the
        // binding runs again.
        val veltaRioAdapter = VeltaRioAdapter(
            context, it,
            homeLayout = StationRepo.currentStationHomeLayout,
            theme = StationRepo.currentStationStyle,
            features = featuresData?.data?.value ?: emptyList(),
            callback = veltaRioListener,
        )
        val observer = Observer<List<Startup.Station.Feature>> { newFeatures ->
            veltaRioAdapter.updateContentFeatures(newFeatures)
        }
        // LiveData also delivers its current value at once, so the initial list may be applied
        // twice. Without a listener there is no dispose, so the owner's lifecycle bounds it.
        if (veltaRioListener != null) featuresData?.data?.observeForever(observer) else featuresData?.data?.observe(it, observer)

        setVeltaRioAdapter(veltaRioAdapter)

        // Dispose detaches the observer first, then runs the view's cleanUp.
        veltaRioListener?.acquire(object : Releasable {
            override fun dispose() {
                featuresData?.data?.removeObserver(observer)
                cleanUp()
            }
        })
    }
}
