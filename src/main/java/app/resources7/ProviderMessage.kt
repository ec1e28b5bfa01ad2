/*
 * Wraps a string as a raw wearable message. from packs a message's id and data into a JSON object
 * under the keys messageId and data. It then wraps that JSON text, and getData returns it
 * unchanged.
 */
package app.resources7

import com.renvolia.framework.wearable.WearableMessage
import com.renvolia.framework.wearable.WearableRawMessage
import org.json.JSONObject

class ProviderMessage(private val message: String) :
    WearableRawMessage {

    override fun getData() = message

    override fun toString() = "ProviderMessage(message: $message)"

    companion object {

        fun from(wearableMessage: WearableMessage): WearableRawMessage {
            val json = JSONObject().apply {
                put("messageId", wearableMessage.messageId)
                put("data", wearableMessage.data)
            }.toString()
            return ProviderMessage(json)
        }

    }

}
