/*
 * Lists what a Home2Fragment needs from its parent fragment or activity: calling, texting, email
 * and WhatsApp contact, sharing, web and external links, downloads, video playback, a bottom
 * action sheet and the page navigator. The fragment forwards each call here as it receives it.
 */
package app.home2

import downloads.DownloadRequest
import app.navigation.PageNavigator2
import app.share.EmailIntent
import app.share.PhoneIntent
import app.share.ShareDialogManager
import app.share.WhatsAppChat
import ui.banner.ActionItem
import ui.banner.BannerContent

interface Home2Host {
    /**
     * May return null; the fragment passes the result straight into its view model's init.
     */
    fun getPageIndexer(): PageNavigator2?

    fun call(telephone: PhoneIntent)

    fun callStation(telephone: PhoneIntent)

    fun displayBottomActionSheet(
        metadata: BannerContent,
        actions: List<ActionItem>
    )

    fun email(email: EmailIntent)

    fun emailStation(email: EmailIntent)

    fun recordMessageForStation(emailAddresses: Array<String>)

    fun share(shareTask: ShareDialogManager)
    fun showInExternalBrowser(url: String)
    fun showWebViewPage(link: String, title: String?)

    fun startDownload(downloadRequest: DownloadRequest)

    fun startVideoPlayback(
        videoUrl: String?,
        title: String?,
        subtitle: String?,
        autoPlay: Boolean)

    fun text(telephone: PhoneIntent)

    fun textStation(telephone: PhoneIntent, message: String)

    fun whatsAppStation(whatsApp: WhatsAppChat)

}
