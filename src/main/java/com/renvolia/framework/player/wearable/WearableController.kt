/*
 * Links a local Player to a paired wearable through WearableManager's PLAYER endpoint, in both
 * directions. On the outbound side, setMetaData, setPlaybackState and setPlaylist turn player
 * state into payload JSON, wrap it in a DataMessage envelope and send it. On the inbound side,
 * onReceive passes PLAYER messages to handlePlayerMessage. That method reads the envelope, picks a
 * handler by WearableMessageType, and the handler either drives the player, replies to the sending
 * node, or notifies the registered PlayerEventListeners. init must run before any requests arrive,
 * and the private Gson helpers at the end build a new Gson on every call.
 */
package com.renvolia.framework.player.wearable

import android.os.Bundle
import com.google.gson.ExclusionStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.renvolia.framework.gson.InterfaceAdapter
import kotlin.math.max
import logging.Logger
import app.message.DataMessage
import media.playback.AudioEvent
import media.playback.AudioEvent.EventType
import media.playback.AudioEvent.PlaybackState
import media.playback.MediaSource
import media.playback.NotificationDetail
import media.playback.PlaybackItem
import com.renvolia.framework.player.Player
import media.playback.PlayerController
import media.playback.PlayerEventListener
import media.playback.StreamType
import serialization.bearerFileAdapterFactory
import serialization.bearerIPAdapterFactory
import serialization.serializableAdapterFactory
import serialization.serviceAdapterFactory
import serialization.sourceAdapterFactory
import com.renvolia.framework.wearable.WearableEndpoint.PLAYER
import com.renvolia.framework.wearable.WearableManager
import com.renvolia.framework.wearable.WearableMessage
import com.renvolia.framework.wearable.WearableMessageListener
import com.renvolia.framework.wearable.WearableNode
import wearablepayload.NowPlayingPayload
import wearablepayload.PlaybackStatePayload
import wearablepayload.PlayPayload
import wearablepayload.PlaylistPayload
import wearablepayload.WearableMessageType
import wearablepayload.WearableMessageType.NOW_PLAYING
import wearablepayload.WearableMessageType.NOW_PLAYING_REQ
import wearablepayload.WearableMessageType.PAUSE
import wearablepayload.WearableMessageType.PLAY
import wearablepayload.WearableMessageType.PLAYBACK_STATE
import wearablepayload.WearableMessageType.PLAYBACK_STATE_REQ
import wearablepayload.WearableMessageType.PLAYLIST
import wearablepayload.WearableMessageType.PLAYLIST_REQ
import wearablepayload.WearableMessageType.STOP
import wearablepayload.createPlaybackStateWearablePayload
import wearablepayload.toNowPlayingWearablePayload
import wearablepayload.toPlayerNotificationDetail

/**
 * exclusionStrategy is applied only when outgoing playlists are serialised; when it is null,
 * Gson's default field rules apply.
 */
class WearableController(
        private val wearableManager: WearableManager,
        private val player: Player,
        private val exclusionStrategy: ExclusionStrategy? = null
) : PlayerController, WearableMessageListener {

    companion object {}

    /**
     * Holds listeners in registration order; dispatchPlayerEvent notifies them in that same order.
     */
    private val listeners = mutableListOf<PlayerEventListener>()

    override fun addPlayerEventListener(listener: PlayerEventListener) {
        // The check uses equals, so registering the same listener twice does nothing.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    /**
     * Until this runs, the controller is not registered with wearableManager for the PLAYER
     * endpoint.
     */
    override fun init() {
        wearableManager.registerForRequests(this, PLAYER)
    }

    override fun onError(message: WearableMessage) {
        Logger.d(this, "Error sending message : requestId ${message.messageId} : data ${message.data}")
    }

    override fun onReceive(response: WearableMessage, from: WearableNode): Boolean {
        Logger.d(this, "On message received : requestId ${response.messageId} : data ${response.data}")
        // Only messages whose messageId equals PLAYER.id are parsed; any other message returns
        // false without being read.
        return if (response.messageId == PLAYER.id) handlePlayerMessage(response, from)
        else false
    }

    override fun onSent(message: WearableMessage) {
        Logger.d(this, "Message sent successfully : requestId ${message.messageId} : data ${message.data}")
    }

    override fun removePlayerEventListener(listener: PlayerEventListener) {
        listeners.remove(listener)
    }

    /**
     * Unlike setPlaybackState and setPlaylist, this sends without first checking isNodeConnected.
     */
    override fun setMetaData(detail: NotificationDetail) =
            sendToPlayer(
                    NOW_PLAYING,
                    detail.toNowPlayingWearablePayload().toJson()
            )


    override fun setPlaybackState(
            playbackState: AudioEvent.PlaybackState,
            position: Long,
            duration: Float,
            canSkipNext: Boolean,
            canSkipPrevious: Boolean,
            source: MediaSource?
    ) {
        // Check connected status
        if (!wearableManager.isNodeConnected) return
        // The canPause flag is true only when a source is present and its canPause() returns true;
        // a null source gives false.
        sendToPlayer(
                PLAYBACK_STATE,
                PlaybackStatePayload(
                        playbackState,
                        position,
                        duration,
                        canSkipNext,
                        canSkipPrevious,
                        source?.canPause() == true
                ).toJson()
        )
    }

    override fun setPlaylist(playlist: List<PlaybackItem>, currentServiceIdx: Int, currentService: PlaybackItem?) {
        // Check connected status
        if (!wearableManager.isNodeConnected) return
        // Uses the same exclusion strategy and adapter factories as the playlist reply in
        // handlePlaylistRequest.
        sendToPlayer(
                PLAYLIST,
                PlaylistPayload(playlist, currentServiceIdx, currentService).toJson(
                        exclusionStrategy,
                        serviceAdapterFactory,
                        sourceAdapterFactory,
                        bearerIPAdapterFactory,
                        bearerFileAdapterFactory
                )
        )
    }

    /**
     * Tags the event with the stream type of the player's current source, or UNKNOWN when there is
     * no source, and delivers it synchronously on the calling thread.
     */
    private fun dispatchPlayerEvent(event: EventType, state: PlaybackState, data: Bundle?) {
        val mediaSource = player.getCurrentSource()
        val sourceType = mediaSource?.sourceType ?: StreamType.UNKNOWN
        val playerEvent = AudioEvent(
                this, event, state, sourceType, data
        )
        for (l in listeners) {
            l.playerEventReceived(playerEvent)
        }
    }

    /**
     * Matches by id rather than by equality and returns -1 when no item matches; for example, id B
     * in [A, B, C] gives 1.
     */
    private fun indexOfService(service: PlaybackItem, serviceList: List<PlaybackItem>): Int = serviceList
            .indexOfFirst { it.id == service.id }

    /**
     * Null or empty data returns false without touching the player. A parse failure is logged and
     * returns false. On success the notification is updated first, and then listeners get
     * WEARABLE_NOW_PLAYING_UPDATED with an UNKNOWN state.
     */
    private fun handleNowPlaying(data: String?): Boolean {
        if (!data.isNullOrEmpty()) {
            try {
                player.updateNotification(data.fromJson<NowPlayingPayload>().toPlayerNotificationDetail())
                dispatchPlayerEvent(EventType.WEARABLE_NOW_PLAYING_UPDATED, PlaybackState.UNKNOWN, null)
            } catch (e: Exception) {
                Logger.w(this, e)
                return false
            }
            return true
        }
        return false
    }

    private fun handleNowPlayingRequest(from: WearableNode): Boolean {
        // When there is no notification detail, no reply is sent and the method returns false.
        if (player.getNotificationDetail() != null) {
            sendReply(NOW_PLAYING, player.getNotificationDetail()?.toNowPlayingWearablePayload()?.toJson() ?: "", from)
            return true
        }
        return false
    }

    private fun handlePause(): Boolean {
        player.pause()
        return true
    }

    /**
     * Empty data resumes the current item. Otherwise the payload's service is played from inside
     * the player's own list when an item with the same id exists. For example, with list [A, B, C]
     * and payload id B this calls play(list, 1). With payload id D, or with an empty list, the
     * index is -1, so it calls play(D) alone.
     */
    private fun handlePlay(data: String?): Boolean {
        // If no data, then just play
        if (data.isNullOrEmpty()) player.play()
        else try {
            val playPayload = data.fromJson<PlayPayload>(
                    serviceAdapterFactory,
                    sourceAdapterFactory,
                    bearerIPAdapterFactory,
                    bearerFileAdapterFactory
            )
            // Check if we have a playlist available
            val serviceList = player.getServiceList() ?: listOf()
            // Find index of service in the playlist
            val index = if (serviceList.isNotEmpty()) indexOfService(playPayload.service, serviceList) else -1
            // If index is >= 0 then we have a list and service
            if (index >= 0) player.play(serviceList, index) else player.play(playPayload.service)
        } catch (e: Exception) {
            Logger.w(this, e)
            return false
        }
        return true
    }

    /**
     * Only the playbackState field is forwarded to listeners as a PLAYBACK event; position,
     * duration and the skip flags are dropped, and the player itself is not changed.
     */
    private fun handlePlaybackState(data: String?): Boolean {
        if (!data.isNullOrEmpty()) {
            try {
                dispatchPlayerEvent(
                        EventType.PLAYBACK,
                        data.fromJson<PlaybackStatePayload>().playbackState,
                        null
                )
            } catch (e: Exception) {
                Logger.w(this, e)
                return false
            }
            return true
        }
        return false
    }

    private fun handlePlaybackStateRequest(from: WearableNode): Boolean {
        // Always replies with the player's current state, so it always returns true.
        sendReply(PLAYBACK_STATE, createPlaybackStateWearablePayload(player).toJson(), from)
        return true
    }

    /**
     * The outer DataMessage envelope is parsed with plain Gson, and its data field is a nested
     * JSON string that each handler decodes itself. Any exception from the envelope or from a
     * handler is logged and returns false, as does an unrecognised type.
     */
    private fun handlePlayerMessage(response: WearableMessage, from: WearableNode): Boolean {
        val data = response.data
        try {
            // Get data and handle
            val dataMessage = data.fromJson<DataMessage>()
            val type = WearableMessageType.typeFor(dataMessage.messageId)
            // Handle specific message type
            return when (type) {
                PLAY -> handlePlay(dataMessage.data)
                STOP -> handleStop()
                PAUSE -> handlePause()
                // NOW PLAYING payload
                NOW_PLAYING -> handleNowPlaying(dataMessage.data)
                NOW_PLAYING_REQ -> handleNowPlayingRequest(from)
                // PLAYBACK STATE payload
                PLAYBACK_STATE -> handlePlaybackState(dataMessage.data)
                PLAYBACK_STATE_REQ -> handlePlaybackStateRequest(from)
                // PLAYLIST payload
                PLAYLIST_REQ -> handlePlaylistRequest(from)
                PLAYLIST -> handlePlaylistChange(dataMessage.data)
                // Unknown id
                else -> false
            }
        } catch (e: Exception) {
            Logger.w(this, e)
            return false
        }
    }

    /**
     * Decoding also registers serializableAdapterFactory, which the sending side does not use.
     */
    private fun handlePlaylistChange(data: String?): Boolean {
        if (!data.isNullOrEmpty()) {
            try {
                val payload = data.fromJson<PlaylistPayload>(
                        serviceAdapterFactory,
                        sourceAdapterFactory,
                        bearerIPAdapterFactory,
                        bearerFileAdapterFactory,
                        serializableAdapterFactory
                )
                // A payload without currentService is rejected before the player is changed.
                val currentService = payload.currentService ?: return false

                // A missing playlist becomes a one-item list holding currentService. A negative
                // index is raised to 0, so an index of -1 starts at the first item.
                player.init(
                        payload.playlist ?: listOf(currentService),
                        max(payload.currentServiceIdx, 0)
                )
            } catch (e: Exception) {
                Logger.w(this, e)
                return false
            }
            return true
        }
        return false
    }

    /**
     * The index here comes from indexOf, which uses equality rather than the id match in
     * indexOfService. It is -1 when the player has no list or the current service is not in it.
     */
    private fun handlePlaylistRequest(from: WearableNode): Boolean {
        val currentService = player.getCurrentService()
        val serviceList = player.getServiceList()
        sendReply(
                PLAYLIST,
                PlaylistPayload(
                        serviceList,
                        serviceList?.indexOf(currentService) ?: -1,
                        currentService
                ).toJson(
                        exclusionStrategy,
                        serviceAdapterFactory,
                        sourceAdapterFactory,
                        bearerIPAdapterFactory,
                        bearerFileAdapterFactory
                ),
                from
        )
        return true
    }

    private fun handleStop(): Boolean {
        player.stop()
        return true
    }

    /**
     * Sends to the PLAYER endpoint without naming a node, whereas sendReply targets the node that
     * made the request.
     */
    private fun sendToPlayer(type: WearableMessageType, data: String) {
        wearableManager.sendMessage(PLAYER, DataMessage(type.id, data).toJson())
    }

    /**
     * The wrapped data is already JSON, so it is sent as a string field inside the DataMessage
     * JSON.
     */
    private fun sendReply(type: WearableMessageType, data: String, from: WearableNode) {
        wearableManager.sendMessage(wearableManager.newMessage(PLAYER, DataMessage(type.id, data).toJson()), from)
    }
}

// Parses JSON into T, using InterfaceAdapter when T is an interface
private inline fun <reified T : Any> String?.fromJson(): T {
    // This plain Gson is used only when T is not an interface.
    val gson = Gson()
    return if (T::class.java.isInterface) {
        // InterfaceAdapter is registered for exactly T, so nested interface-typed fields are left
        // to Gson's defaults.
        GsonBuilder().registerTypeAdapter(T::class.java, InterfaceAdapter()).create()
                .fromJson(this, object : TypeToken<T>() {}.type)
    } else {
        gson.fromJson(this, object : TypeToken<T>() {}.type)
    }
}

// Parses JSON into T with the given type adapter factories registered
private inline fun <reified T : Any> String?.fromJson(vararg factories: TypeAdapterFactory): T {
    // A new builder is made on each call, so factory registrations do not carry over between
    // calls.
    val builder = GsonBuilder()
    for (factory in factories) builder.registerTypeAdapterFactory(factory)
    return builder.create().fromJson(this, object : TypeToken<T>() {}.type)
}

// Serialises to JSON, using InterfaceAdapter when T is an interface
private inline fun <reified T : Any> T.toJson(): String =
        if (T::class.java.isInterface) {
            val builder = GsonBuilder().registerTypeAdapter(T::class.java, InterfaceAdapter())
            builder.create().toJson(this, T::class.java)
        } else {
            val builder = GsonBuilder()
            builder.create().toJson(this, T::class.java)
        }

// Serialises to JSON with the given type adapter factories and optional exclusion strategy
private inline fun <reified T : Any> T.toJson(
        exclusionStrategy: ExclusionStrategy?,
        vararg factories: TypeAdapterFactory
): String {
    val builder = GsonBuilder()
    for (factory in factories) builder.registerTypeAdapterFactory(factory)
    // When the strategy is null, no fields are excluded beyond Gson's defaults.
    if (exclusionStrategy != null) builder.setExclusionStrategies(exclusionStrategy)
    // Like the other helper, this serialises against the static type T, not the value's runtime
    // class.
    return builder.create().toJson(this, T::class.java)
}
