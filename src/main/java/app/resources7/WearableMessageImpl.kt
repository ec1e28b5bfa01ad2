package app.resources7

import com.renvolia.framework.wearable.WearableMessage
import com.renvolia.framework.wearable.WearableRawMessage
import org.json.JSONException
import org.json.JSONObject

/**
 * A watch message: its id and its data, as ProviderMessage packs them into one JSON string.
 */
class WearableMessageImpl(override val messageId: Int, override val data: String) : WearableMessage {

    companion object {

        /** Unpacks a provider's message, or null when it is not a packed message. */
        fun from(raw: WearableRawMessage): WearableMessageImpl? = try {
            JSONObject(raw.getData()).let { WearableMessageImpl(it.getInt("messageId"), it.getString("data")) }
        } catch (e: JSONException) {
            null
        }
    }
}
