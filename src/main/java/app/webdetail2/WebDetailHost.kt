/*
 * Declares calling, sharing and a possibly null page navigator for a web-detail host.
 */
package app.webdetail2

import app.navigation.PageNavigator2
import app.share.PhoneIntent
import app.share.ShareDialogManager

interface WebDetailHost {
    fun call(telephone: PhoneIntent)

    fun getPageIndexer(): PageNavigator2?

    fun share(shareTask: ShareDialogManager)
}
