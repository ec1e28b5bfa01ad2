/*
 * Merges the track adapter's callbacks for sharing a track and showing the bottom action sheet
 * with resource acquisition, so the favourite-tracks binding can give it its Releasable.
 */
package app.ui.binding

import app.resources6.Releasable
import app.resources6.ResourceAcquirer
import com.renvolia.templateapp.core.tracks.TrackType
import tracklist.TrackAdapter
import ui.banner.ActionItem
import ui.banner.BannerContent

interface TrackActionListener : TrackAdapter.TrackActionListener, ResourceAcquirer {
    override fun acquire(releasable: Releasable)
    override fun shareTrack(trackType: TrackType)
    override fun displayBottomActionSheet(bannerContent: BannerContent, actions: List<ActionItem>)
}
