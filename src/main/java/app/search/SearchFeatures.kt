/*
 * Sets up one search result row when the feature, theme and lifecycle owner are all non-null. It
 * lays the row out horizontally, snaps items to the start edge and installs an adapter through a
 * new SearchAdapterController. It keeps the row at its start when items are inserted at the front,
 * and hands teardown to the callback.
 */
@file:JvmName("SearchFeatures")

package app.search

import android.view.Gravity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources6.Releasable
import numbers.isGreaterThan
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.adapter.search.SearchItemRecyclerView
import search.SearchRepo

fun SearchItemRecyclerView.setSearchFeature(
        feature: SearchRepo.SearchFeature?,
        theme: Startup.LayoutType?,
        lifecycleOwner: LifecycleOwner?,
        callback: SearchCallback?
) {
    if (lifecycleOwner != null && feature != null && theme != null) {

        val mFeature = feature.features.firstOrNull()
        // A horizontal GridLayoutManager uses the first entry's rows as its span count, so rows =
        // 2 gives two stacked rows that scroll sideways. The other branch lays out a single
        // horizontal line.
        layoutManager = if (mFeature?.rows.isGreaterThan(1)) {
            GridLayoutManager(context, feature.features.first().rows, RecyclerView.HORIZONTAL, false)
        } else {
            LinearLayoutManager(
                    context,
                    RecyclerView.HORIZONTAL,
                    false
            )
        }

        val snapHelper = GravitySnapHelper(Gravity.START)
        snapHelper.attachToRecyclerView(this)

        setSearchAdapter(
                SearchAdapterController(
                        feature,
                        theme,
                        callback
                ), lifecycleOwner)

        adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // When items arrive at the front while the row is snapped at position 0 or 1, the
                // row jumps to position 0 so the new first items come into view.
                if (positionStart == 0 && snapHelper.currentSnappedPosition <= 1) {
                    scrollToPosition(positionStart)
                }
            }
        })

        // Disposing this Releasable runs cleanUp(), so the row is torn down when the callback
        // releases what it acquired.
        callback?.acquire(object : Releasable {
            override fun dispose() {
                cleanUp()
            }
        })
    }
}
