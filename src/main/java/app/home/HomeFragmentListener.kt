/*
 * Declares the callbacks that HomeFragment's host Activity must implement. HomeFragment casts its
 * attaching context to this type in onAttach and forwards its view-model requests through it.
 * Calls are dropped if that cast failed or after onDestroy clears the reference.
 */
package app.home

import downloads.DownloadRequest
import app.navigation.PageNavigator2
import app.share.EmailIntent
import app.share.PhoneIntent
import app.share.ShareDialogManager
import app.share.WhatsAppChat
import ui.banner.ActionItem
import ui.banner.BannerContent

/**
 * A fragment listener for the Home Fragment
 */
interface HomeFragmentListener {
    fun call(telephone: PhoneIntent)
    fun callStation(telephone: PhoneIntent)
    fun displayBottomActionSheet(metadata: BannerContent, actions: List<ActionItem>)
    fun email(email: EmailIntent)
    fun emailStation(email: EmailIntent)
    fun getPageIndexer(): PageNavigator2
    fun recordMessageForStation(emailAddresses: Array<String>)
    fun share(shareTask: ShareDialogManager)
    fun showInExternalBrowser(url: String)
    /**
     * Reached from HomeFragment.openWebLink; title may be null.
     */
    fun showWebViewPage(
        url: String,
        title: String?
    )
    fun startDownload(downloadRequest: DownloadRequest)
    fun startVideoPlayback(videoUrl: String?, title: String?, imageUrl: String?, autoPlay: Boolean)
    fun text(telephone: PhoneIntent)
    /**
     * Unlike text, this carries message text to send.
     */
    fun textStation(telephone: PhoneIntent, message: String)
    fun whatsAppStation(whatsApp: WhatsAppChat)
}
