/*
 * Models a playable item and the streams it can be played from. PlaybackService keeps its metadata
 * in mutable the-prefixed properties that the read-only interface overrides return as they are,
 * and groups MediaSource lists by StreamType in sources. StreamSource pairs an optional high- and
 * low-quality stream with failure, pause and seek flags, and OfflineSource adds an offline stream
 * and reports IP_OD instead of IP. MediaStream and FileStream each hold a location, a mime type, a
 * failure state with error code and message, and whether playback position should be persisted.
 */
package app.player3

import android.net.Uri
import app.advert.AdvertConfig
import app.offline.isContentFile
import app.player4.SimpleStreamSource as DualStreamSource
import app.player4.MultiSourceItem
import app.util.color.ColorUtils
import com.renvolia.framework.player.Player
import media.playback.FailableBearer
import media.playback.MediaStream as IStream
import media.playback.MediaSource
import media.playback.OfflineStream
import media.playback.PlayerController2
import media.playback.StreamType
import java.io.File
import java.io.FileNotFoundException
import java.io.Serializable
import org.json.JSONObject

/**
 * theDuration defaults to -1 rather than null, so a newly built item reports -1 as its duration
 * unless the caller sets it.
 */
open class PlaybackService(
    open var theId: String? = null,
    open var theImageUrl: String? = null,
    open var theImageErrorUrl: String? = null,
    open var theImageErrorRes: Int? = null,
    open var theTitle: String? = null,
    open var theDescription: String? = null,
    open var theDuration: Long? = -1,
) : MultiSourceItem {

    override var additionalMetaData: JSONObject = JSONObject()
    override val advertConfig: AdvertConfig? = null

    /**
     * Starts empty and is filled by callers; each StreamType key holds its own list, so one item
     * can offer several sources per type.
     */
    override val sources: HashMap<StreamType, MutableList<MediaSource>> = hashMapOf()

    override val id: String? get() = theId
    override val title: String? get() = theTitle
    override val description: String? get() = theDescription
    override val duration: Long? get() = theDuration
    override val imageUrl: String? get() = theImageUrl
    override val imageErrorUrl: String? get() = theImageErrorUrl
    override val imageErrorRes: Int? get() = theImageErrorRes

    /**
     * Every instance reports the same shared Player object as its controller, whatever its
     * sources.
     */
    override val player: PlayerController2 get() = Player

    override fun toString(): String {
        return "Service(Title=$theTitle, Description=$theDescription, ImageUrl=$theImageUrl, Duration=$theDuration, sources=$sources)"
    }

    open class StreamSource(
        open var theHqStream: IStream? = null,
        open var theLqStream: IStream? = null,
        open var hasFailed: Boolean = false,
        open var sourceCanPause: Boolean = false,
        open var sourceCanSeek: Boolean = false,
    ) : DualStreamSource {

        override fun canPause() = sourceCanPause
        override fun canSeek() = sourceCanSeek

        /**
         * Adds the high-quality stream before the low-quality one and skips nulls, so the list has
         * zero, one or two entries.
         */
        override fun getBearers(): List<FailableBearer> {
            val bearers = mutableListOf<FailableBearer>()
            hqStream?.let { hq -> bearers.add(hq) }
            lqStream?.let { lq -> bearers.add(lq) }
            return bearers
        }

        override var hqStream: IStream?
            get() = theHqStream
            set(stream) {
                theHqStream = stream
            }
        override var lqStream: IStream?
            get() = theLqStream
            set(stream) {
                theLqStream = stream
            }

        /**
         * Kotlin's nullable string plus turns a missing stream or URL into the text null before
         * hashing, so hq URL a with no lq stream hashes anull, and sources with the same URL pair
         * share an id.
         */
        override fun getId() = ColorUtils.md5(
            hqStream?.mediaUrl +
                    lqStream?.mediaUrl
        )

        /**
         * The property and the function share the name hasFailed; the function reads the property,
         * and setFailed writes it.
         */
        override fun hasFailed() = hasFailed
        override fun setFailed(failed: Boolean) {
            hasFailed = failed
        }

        override fun setCanPause(canPause: Boolean) {
            sourceCanPause = canPause
        }

        override fun setCanSeek(canSeek: Boolean) {
            sourceCanSeek = canSeek
        }

        override val sourceType: StreamType get() = StreamType.IP

        override fun toString(): String {
            return "Source(HqStream=$theHqStream, LqStream=$theLqStream, hasFailed=$hasFailed)"
        }

        open class MediaStream(
            open var theMediaUrl: String? = null,
            open var theMimeType: String? = null,
            open val persistPlaybackPosition: Boolean = false,
            open var hasFailed: Boolean = false,
            open var theExtras: HashMap<String, Serializable> = hashMapOf()
        ) : IStream {

            override var errorCode: Int? = null
            override var errorMessage: String? = null

            override val mediaUrl: String? get() = theMediaUrl
            override val mimeType: String? get() = theMimeType
            /**
             * Returns theExtras itself, so changes made through extras also show in theExtras and
             * in toString.
             */
            override val extras: HashMap<String, Serializable>? get() = theExtras
            override fun hasFailed() = hasFailed
            /**
             * All three fields are overwritten together, so calling with false and two nulls
             * clears an earlier error.
             */
            override fun setFailed(failed: Boolean, errorCode: Int?, errorMessage: String?) {
                hasFailed = failed
                this.errorCode = errorCode
                this.errorMessage = errorMessage
            }

            override fun shouldPersistPlaybackPosition() = persistPlaybackPosition

            override fun toString(): String {
                return "Stream(MediaUrl=$theMediaUrl, MimeType=$theMimeType, Extras=$theExtras)"
            }
        }
    }

    /**
     * Pause and seek default to true here, unlike StreamSource; the other constructor values go
     * straight to StreamSource.
     */
    open class OfflineSource(
        theHqStream: IStream? = null,
        theLqStream: IStream? = null,
        var theOfflineStream: OfflineStream? = null,
        hasFailed: Boolean = false,
        sourceCanPause: Boolean = true,
        sourceCanSeek: Boolean = true,
    ) : StreamSource(theHqStream, theLqStream, hasFailed, sourceCanPause, sourceCanSeek) {

        override var offlineStream: OfflineStream?
            get() = theOfflineStream
            set(offlineStream) {
                theOfflineStream = offlineStream
            }

        override val sourceType: StreamType get() = StreamType.IP_OD

        /**
         * Differs from MediaStream only by persisting playback position by default and by its
         * toString label.
         */
        open class OnDemandStream(
            theMediaUrl: String? = null, theMimeType: String? = null,
            persistPlaybackPosition: Boolean = true
        ) : StreamSource.MediaStream(theMediaUrl, theMimeType, persistPlaybackPosition) {

            override fun toString(): String {
                return "ODStream(MediaUrl=$theMediaUrl, MimeType=$theMimeType, Extras=$theExtras)"
            }
        }

        /**
         * Implements OfflineStream directly rather than extending MediaStream, so it keeps its own
         * failure fields and a Uri instead of a URL string.
         */
        open class FileStream(
            open var theFileUri: Uri? = null,
            open var theMimeType: String? = null,
            open val persistPlaybackPosition: Boolean = true,
            open var hasFailed: Boolean = false,
        ) : OfflineStream {

            override var errorCode: Int? = null
            override var errorMessage: String? = null

            override val mediaUri: Uri? get() = theFileUri
            override val mimeType: String? get() = theMimeType
            override fun hasFailed() = hasFailed
            override fun setFailed(failed: Boolean, errorCode: Int?, errorMessage: String?) {
                hasFailed = failed
                this.errorCode = errorCode
                this.errorMessage = errorMessage
            }

            override fun shouldPersistPlaybackPosition() = persistPlaybackPosition

            // Content URIs are checked by opening them, other URIs by their file path.
            override fun exists(): Boolean = theFileUri?.let {
                // A null Uri yields false, and when isContentFile holds, a missing Player context
                // also yields false.
                if (isContentFile) (Player.context?.let { c ->
                    try {
                        // The stream is opened only to check that it can be reached and is closed
                        // at once; only a FileNotFoundException is turned into false.
                        c.contentResolver.openInputStream(
                            it
                        )?.close()
                        true
                    } catch (e: FileNotFoundException) {
                        false
                    }
                } ?: false)
                else it.path?.let { path -> File(path).exists() } ?: false
            } ?: false

            override fun toString(): String {
                return "FileStream(MediaUrl=$theFileUri, MimeType=$theMimeType)"
            }
        }
    }
}
