/*
 * A singleton that passes station-change events between a wearable link and listeners inside the
 * app. init stores the WearableManager and registers this object for two message ids. onReceive
 * picks a handler by message id; the handler parses the JSON payload with Gson and notifies every
 * registered EllaRexListener. The send methods turn a message object into JSON and send it through
 * the stored manager. clearDown unregisters both ids and removes all listeners.
 */
package com.renvolia.templateapp.wearable.common.model

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.renvolia.framework.gson.InterfaceAdapter
import messages.ChangeStationCompleteMessage
import messages.ChangeStationStartedMessage
import logging.Logger
import java.util.concurrent.CopyOnWriteArrayList
import com.renvolia.framework.wearable.WearableManager
import com.renvolia.framework.wearable.WearableMessage
import com.renvolia.framework.wearable.WearableMessageListener
import com.renvolia.framework.wearable.WearableMessageId as WearableMessageType
import com.renvolia.framework.wearable.WearableNode

object WearableRepo : WearableMessageListener {

    /**
     * Null until init, and while it is null both send methods do nothing; clearDown does not reset
     * it, so sends after clearDown still go out.
     */
    var wearableManager: WearableManager? = null

    interface EllaRexListener {
        fun onChangeStationComplete(stationId: String, success: Boolean)
        fun onChangeStationStarted(stationId: String)
    }

    /**
     * Each constant's id is compared against incoming messageId values in onReceive; the constants
     * themselves are passed to register, unregister and sendMessage.
     */
    enum class WearableMessageId : WearableMessageType {
        CHANGE_STATION_STARTED {
            override val id: Int
                get() = 3
        },
        CHANGE_STATION_COMPLETE {
            override val id: Int
                get() = 4
        }
    }

    /**
     * A CopyOnWriteArrayList lets the notify loops iterate a snapshot, so a listener can add or
     * remove itself during a callback without a ConcurrentModificationException.
     */
    private val ellaRexListeners: MutableList<EllaRexListener> = CopyOnWriteArrayList()

    /**
     * Returns true only when data is non-empty and both parsing and notifying finish without
     * throwing; empty data returns false with no warning logged.
     */
    private fun handleChangeStationComplete(data: String): Boolean {
        var success = false
        Logger.d(this, "handleChangeStationComplete $data")
        if (data.isNotEmpty()) {
            try {
                val gson = Gson()
                // Interface types need the adapter to be deserialised
                val changeStationComplete =
                    if (ChangeStationCompleteMessage::class.java.isInterface) {
                        val gsonBuilder = GsonBuilder()
                        gsonBuilder.registerTypeAdapter(
                            ChangeStationCompleteMessage::class.java,
                            InterfaceAdapter()
                        )
                        val rGson = gsonBuilder.create()
                        rGson.fromJson<ChangeStationCompleteMessage>(
                            data,
                            object : TypeToken<ChangeStationCompleteMessage>() {}.type
                        )
                    } else {
                        gson.fromJson<ChangeStationCompleteMessage>(
                            data,
                            object : TypeToken<ChangeStationCompleteMessage>() {}.type
                        )
                    }
                // An exception thrown by a listener is caught below as well, so later listeners
                // are skipped and the method returns false even though parsing succeeded.
                notifyEllaRexComplete(changeStationComplete)
                success = true
            } catch (e: Exception) {
                Logger.w(this, e)
                success = false
            }
        }
        return success
    }


    /**
     * Mirrors handleChangeStationComplete for the started message: empty data or any exception
     * while parsing or notifying gives false.
     */
    private fun handleChangeStationStarted(data: String): Boolean {
        var success = false
        Logger.d(this, "handleChangeStationStarted $data")
        if (data.isNotEmpty()) {
            try {
                val gson = Gson()
                // Interface types need the adapter to be deserialised
                val changeStationStarted =
                    if (ChangeStationStartedMessage::class.java.isInterface) {
                        val gsonBuilder = GsonBuilder()
                        gsonBuilder.registerTypeAdapter(
                            ChangeStationStartedMessage::class.java,
                            InterfaceAdapter()
                        )
                        val rGson = gsonBuilder.create()
                        rGson.fromJson<ChangeStationStartedMessage>(
                            data,
                            object : TypeToken<ChangeStationStartedMessage>() {}.type
                        )
                    } else {
                        gson.fromJson<ChangeStationStartedMessage>(
                            data,
                            object : TypeToken<ChangeStationStartedMessage>() {}.type
                        )
                    }
                notifyEllaRexStarted(changeStationStarted)
                success = true
            } catch (e: Exception) {
                Logger.w(this, e)
                success = false
            }
        }
        return success
    }

    private fun notifyEllaRexComplete(changeStationComplete: ChangeStationCompleteMessage) {
        ellaRexListeners.let { scl ->
            for (l in scl) {
                l.onChangeStationComplete(changeStationComplete.stationId, changeStationComplete.success)
            }
        }
    }

    private fun notifyEllaRexStarted(changeStationStarted: ChangeStationStartedMessage) {
        ellaRexListeners.let { scl ->
            for (l in scl) {
                l.onChangeStationStarted(changeStationStarted.stationId)
            }
        }
    }

    /**
     * Adding a listener that is already registered changes nothing, so each listener is notified
     * once per message.
     */
    fun addEllaRexListener(ellaRexListener: EllaRexListener) {
        ellaRexListeners.apply {
            if (contains(ellaRexListener)) return@apply
            add(ellaRexListener)
        }
    }

    /**
     * The ids are unregistered only if a manager was set, but the listeners are cleared in either
     * case.
     */
    fun clearDown() {
        wearableManager?.let { wm ->
            wm.unRegisterForRequests(
                WearableMessageId.CHANGE_STATION_STARTED,
                WearableMessageId.CHANGE_STATION_COMPLETE
            )
        }
        ellaRexListeners.clear()
    }

    /**
     * Must run before messages can be received or sent; the manager is stored before registration,
     * so sends work as soon as init returns.
     */
    fun init(wearableManager: WearableManager) {
        this.wearableManager = wearableManager
        wearableManager.registerForRequests(
            this,
            WearableMessageId.CHANGE_STATION_STARTED,
            WearableMessageId.CHANGE_STATION_COMPLETE
        )
    }

    override fun onError(message: WearableMessage) {
        Logger.e(this, "Message could not be sent : $message")
    }

    /**
     * For example, an id matching CHANGE_STATION_COMPLETE with empty data returns false; an id
     * matching neither constant also returns false.
     */
    override fun onReceive(response: WearableMessage, from: WearableNode): Boolean {
        var handled = false
        if (response.messageId == WearableMessageId.CHANGE_STATION_STARTED.id) {
            handled = handleChangeStationStarted(response.data)
        } else if (response.messageId == WearableMessageId.CHANGE_STATION_COMPLETE.id) {
            handled = handleChangeStationComplete(response.data)
        }
        return handled
    }

    override fun onSent(message: WearableMessage) {
    }

    fun removeEllaRexListener(ellaRexListener: EllaRexListener) {
        ellaRexListeners.remove(ellaRexListener)
    }

    /**
     * Any exception from building the JSON or from sendMessage is logged and swallowed, so the
     * caller gets no sign of failure; with no manager, nothing is sent.
     */
    fun sendChangeStationComplete(stationId: String, success: Boolean) {
        try {
            wearableManager?.let { wm ->
                val msg = ChangeStationCompleteMessage(stationId = stationId, success = success)
                val data: String =
                    if (ChangeStationCompleteMessage::class.java.isInterface) {
                        GsonBuilder().registerTypeAdapter(
                            ChangeStationCompleteMessage::class.java,
                            InterfaceAdapter()
                        ).create().toJson(msg, ChangeStationCompleteMessage::class.java)
                    } else {
                        GsonBuilder().create().toJson(
                            msg,
                            ChangeStationCompleteMessage::class.java
                        )
                    }
                wm.sendMessage(WearableMessageId.CHANGE_STATION_COMPLETE, data)
            }
        } catch (e: Exception) {
            Logger.e(this, e)
        }
    }

    /**
     * Same flow as sendChangeStationComplete, except the payload carries only the station id.
     */
    fun sendChangeStationStarted(stationId: String) {
        try {
            wearableManager?.let { wm ->
                val msg = ChangeStationStartedMessage(stationId = stationId)
                val data: String =
                    if (ChangeStationStartedMessage::class.java.isInterface) {
                        GsonBuilder().registerTypeAdapter(
                            ChangeStationStartedMessage::class.java,
                            InterfaceAdapter()
                        ).create().toJson(msg, ChangeStationStartedMessage::class.java)
                    } else {
                        GsonBuilder().create().toJson(
                            msg,
                            ChangeStationStartedMessage::class.java
                        )
                    }
                wm.sendMessage(WearableMessageId.CHANGE_STATION_STARTED, data)
            }
        } catch (e: Exception) {
            Logger.e(this, e)
        }
    }

}
