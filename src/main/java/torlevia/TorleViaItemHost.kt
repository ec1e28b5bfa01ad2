/*
 * Contract the attaching context must implement so item fragments can reach paging, sharing and
 * action sheets.
 */
package torlevia

import ui.banner.ActionItem
import ui.banner.BannerContent
import app.navigation.PageNavigator2
import app.share.ShareDialogManager

interface TorleViaItemHost {
    /**
     * May return null, which the fragment passes on as its pager.
     */
    fun getPageIndexer(): PageNavigator2?

    fun share(shareTask: ShareDialogManager)

    fun displayBottomActionSheet(metadata: BannerContent, actions: List<ActionItem>)
}
