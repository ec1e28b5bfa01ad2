/*
 * Routes messages between the app and wearable nodes through the configured providers. Outgoing
 * messages are wrapped as ProviderMessage JSON and kept in pendingMessages until a provider
 * reports them sent or failed; then the listener registered for that message id is told. Incoming
 * raw messages are decoded, and image requests are answered with a Base64 PNG. Other ids go to
 * request listeners, but only once the config's init handler reports ready. init must run before
 * any call that reads the context, and setConfig makes this object each provider's listener.
 */
package app.resources7

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.IBinder
import android.util.Base64
import androidx.annotation.RequiresApi
import app.device3.isWearDevice
import logging.Logger
import com.renvolia.framework.wearable.NodesChangedListener
import com.renvolia.framework.wearable.WearableConnection
import com.renvolia.framework.wearable.WearableEndpoint
import com.renvolia.framework.wearable.WearableManagerBase
import com.renvolia.framework.wearable.WearableMessage
import com.renvolia.framework.wearable.WearableMessageId
import com.renvolia.framework.wearable.WearableMessageListener
import com.renvolia.framework.wearable.WearableNode
import com.renvolia.framework.wearable.WearableProvider
import com.renvolia.framework.wearable.WearableRawMessage
import com.renvolia.framework.wearable.WearableService
import image.ImageLoadListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object WearableManager : WearableManagerBase<WearableConfig>(), ServiceConnection {

    /**
     * Held weakly so the singleton does not keep the Context alive; as lateinit it makes
     * getContext throw until init has run.
     */
    private lateinit var context: WeakReference<Context>
    private var connected = false
    /**
     * Set only by onServiceBound; pushServiceToForeground does nothing while it is null.
     */
    private var wearableService: WearableService? = null
    private var notificationManager: NotificationManager? = null
    private var config = WearableConfig.defaultConfig
    /**
     * Maps each ProviderMessage sent to the message it wraps. ProviderMessage does not override
     * equals, so onSent and onError find an entry only when given the very instance that was sent.
     * Entries are removed only in those two callbacks.
     */
    private val pendingMessages: ConcurrentHashMap<WearableRawMessage, WearableMessage> =
        ConcurrentHashMap()
    /**
     * Holds one listener per message id; registering another listener for an id replaces the
     * earlier one.
     */
    internal val requestListeners = ConcurrentHashMap<Int, WearableMessageListener>()
    /**
     * Copy-on-write lets the notification loop on Main iterate while listeners are added or
     * removed elsewhere.
     */
    internal val listeners = CopyOnWriteArrayList<NodesChangedListener>()
    /**
     * Holds the latest node list per provider, replaced whole on each change.
     */
    internal val connectedNodes =
        ConcurrentHashMap<WearableProvider<*>, List<WearableConnection>>()
    private fun getContext() = context.get()

    /**
     * An empty image string marks a failed load, as sent by ImageLoadCallback.onException.
     */
    internal fun encodeImageResponse(imageUrl: String, image: String): String {
        return JSONObject().apply {
            put("imageUrl", imageUrl)
            put("image", image)
        }.toString()
    }

    internal fun handleImageRequest(request: WearableMessageImpl, from: WearableNode) {
        // JSONObject.getString throws if data is not JSON or has no imageUrl key.
        val imageUrl = JSONObject(request.data).getString("imageUrl")
        val context = getContext()
        if (imageUrl != null && context != null) {
            // With no imageRequestFactory the safe-call chain stops and no reply is sent. Images
            // are capped at 100 by 100.
            val imageBuilder = config.imageRequestFactory?.newInstance()
            imageBuilder?.setMaxWidth(100)
                ?.setMaxHeight(100)
                ?.setImageUrl(imageUrl)
                ?.load(context, ImageLoadCallback(imageUrl, from))
        } else {
            // When the Context is gone, the reply carries empty data, not the imageUrl/image JSON
            // that ImageLoadCallback sends.
            sendMessage(
                WearableMessageImpl(
                    WearableEndpoint.IMAGE_RESPONSE.id, ""
                ), from
            )
        }
    }

    private fun pushServiceToForeground() {
        Logger.d(this, "pushServiceToForeground")
        // Foreground start needs API 26 or higher, a bound service and a Context that is still
        // alive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getNotification()?.let { notification ->
                wearableService?.startForeground(777, notification)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun getNotification(): Notification? {
        // Returns null once the Context has been collected. The app name serves as channel id,
        // channel name and title, and the channel has no sound and no badge.
        return getContext()?.let { context ->
            val contentText = context.getString(R.string.app_name)
            // Create the NotificationChannel
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(contentText, contentText, importance).apply {
                setDescription(contentText)
                setShowBadge(false)
                setSound(null, null)
            }
            notificationManager?.createNotificationChannel(mChannel)
            val notification = Notification.Builder(context, contentText).apply {
                context.getString(R.string.app_name).let { contentTitle ->
                    setContentTitle(contentTitle)
                }
                setContentText(context.getString(R.string.wearable_communicating_with_wearable_app))
                setSmallIcon(R.drawable.wearable_request_small_notification_icon)
            }.build()
            notification
        }
    }

    /**
     * Must run before anything calls getContext; the notification manager is set here too.
     */
    fun init(context: Context) {
        Logger.d(this, "init")
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        this.context = WeakReference(context)
    }

    override fun addListener(listener: NodesChangedListener) {
        // Skips duplicates, so each listener is notified once per change.
        if (listeners.contains(listener).not()) listeners.add(listener)
    }

    /**
     * Only the listener collections are emptied; pendingMessages, connectedNodes and config stay
     * as they are.
     */
    override fun clearDown() {
        requestListeners.clear()
        listeners.clear()
    }

    override fun isNodeConnected(): Boolean {
        // The map call is used only to iterate; the return inside it exits the function as soon as
        // any provider has a non-empty node list.
        connectedNodes.map { entry ->
            if (entry.value.isNotEmpty()) {
                return true
            }
        }
        return false
    }

    override fun isWearDevice(): Boolean {
        return getContext()?.isWearDevice() ?: false
    }

    override fun newMessage(request: WearableMessageId, data: String): WearableMessage =
        WearableMessageImpl(request.id, data)

    override fun onConnectedNodesChanged(
        provider: WearableProvider<*>,
        nodes: List<WearableConnection>
    ) {
        // Listeners receive the whole shared map of all providers, read when the Main coroutine
        // runs rather than at the time of this call.
        connectedNodes[provider] = nodes
        CoroutineScope(Dispatchers.Main).launch {
            listeners.forEach { listener ->
                listener.onConnectedNodesChanged(connectedNodes)
            }
        }
    }

    override fun onError(message: WearableRawMessage) {
        pendingMessages[message]?.let { pending ->
            requestListeners[pending.messageId]?.onError(pending)
        }
        // Runs even when no entry matched, so a failed message is never retried from here.
        pendingMessages.remove(message)
    }

    /**
     * Returns true for image requests and for every deferred message, whatever later happens to
     * it. Returns false when decoding gives no id, no listener is registered, or the listener
     * declines. For example, a message with the IMAGE_REQ id goes to handleImageRequest and yields
     * true.
     */
    override fun onReceive(response: WearableRawMessage, from: WearableNode): Boolean {
        var handled = true
        val wearMessage = WearableMessageImpl.from(response)
        val messageId = wearMessage?.messageId
        if (config.appInitHandler.isInitialised()) {
            if (messageId == WearableEndpoint.IMAGE_REQ.id) {
                // The id matched, so the decoded message is non-null here.
                handleImageRequest(wearMessage!!, from)
            } else {
                messageId?.let {
                    requestListeners[it]?.let { listener ->
                        if (listener.onReceive(wearMessage, from)) {
                            // Returns from onReceive itself, not just from the lambda.
                            return true
                        }
                    }
                }
                handled = false
            }
        } else {
            // Defer handling until the app has finished initialising
            config.appInitHandler.initialise { initialised ->
                if (initialised) {
                    messageId?.let {
                        if (messageId == WearableEndpoint.IMAGE_REQ.id) {
                            handleImageRequest(wearMessage!!, from)
                        } else {
                            // In this deferred path the listener's result is ignored.
                            requestListeners[it]?.onReceive(wearMessage, from)
                        }
                    }
                }
            }
        }
        return handled
    }

    override fun onSent(message: WearableRawMessage) {
        pendingMessages[message]?.let { pending ->
            requestListeners[pending.messageId]?.onSent(pending)
        }
        pendingMessages.remove(message)
    }

    /**
     * Unlike onServiceConnected, only this keeps the service and promotes it to foreground.
     */
    fun onServiceBound(wearableService: WearableService) {
        Logger.d(this, "onServiceBound")
        this.wearableService = wearableService
        connected = true
        pushServiceToForeground()
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        Logger.d(this, "onServiceConnected")
        connected = true
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Only logs; wearableService and connected keep their values.
        Logger.d(this, "onServiceDisconnected")
    }

    override fun registerForRequests(
        listener: WearableMessageListener,
        vararg requests: WearableMessageId
    ) {
        // Every id listed is mapped to the same listener.
        requests.forEach { request ->
            requestListeners[request.id] = listener
        }
    }

    override fun removeListener(listener: NodesChangedListener) {
        listeners.remove(listener)
    }

    override fun sendMessage(messageId: WearableMessageId, data: String) {
        val message =
            WearableMessageImpl(messageId.id, data)
        // Sends to every configured provider. Each gets its own ProviderMessage, so each has its
        // own pending entry and its own sent or error callback.
        config.wearableProviders.forEach { provider ->
            val raw = ProviderMessage.from(message)
            pendingMessages[raw] = message
            (provider as WearableProvider<WearableRawMessage>).sendMessage(raw)
        }
    }

    override fun unRegisterForRequests(vararg requests: WearableMessageId) {
        requests.forEach { request ->
            requestListeners.remove(request.id)
        }
    }

    override fun getConfig(): WearableConfig = config

    override fun setConfig(config: WearableConfig) {
        this.config = config
        // Providers from an earlier config are not detached and still report here.
        config.wearableProviders.forEach { provider ->
            provider.setListener(this)
        }
    }

    override fun sendMessage(message: WearableMessage, to: WearableNode) {
        // Sends through the target node's own provider only.
        val raw = ProviderMessage.from(message)
        pendingMessages[raw] = message
        (to.provider as WearableProvider<WearableRawMessage>).sendMessage(raw, to)
    }

    /**
     * Runs only for loads started by handleImageRequest, and always answers the requesting node
     * with an IMAGE_RESPONSE.
     */
    class ImageLoadCallback(private val imageUrl: String, private val from: WearableNode) :
        ImageLoadListener {

        override fun onException(e: Exception): Boolean {
            // The reply is posted to the Main dispatcher; returning true reports the failure as
            // handled.
            CoroutineScope(Dispatchers.Main).launch {
                sendMessage(
                    WearableMessageImpl(
                        WearableEndpoint.IMAGE_RESPONSE.id, encodeImageResponse(imageUrl, "")
                    ), from
                )
            }
            return true
        }

        override fun onResourceReady(drawable: Drawable): Boolean {
            // Any drawable that is not a BitmapDrawable makes this cast throw.
            val bitmap = (drawable as BitmapDrawable).bitmap
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val byteArray: ByteArray = stream.toByteArray()
            // Base64.DEFAULT wraps its output in lines, so the string holds line breaks, which
            // JSON escapes.
            val encodedImage: String = Base64.encodeToString(byteArray, Base64.DEFAULT)
            CoroutineScope(Dispatchers.Main).launch {
                sendMessage(
                    WearableMessageImpl(
                        WearableEndpoint.IMAGE_RESPONSE.id,
                        encodeImageResponse(imageUrl, encodedImage)
                    ), from
                )
            }
            return true
        }
    }

}
