/*
 * Builds Gson runtime type adapter factories so that values declared as a base type can be written
 * and read back as their concrete class. On write, each factory adds a "type" property holding the
 * registered label. On read, it uses that label to pick the subclass. A class or label that is not
 * registered causes a JsonParseException. Labels must stay unchanged for stored JSON to keep
 * loading.
 */
package serialization

import com.renvolia.framework.gson.RuntimeTypeAdapterFactory
import com.renvolia.framework.player.LastKnownService
import java.io.Serializable
import media.playback.MediaSource
import media.playback.MediaStream
import media.playback.OfflineStream
import media.playback.PlaybackItem
import app.player3.PlaybackService
import playlist.PlaylistItem
import java.util.ArrayList

/**
 * Three concrete classes are registered under MediaStream, including the playlist item class.
 */
val bearerIPAdapterFactory =
    RuntimeTypeAdapterFactory.of(
        MediaStream::class.java,
        "type"
    ).registerSubtype(
        PlaybackService.StreamSource.MediaStream::class.java,
        "SimpleIPStream"
    ).registerSubtype(
        PlaybackService.OfflineSource.OnDemandStream::class.java,
        "SimpleIPODStream"
    ).registerSubtype(
        PlaylistItem.DefaultPlaylistItem::class.java,
        "DefaultPlaylistItem"
    )

/**
 * FileStream is the only registered subtype of OfflineStream.
 */
val bearerFileAdapterFactory =
    RuntimeTypeAdapterFactory.of(
        OfflineStream::class.java,
        "type"
    ).registerSubtype(
        PlaybackService.OfflineSource.FileStream::class.java,
        "SimpleIPFileStream"
    )

val sourceAdapterFactory =
    RuntimeTypeAdapterFactory.of(
        MediaSource::class.java,
        "type"
    ).registerSubtype(
        PlaybackService.StreamSource::class.java,
        "SimpleIPSource"
    ).registerSubtype(
        PlaybackService.OfflineSource::class.java,
        "SimpleIPODSource"
    )

/**
 * LastKnownService is labelled "WidgetService", so JSON carrying that label is read back as a
 * LastKnownService.
 */
val serviceAdapterFactory =
    RuntimeTypeAdapterFactory.of(
        PlaybackItem::class.java,
        "type"
    ).registerSubtype(
        PlaybackService::class.java,
        "SimpleIPService"
    ).registerSubtype(
        LastKnownService::class.java,
        "WidgetService"
    )

/**
 * java.util.ArrayList is the only registered subtype of Serializable.
 */
val serializableAdapterFactory =
    RuntimeTypeAdapterFactory.of(
        Serializable::class.java,
        "type"
    ).registerSubtype(
        ArrayList::class.java,
        "ArrayList"
    )
