/*
 * Fills schedule episode lists with an EpisodeAdapter. The empty-state variant first lets the view
 * show its empty state, can pad for the play bar, and registers the view's cleanUp. The plain
 * variant takes the current station's first schedule feature and registers a Releasable that does
 * nothing.
 */
package app.ui.binding

import androidx.lifecycle.LifecycleOwner
import app.resources6.Releasable
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.view.EmptyStateScheduleEpisodesRecyclerView
import com.renvolia.templateapp.view.view.ScheduleEpisodesRecyclerView
import app.core.feeds.StationRepo
import schedule.EpisodeAdapter

fun EmptyStateScheduleEpisodesRecyclerView.setEpisodes(
    feature: Startup.Station.Feature?,
    items: List<Episode>?,
    noEntriesDrawableRes: Int?,
    lifecycleOwner: LifecycleOwner?,
    callback: EpisodeSelectionListener?,
    addPlayBarPadding: Boolean
) {
    // Both a lifecycle owner and a feature are required; if either is missing, the view is left as
    // it was.
    lifecycleOwner ?: return
    feature ?: return
    // The empty state is handled before the adapter is set, using the same list the adapter gets,
    // with null turned into an empty list.
    this.handleEmptyState(items ?: emptyList<Episode>(), feature, noEntriesDrawableRes)
    val adapter = EpisodeAdapter(
        this.context,
        LanguagesFeedRepo.strings,
        lifecycleOwner,
        items ?: emptyList(),
        callback,
        feature
    )
    this.setAdapter(adapter)
    if (addPlayBarPadding)
        this.applyPaddingForPlayBar()
    callback?.acquire(object : Releasable {
        override fun dispose() {
            this@setEpisodes.cleanUp()
        }
    })
}

fun ScheduleEpisodesRecyclerView.setEpisodes(
    items: List<Episode>?,
    lifecycleOwner: LifecycleOwner?,
    callback: EpisodeSelectionListener?
) {
    // Without a lifecycle owner, nothing is bound or registered.
    lifecycleOwner ?: return
    val adapter = EpisodeAdapter(
        this.context,
        LanguagesFeedRepo.strings,
        lifecycleOwner,
        items ?: emptyList(),
        callback,
        StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.SCHEDULE).first()
    )
    this.setAdapter(adapter)
    callback?.acquire(object : Releasable {
        override fun dispose() {
            // Nothing to release for this view
        }
    })
}
