/*
 * Keeps a map from metadata id (an md5 of each download's file URL) to DownloadMetadata in a
 * LiveData, and saves the whole map as one Java-serialized HashMap file. Depending on StorageType,
 * that file lives under the app's external Podcasts directory or as a MediaStore audio row. Call
 * init before queuing changes: it sets the listener and loads any stored file, and without it
 * events are dropped and the next write replaces the file with only the new entries.
 * updateMetadata queues items on a channel that a background updater drains one at a time; a
 * DrawableDownloadItem writes its thumbnail and then upserts its entry, while an IdDownloadItem
 * removes its entry. Each write or delete serializes the full in-memory map, and each success
 * reaches the listener as a META_DATA_UPDATED event on the main thread.
 */
package app.download3

import android.app.RecoverableSecurityException
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap.CompressFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Environment.DIRECTORY_PODCASTS
import android.provider.MediaStore
import android.provider.MediaStore.Audio
import android.provider.MediaStore.Files
import android.provider.MediaStore.MediaColumns
import android.provider.MediaStore.VOLUME_EXTERNAL_PRIMARY
import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.download.DownloadConfig
import util.IoTasks.ioTaskAsync
import app.util.color.ColorUtils.md5
import app.util.color.postRemove
import app.util.color.postSet
import downloads.ContentMetadata
import downloads.DownloadContent
import downloads.DownloadEvent
import downloads.DownloadEvent.DownloadEventType.META_DATA_UPDATED
import downloads.DownloadListener
import downloads.DownloadRequest
import downloads.DownloadSettings.StorageType
import logging.Logger
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.ObjectStreamClass
import java.io.InvalidClassException
import java.io.OutputStream
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

/** What a metadata file holds: a HashMap of DownloadMetadata, whose extras are Strings and Longs. */
private val METADATA_CLASSES = setOf("java.util.HashMap", "java.lang.String", "java.lang.Long", "java.lang.Number",
                                     DownloadMetadata::class.java.name)

class MetadataHelper {

    // Starts with a map, so postSet and postRemove change the one that writeMetadataStream reads at once, and
    // not a new map that reaches value only when the main thread runs the post.
    private val metadataLiveData = MutableLiveData<MutableMap<String, DownloadMetadata>>(Collections.synchronizedMap(LinkedHashMap()))
    // Null until the first updateMetadata call creates it and starts the updater; it is never
    // replaced afterwards, so one updater coroutine drains every request.
    private var requestChannel: Channel<DownloadItem>? = null
    // Set by init; events fired before then are dropped, because fireDownloadEvent reaches it
    // through a safe call.
    private var listener: DownloadListener? = null

    // Upserts this download's entry: builds fresh metadata, then rewrites the metadata file that
    // is found, or creates one first when none is found. Returns true only when the file write
    // succeeded, and a null baseUri returns false at once.
    private fun addMetadataTo(request: DrawableDownloadItem, baseUri: Uri?,
                              thumbnailDrawableUri: Uri?): Boolean {
        if (baseUri == null) return false
        Logger.d(this, "addMetadataTo $baseUri")
        val metadata = buildMetadata(request.downloadRequest.content, thumbnailDrawableUri)
        val metadataUri = findMetadataUri(request.context, baseUri, request.downloadManagerConfig,
                                          getMetadataFileName(request.context))
        when {
            metadataUri == null -> {
                Logger.i(this, "Existing metadata not found")
                // PUBLIC creates a timestamped MediaStore row and PRIVATE an empty file named
                // after the package; either may yield null, which ends the upsert with false.
                val newMetadataUri = when (request.downloadManagerConfig.storageType) {
                    StorageType.PUBLIC -> createMediaStoreEntry(request.context, baseUri, getMetadataFileName(request.context))
                    StorageType.PRIVATE -> createExternalFileEntry(baseUri, getMetadataFileName(request.context))
                }
                return if (newMetadataUri != null) {
                    Logger.i(this, "Writing new metadata")
                    // existingFile is false here, so a security error on this brand-new entry is
                    // logged rather than retried on yet another entry.
                    writeMetadataAtUri(newMetadataUri, getMetadataFileName(request.context), request, baseUri, metadata, false)
                } else {
                    Logger.i(this, "New metadata file could not be created")
                    false
                }
            }
            else                -> {
                Logger.i(this, "Existing metadata found, overwriting...")
                // existingFile is true here, so a recoverable security error on the stored entry
                // falls back once to a new MediaStore entry.
                return writeMetadataAtUri(metadataUri, getMetadataFileName(request.context), request, baseUri, metadata, true)
            }
        }
    }

    // The id comes from the download file URL, so the same URL always maps to the same key and
    // replaces its earlier entry; the thumbnail Uri is stored as a string, or null when none was
    // written.
    private fun buildMetadata(content: DownloadContent, thumbnailDrawableUri: Uri?) = DownloadMetadata(
            generateMetadataId(content),
            content.downloadTitle,
            content.downloadDescription,
            thumbnailDrawableUri?.toString(),
            content.contentSpecificExtras,
            content.downloadFileUri?.toString(),
            content.downloadFileUrl
                                      )


    // Creates an empty file at baseUri's path plus the name. It returns null when the Uri has no
    // path or the file already exists, because createNewFile then returns false and that return
    // leaves the whole function.
    private fun createExternalFileEntry(baseUri: Uri, metadataFileName: String): Uri? {
        Logger.d(this, "createNewExternalFileEntry")
        val newMetadataUri = Uri.withAppendedPath(baseUri, metadataFileName)
        return newMetadataUri.path?.let {
            if (!File(it).createNewFile()) return null
            newMetadataUri
        }
    }

    // Inserts a row whose title and display name end in a millisecond suffix, such as
    // "<package>.downloadmanager.metadata.<millis>", so several rows can coexist and
    // queryMediaStoreUri can pick the newest by prefix. Returns the inserted row's Uri, or null
    // when the insert yields none.
    private fun createMediaStoreEntry(context: Context, baseUri: Uri, metadataFileName: String): Uri? {
        Logger.d(this, "createNewMediaStoreEntry")
        val metadataName = "${metadataFileName}.${System.currentTimeMillis()}"
        val metadataValues = ContentValues()
        metadataValues.put(MediaStore.Audio.Media.TITLE, metadataName)
        metadataValues.put(MediaStore.Audio.Media.MIME_TYPE, "audio/*")
        metadataValues.put(MediaStore.MediaColumns.DISPLAY_NAME, metadataName)
        return context.contentResolver.insert(baseUri, metadataValues)
    }

    // Deletes a file by the Uri's path. The result is false when the path is null, the file does
    // not exist, or deletion fails; the return inside let leaves deleteFile directly.
    private fun deleteFile(uri: Uri): Boolean =
            uri.path?.let {
                val file = File(it)
                if (file.exists()) {
                    return file.delete()
                }
                false
            } ?: false


    // Drops request.id from the map and rewrites the file without it, mirroring
    // writeMetadataAtUri, including the single retry on a fresh MediaStore entry when existingFile
    // is true. The metadata argument only appears in the log line and is passed along on retry.
    private fun deleteMetadataAtUri(metadataUri: Uri, metadataFileName: String, request: IdDownloadItem, baseUri: Uri, metadata: DownloadMetadata, existingFile: Boolean): Boolean {
        Logger.d(this, "deleteMetadataAtUri\n$metadata\nUri($metadataUri)")
        try {
            val metadataStream = request.context.contentResolver.openOutputStream(metadataUri)
            // The removal runs only after openOutputStream has returned, so a failure to open
            // leaves the in-memory entry in place.
            metadataLiveData.postRemove(request.id)
            if (metadataStream != null) {
                writeMetadataStream(metadataStream)
                return true
            } else throw IOException("File descriptor can't be null")
        } catch (e: Exception) {
            if (isRecoverableWriteError(e, request.downloadManagerConfig.storageType) && existingFile) {
                // The recursive call passes existingFile as false, so at most one fallback entry
                // is created per call.
                val newMetadataUri = createMediaStoreEntry(request.context, baseUri, metadataFileName)
                return newMetadataUri?.let {
                    deleteMetadataAtUri(it, metadataFileName, request, baseUri, metadata, false)
                } ?: false
            } else {
                Logger.e(this, e)
            }
        }
        return false
    }

    // True only on Android Q and later, for a RecoverableSecurityException, with PUBLIC storage;
    // only in that case do the write and delete paths retry on a new entry.
    private fun isRecoverableWriteError(e: Exception, storageType: StorageType): Boolean =
            SDK_INT >= Build.VERSION_CODES.Q &&
                    e is RecoverableSecurityException &&
                    storageType == StorageType.PUBLIC

    // Each event is launched on the main dispatcher, so listener callbacks run on the UI thread
    // whichever background task reported the change.
    private fun fireDownloadEvent(downloadEvent: DownloadEvent) {
        CoroutineScope(Dispatchers.Main).launch {
            listener?.downloadEventReceived(downloadEvent)
        }
    }

    private fun getMetadataId(item: DownloadItem) = generateMetadataId(item.downloadRequest.content)

    // PRIVATE resolves to a file Uri for the app's external Podcasts directory, or null when that
    // directory is unavailable. PUBLIC resolves to the primary-volume audio collection on Q and
    // later, otherwise to the external Files collection.
    internal fun getStorageUri(context: Context, config: DownloadConfig): Uri? {
        val outputUri: Uri?
        if (config.storageType == StorageType.PRIVATE) {
            outputUri = context.getExternalFilesDir(DIRECTORY_PODCASTS)?.let {
                Uri.fromFile(it)
            }
        } else {
            outputUri = if (SDK_INT >= Build.VERSION_CODES.Q)
                Audio.Media.getContentUri(VOLUME_EXTERNAL_PRIMARY)
            else Files.getContentUri("external")
        }
        return outputUri
    }

    // Returns baseUri with the name appended only if a file exists at that path, otherwise null;
    // the labelled returns exit run, not the enclosing function.
    private fun findFileUri(baseUri: Uri, metadataFileName: String) =
            Uri.withAppendedPath(baseUri, metadataFileName).run {
                path?.let {
                    if (File(it).exists()) {
                        return@run this
                    }
                }
                return@run null
            }

    // Looks for MediaStore rows whose display name starts with the metadata file name, so the
    // timestamped names from createMediaStoreEntry match. Rows sort by DATE_ADDED descending and
    // only the first is used. Returns baseUri with that row's _ID appended, or null when no row
    // matches.
    private fun queryMediaStoreUri(context: Context, baseUri: Uri, metadataFileName: String): Uri? {
        Logger.d(this, "getMetadataContentUriFromMediaStore")
        var metadataUri: Uri? = null
        val cursor = context.contentResolver.query(
                baseUri,
                arrayOf(Audio.AudioColumns._ID),
                "${MediaStore.MediaColumns.DISPLAY_NAME} LIKE ?",
                arrayOf("$metadataFileName%"),
                "${MediaStore.MediaColumns.DATE_ADDED} DESC"
                                                  )
        Logger.d(this, "rows : ${cursor?.count ?: 0}")
        if (cursor != null && cursor.moveToFirst()) {
            val columnIndex = cursor.getColumnIndex(MediaColumns._ID)
            if (columnIndex >= 0) {
                val id = cursor.getInt(columnIndex)
                cursor.close()
                metadataUri = Uri.withAppendedPath(baseUri, id.toString())
            }
        } else {
            cursor?.close()
        }
        return metadataUri
    }

    // Fixed per package: a package "com.x" gives "com.x.downloadmanager.metadata", so every call
    // within one app points at the same metadata file.
    private fun getMetadataFileName(context: Context) = "${context.packageName}.downloadmanager.metadata"

    // PRIVATE checks for the file itself and PUBLIC queries MediaStore; a null baseUri yields
    // null.
    private fun findMetadataUri(context: Context, baseUri: Uri?, config: DownloadConfig, metadataFileName: String): Uri? {
        if (baseUri == null) return null
        return if (config.storageType == StorageType.PRIVATE) {
            findFileUri(baseUri, metadataFileName)
        } else {
            queryMediaStoreUri(context, baseUri, metadataFileName)
        }

    }

    // Kotlin string concatenation renders null as the text "null", so a missing URL with title "A"
    // hashes "nullA". The same URL and title always give the same name, which lets later writes
    // reuse the file.
    private fun createThumbnailFileName(imageUrl: String?, title: String?) = md5(imageUrl + title)

    // Only PRIVATE storage keeps thumbnails as files; PUBLIC always returns null here, and
    // writeThumbnailTo then creates nothing.
    private fun findThumbnailUri(context: Context, baseUri: Uri, config: DownloadConfig, thumbnailFileName: String?): Uri? {
        if (thumbnailFileName == null) return null
        return if (config.storageType == StorageType.PRIVATE) {
            findFileUri(baseUri, thumbnailFileName)
        } else null
    }

    // Reads the serialized map back and returns null on any failure. Class names outside
    // METADATA_CLASSES are rejected with InvalidClassException, and the cast checks only that the
    // object is a HashMap, not its key and value types.
    @Suppress("UNCHECKED_CAST")
    private fun readMetadataFrom(context: Context, metadataUri: Uri): HashMap<String, DownloadMetadata>? {
        Logger.d(this, "readMetadataWithUri")
        var metadata: HashMap<String, DownloadMetadata>? = null
        try {
            context.contentResolver.openFileDescriptor(metadataUri, "r")?.use { parcelFileDescriptor ->
                val metadataFileDescriptor = parcelFileDescriptor.fileDescriptor
                if (metadataFileDescriptor != null) {
                    try {
                        FileInputStream(metadataFileDescriptor).use { fileInputStream ->
                            // The file sits in shared storage, so only the classes that the metadata map is
                            // written with are read back.
                            object : ObjectInputStream(fileInputStream) {
                                override fun resolveClass(desc: ObjectStreamClass): Class<*> =
                                    if (desc.name in METADATA_CLASSES) super.resolveClass(desc)
                                    else throw InvalidClassException(desc.name, "not a metadata class")
                            }.use { objectInputStream ->
                                metadata = objectInputStream.readObject() as HashMap<String, DownloadMetadata>
                            }
                        }
                    } catch (e: Exception) {
                        // InvalidClassException is an IOException, so a rejected class is logged
                        // here. Other exceptions, such as ClassNotFoundException, are rethrown to
                        // the outer catch, which logs them too; metadata stays null when
                        // readObject fails.
                        when (e) {
                            is IOException,
                            is ClassCastException -> Logger.e(this, e, "Metadata read failed:")
                            else -> throw e
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e(this, e)
        }
        return metadata
    }

    // Upserts the entry in the map and rewrites the whole file at metadataUri, returning true once
    // the stream opened and the write completed. With existingFile true, a recoverable security
    // error retries once on a new MediaStore entry; any other failure is logged and returns false.
    @Suppress("SameParameterValue")
    private fun writeMetadataAtUri(metadataUri: Uri, metadataFileName: String, request: DrawableDownloadItem, baseUri: Uri, metadata: DownloadMetadata, existingFile: Boolean): Boolean {
        Logger.d(this, "writeMetadataAtUri\n$metadata\nUri($metadataUri)")
        try {
            val metadataStream = request.context.contentResolver.openOutputStream(metadataUri)
            // This runs only once openOutputStream has returned, so a failure to open leaves the
            // map unchanged, while an entry set here stays in memory even if the later write
            // fails.
            metadataLiveData.postSet(getMetadataId(request), metadata)
            if (metadataStream != null) {
                writeMetadataStream(metadataStream)
                return true
            } else throw IOException("File descriptor can't be null")
        } catch (e: Exception) {
            if (isRecoverableWriteError(e, request.downloadManagerConfig.storageType) && existingFile) {
                val newMetadataUri = createMediaStoreEntry(request.context, baseUri, metadataFileName)
                return newMetadataUri?.let {
                    writeMetadataAtUri(it, metadataFileName, request, baseUri, metadata, false)
                } ?: false
            } else {
                Logger.e(this, e)
            }
        }
        return false
    }

    // Serializes a snapshot of the whole map to the stream; an IOException is logged and rethrown,
    // so the calling write or delete returns false.
    private fun writeMetadataStream(metadataStream: OutputStream) {
        try {
            val objectOutputStream = ObjectOutputStream(metadataStream)
            val metadataMap =
                    // Serialize a plain HashMap copy of the current metadata
                    HashMap(metadataLiveData.value?.toMutableMap() ?: mapOf())
            objectOutputStream.writeObject(metadataMap)
            // Closing the object stream also closes metadataStream beneath it.
            objectOutputStream.close()
            metadataStream.flush()
            metadataStream.close()
        } catch (e: IOException) {
            Logger.e(this, e, "Metadata write failed:")
            throw e
        }
    }

    // Writes the request's drawable as a PNG thumbnail and returns its Uri. The result is null
    // when baseUri is null, there is no drawable, storage is PUBLIC, or the write fails. A
    // thumbnail file of the same name is overwritten; otherwise PRIVATE storage creates it first.
    internal fun writeThumbnailTo(request: DrawableDownloadItem, baseUri: Uri?): Uri? {
        Logger.d(this, "writeThumbnailTo $baseUri")
        if (baseUri == null) return null
        val downloadImageUrl = request.downloadRequest.content.downloadImageUrl
        val downloadTitle = request.downloadRequest.content.downloadTitle
        var thumbnailDrawableUri: Uri? = null
        val thumbnailDrawable = request.drawableForContent ?: return null
        val thumbnailDrawableFileName = createThumbnailFileName(downloadImageUrl, downloadTitle)
        val existingThumbnailUri = findThumbnailUri(request.context, baseUri, request.downloadManagerConfig, thumbnailDrawableFileName)
        when {
            existingThumbnailUri == null -> {
                Logger.i(this, "Existing thumbnail not found")
                val newThumbnailUri = when (request.downloadManagerConfig.storageType) {
                    StorageType.PUBLIC -> null
                    StorageType.PRIVATE -> createExternalFileEntry(baseUri, thumbnailDrawableFileName)
                }
                if (newThumbnailUri != null) {
                    Logger.i(this, "New Uri for thumbnail created")
                    thumbnailDrawableUri = writeThumbnailWithUri(request, baseUri, thumbnailDrawable, newThumbnailUri, thumbnailDrawableFileName, false)
                } else {
                    Logger.i(this, "New Uri for thumbnail could not be created")
                }
            }
            else                                     -> {
                thumbnailDrawableUri = writeThumbnailWithUri(request, baseUri, thumbnailDrawable, existingThumbnailUri, thumbnailDrawableFileName, true)
            }
        }
        return thumbnailDrawableUri
    }

    // Compresses the bitmap as PNG into the target Uri and returns that Uri. An IOException from
    // compress or close returns null, and any other exception, including one from opening the
    // stream, is logged and returns null. The last two parameters are not read.
    private fun writeThumbnailWithUri(request: DrawableDownloadItem, baseUri: Uri, thumbnailDrawable: BitmapDrawable, thumbnailDrawableUri: Uri, @Suppress("UNUSED_PARAMETER") drawableFileName: String, @Suppress("UNUSED_PARAMETER") existingFile: Boolean): Uri? {
        Logger.d(this, "writeThumbnailWithUri Uri($thumbnailDrawableUri)")
        try {
            val thumbnailForContentStream = request.context.contentResolver.openOutputStream(thumbnailDrawableUri)
            if (thumbnailForContentStream != null) {
                try {
                    thumbnailDrawable.bitmap.compress(CompressFormat.PNG, 100, thumbnailForContentStream)
                    thumbnailForContentStream.close()
                } catch (e: IOException) {
                    Logger.e(this, e, "Thumbnail write failed:")
                    return null
                }
            }
            return thumbnailDrawableUri
        } catch (e: Exception) {
            Logger.e(this, e)
        }
        return null
    }

    // True only when both a drawable and its image URL are present; the updater writes a thumbnail
    // only in that case.
    internal fun isThumbnailAvailable(image: Drawable?, imageUrl: String?): Boolean {
        return image != null && imageUrl != null
    }

    // One coroutine receives items until the channel closes. Each item is handled in a separate IO
    // task that is awaited before the next item is received, so metadata file writes never overlap
    // and follow receive order.
    private fun startMetadataUpdater() {
        CoroutineScope(Dispatchers.Default).launch {
            requestChannel?.let {
                for (item in it) {
                    ioTaskAsync(this) {
                        when (item) {
                            is DrawableDownloadItem -> {
                                // Write the thumbnail first so its Uri can be stored with the metadata
                                val thumbnailDrawableUri =
                                        if (isThumbnailAvailable(item.drawableForContent, item.downloadRequest.content.downloadImageUrl))
                                            writeThumbnailTo(item, getStorageUri(item.context, item.downloadManagerConfig))
                                        else null
                                // The content's image Uri is set only after metadata is saved, and
                                // the event carries the entry looked up from the map afterwards.
                                if (addMetadataTo(item, getStorageUri(item.context, item.downloadManagerConfig), thumbnailDrawableUri)) {
                                    item.downloadRequest.content.downloadImageUri = thumbnailDrawableUri
                                    notifyMetadataUpdated(item, getMetadataFor(item.downloadRequest.content))
                                }
                            }
                            is IdDownloadItem       -> {
                                // Read before removal, since removeMetadata drops the entry and
                                // the event should still carry what was removed.
                                val metadata = getMetadataFor(item.downloadRequest.content)
                                if (removeMetadata(item, getStorageUri(item.context, item.downloadManagerConfig))) {
                                    notifyMetadataUpdated(item, metadata)
                                }
                            }
                        }
                    }.await()
                }
            }
        }
    }

    // Resets the request's progress to 0 before reporting, then fires META_DATA_UPDATED with the
    // given metadata, which may be null.
    internal fun notifyMetadataUpdated(item: DownloadItem, metadata: DownloadMetadata?) {
        item.downloadRequest.progress = 0f
        fireDownloadEvent(DownloadEvent(this, item.downloadRequest, META_DATA_UPDATED, metadata))
    }

    // Removes the entry for request.id only when it is in the map and the metadata file is found;
    // otherwise it returns false without touching storage.
    internal fun removeMetadata(request: IdDownloadItem, baseUri: Uri?): Boolean {
        if (baseUri == null) return false
        metadataLiveData.value?.get(request.id)?.let { metadata ->
            val metadataUri = findMetadataUri(request.context, baseUri, request.downloadManagerConfig,
                                              getMetadataFileName(request.context))
            metadataUri?.let {
                return deleteMetadataAtUri(it, getMetadataFileName(request.context), request, baseUri, metadata, true)
            }
        }
        return false
    }

    // Clears the content's file and image Uris and deletes its thumbnail file at once, then queues
    // removal of the entry. Nothing happens when the content has no entry.
    fun deleteMetadata(context: Context, downloadRequest: DownloadRequest, config: DownloadConfig) {
        val id = generateMetadataId(downloadRequest.content)
        metadataLiveData.value?.get(id)?.let { metadata ->
            downloadRequest.content.downloadImageUri = null
            downloadRequest.content.downloadFileUri = null
            metadata.thumbnailUri?.let {
                // deleteFile works from the Uri's path, so this reaches the PNG file that PRIVATE
                // storage keeps for the thumbnail.
                deleteFile(it.toUri())
            }
            updateMetadata(IdDownloadItem(context.applicationContext, config, downloadRequest, id))
        }
    }

    // Copies the stored file and thumbnail Uris back onto content; content is left unchanged when
    // the map has no entry for it.
    fun applyContentUriAndThumbnail(content: DownloadContent) {
        this.metadata?.let { metadata ->
            metadata[generateMetadataId(content)]?.let {
                content.downloadFileUri = it.uriForContent?.toUri()
                content.downloadImageUri = it.thumbnailUri?.toUri()
            }

        }
    }

    fun contentExists(content: DownloadContent) = metadata?.containsKey(generateMetadataId(content)) ?: false

    // Every lookup, insert and removal keys on this hash of downloadFileUrl, so contents that
    // share a URL share one entry.
    fun generateMetadataId(content: DownloadContent): String = md5(content.downloadFileUrl)

    fun getMetadataFor(content: DownloadContent) = metadata?.get(generateMetadataId(content))

    // Queues an add or remove request. The first call creates the channel and starts the updater
    // under a lock on this helper, so only one updater exists. Each call sends from its own
    // coroutine, and as Channel() has no buffer, send waits until the updater takes the item;
    // calls made close together may be received in any order.
    fun updateMetadata(request: DownloadItem) {
        Logger.d(this, "updateMetadata")
        CoroutineScope(Dispatchers.Default).launch {
            //If channel has not been created create
            synchronized(this@MetadataHelper) {
                if (requestChannel == null) {
                    requestChannel = Channel()
                    startMetadataUpdater()
                }
            }
            requestChannel?.let {
                if (!it.isClosedForSend) it.send(request)
            }
        }
    }

    // observeForever keeps the observer registered regardless of any lifecycle, so each observer
    // must later be passed to stopObservingMetadata.
    fun observeMetadata(observer: Observer<Map<String, ContentMetadata>>) {
        metadataLiveData.observeForever(observer)
    }

    fun stopObservingMetadata(observer: Observer<Map<String, ContentMetadata>>) {
        metadataLiveData.removeObserver(observer)
    }

    // Current in-memory map, which every lookup in this class goes through.
    val metadata get() = metadataLiveData.value

    // Sets the listener and loads the stored map when a metadata file is found and reads back
    // successfully.
    fun init(context: Context, config: DownloadConfig, listener: DownloadListener) {
        Logger.i(this, "init", "StorageType", "${config.storageType}")
        this.listener = listener
        val storageUri = getStorageUri(context, config)
        val metadataUri = findMetadataUri(context, storageUri, config, getMetadataFileName(context))
        metadataUri?.let { uri ->
            Logger.i(this, "Attempting to retrieve existing download metadata")
            val readMetadata = readMetadataFrom(context, uri)
            if (readMetadata != null) {
                Logger.i(this, "Existing metadata loaded ->\n$readMetadata")
                // postValue swaps the loaded map in only when the main thread runs the post, so
                // until then lookups see the initial empty map; the map is wrapped as synchronized
                // like the initial one.
                metadataLiveData.postValue(Collections.synchronizedMap(readMetadata))
            }
        } ?: Logger.i(this, "Existing metadata not found")
    }
}
