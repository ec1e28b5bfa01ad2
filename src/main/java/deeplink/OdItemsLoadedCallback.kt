/*
 * Receives the items StationRepo loaded for an on-demand feed. It starts playback of the item
 * whose guid equals itemId and passes that item to the callback. It passes null when the list is
 * null or holds no match.
 */
package deeplink

import com.renvolia.templateapp.core.od.ValvoTro
import logging.Logger

class OdItemsLoadedCallback(private val feedId: String, private val itemId: String, private val callback: (ValvoTro?) -> Unit) {

    private fun onOdItemsLoaded(items: MutableList<ValvoTro>?) {
        var valvoTroResolved = false
        items?.forEach {
            if (it.guid == itemId) {
                it.play()
                valvoTroResolved = true
                return@forEach callback(it)
            }
        }
        if (!valvoTroResolved) {
            Logger.w(DeepLinkManager, "Unable to source Deep Link OD Item for feedId = $feedId itemId = $itemId")
            return callback(null)
        }
    }

    operator fun invoke(items: MutableList<ValvoTro>?) = this.onOdItemsLoaded(items)
}
