/*
 * A parent fragment or host context implements this to show action sheets and share, and to supply
 * the page navigator.
 */
package app.social.ui

import app.navigation.PageNavigator2
import app.share.ShareDialogManager
import ui.banner.ActionItem
import ui.banner.BannerContent

interface SocialFragmentListener {

    fun displayBottomActionSheet(metadata : BannerContent, actions: List<ActionItem>)
    fun share(shareTrack: ShareDialogManager)
    fun getPageIndexer() : PageNavigator2
}
