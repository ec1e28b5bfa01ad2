/*
 * Callbacks the hosting activity provides for a news detail fragment, which forwards orientation,
 * full-screen, share, call, browser and web-view requests here; it also supplies the page
 * navigator, which may be null.
 */
package app.newsdetail

import app.navigation.PageNavigator2
import app.share.PhoneIntent
import app.share.ShareDialogManager
import ui.banner.ActionItem
import ui.banner.BannerContent

interface DetailFragmentListener : CurrentDetailHost {
    fun setOrientationLandscape()
    fun setOrientationPortrait()
    fun onFullScreen(isFullScreen: Boolean)
    fun share(shareTask: ShareDialogManager)
    fun displayBottomActionSheet(metadata: BannerContent, actions: List<ActionItem>)
    fun call(telephone: PhoneIntent)
    fun showInExternalBrowser(url: String)
    fun showWebViewPage(webUrl: String, title: String?)
    fun getPageIndexer(): PageNavigator2?
}
