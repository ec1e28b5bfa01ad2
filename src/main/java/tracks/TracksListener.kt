/*
 * Callbacks a tracks screen needs from its parent fragment or activity: contact and share actions,
 * external URLs, action sheets and a nullable page navigator.
 */
package tracks

import app.navigation.PageNavigator2
import app.share.EmailIntent
import app.share.PhoneIntent
import app.share.ShareDialogManager
import ui.banner.ActionItem
import ui.banner.BannerContent

interface TracksListener {
    fun call(telephone: PhoneIntent)
    fun displayBottomActionSheet(metadata: BannerContent, actions: List<ActionItem>)
    fun email(email: EmailIntent)
    fun getPageIndexer(): PageNavigator2?
    fun share(shareTrack: ShareDialogManager)
    fun showInExternalBrowser(url: String)
    fun text(telephone: PhoneIntent)
}
