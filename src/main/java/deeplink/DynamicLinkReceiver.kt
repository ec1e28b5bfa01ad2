/*
 * Adapts a Firebase success result to DeepLinkManager: the resolved target link wins over the raw
 * intent URI, it is recorded, and the callback reports true.
 */
package deeplink

import android.net.Uri
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

class DynamicLinkReceiver(private val uri: Uri?, private val callback: DeepLinkManager.DeepLinkCompleteCallback?) {

    private fun onDynamicLinkReceived(data: PendingDynamicLinkData?) {
        // When data is null the intent URI is used. If both are null, any earlier recorded link
        // stays.
        val deepLink: Uri? = if (data != null) data.link else uri
        // Record the received link, falling back to the intent data
        if (deepLink != null) {
            DeepLinkManager.setLink(deepLink)
        }
        callback?.onComplete(true)
    }

    operator fun invoke(data: PendingDynamicLinkData?) = this.onDynamicLinkReceived(data)
}
