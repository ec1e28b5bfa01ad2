package app.favourites

import app.navigation.PageNavigator2
import app.share.ShareDialogManager
import ui.banner.ActionItem
import ui.banner.BannerContent

/**
 * Favourite Tracks Host, implemented by the parent fragment or the activity
 */
interface FavouriteTracksHost {

    /**
     * This may be null. It is passed as-is to the view model's init.
     */
    fun getPageIndexer(): PageNavigator2?

    fun share(shareTrack: ShareDialogManager)

    fun displayBottomActionSheet(metadata: BannerContent, actions: List<ActionItem>)

}
