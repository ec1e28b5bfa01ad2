/*
 * Keeps a snapshot of a playback item that can be turned into JSON with Gson and read back from
 * SharedPreferences under one fixed key. The constructor copies the wrapped item's metadata and
 * sources into its own properties, so the data lives in fields that Gson writes out, while the
 * transient wrapped item is skipped. serialize and deSerialize build their Gson instances with the
 * same four adapter factories, which keeps the round trip symmetric. fromSettings reads the stored
 * string back, and clear deletes it.
 */
package com.renvolia.framework.player

import app.advert.AdvertConfig
import android.content.SharedPreferences
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import media.playback.MediaSource
import media.playback.PlaybackItem
import media.playback.PlayerController2
import media.playback.StreamType
import serialization.bearerFileAdapterFactory
import serialization.bearerIPAdapterFactory
import serialization.serviceAdapterFactory
import serialization.sourceAdapterFactory

/**
 * Serialisable copy of a [PlaybackItem]; the wrapped [service] is marked [Transient] so that it is left out of
 * the serialised JSON.
 */
class LastKnownService(@Transient val service: PlaybackItem) : PlaybackItem {
    companion object {
        const val PREF_LAST_KNOWN_SERVICE = "last_known_service"

        /**
         * apply() changes the in-memory preferences at once and writes to disk in the background,
         * so a fromSettings call right after this returns null.
         */
        fun clear(settings: SharedPreferences) {
            val editor = settings.edit()
            editor.remove(PREF_LAST_KNOWN_SERVICE)
            editor.apply()
        }

        fun deSerialize(json: String): LastKnownService {
            val adapterFactories = arrayOf(
                serviceAdapterFactory,
                sourceAdapterFactory,
                bearerIPAdapterFactory,
                bearerFileAdapterFactory
            )
            return GsonBuilder()
                .also { builder -> adapterFactories.forEach { builder.registerTypeAdapterFactory(it) } }
                .create()
                .fromJson<LastKnownService>(json, object : TypeToken<LastKnownService>() {}.type)
        }

        /**
         * Returns null when nothing is stored under the key; a stored string that Gson cannot
         * parse makes deSerialize throw rather than return null.
         */
        fun fromSettings(settings: SharedPreferences): LastKnownService? = settings.getString(PREF_LAST_KNOWN_SERVICE, null)
            ?.let { s -> deSerialize(s) }
    }

    override val id: String? = service.id
    override val imageUrl: String? = service.imageUrl
    override val imageErrorUrl: String? = null
    override val imageErrorRes: Int? = null
    override val title: String? = service.title
    override val description: String? = service.description
    override val duration: Long? = service.duration
    override val sources: HashMap<StreamType, MutableList<MediaSource>> = service.sources
    override var additionalMetaData: JSONObject = service.additionalMetaData

    fun serialize(): String {
        val adapterFactories = arrayOf(
            serviceAdapterFactory,
            sourceAdapterFactory,
            bearerIPAdapterFactory,
            bearerFileAdapterFactory
        )
        return GsonBuilder()
            .also { builder -> adapterFactories.forEach { builder.registerTypeAdapterFactory(it) } }
            .create()
            .toJson(this, LastKnownService::class.java)
    }

    /**
     * Only IP streams are considered, so an item with no IP entry gives null here.
     */
    override val sourceForService: MediaSource? get() = sources[StreamType.IP]?.let { getNextAvailableSource(it) }

    override fun setAllSourcesFailedSate(failed: Boolean) {
        sources[StreamType.IP]?.let { setAllSourcesFailedSate(it, failed) }
    }

    override val player: PlayerController2?
        get() = Player
    override val advertConfig: AdvertConfig?
        get() = null
}
