/*
 * Keeps favourite tracks in a map keyed by track uid, mirrored to a LiveData list and to a private
 * file. init attaches a map listener and starts a background read whose result replaces the map on
 * the main thread. After that, each put or remove queues a full rewrite of the file on a
 * single-thread executor. Both reads and writes go through one synchronized method, so they never
 * overlap.
 */
package app.favourites2

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.databinding.ObservableArrayMap
import androidx.databinding.ObservableMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.analytics3.ConsentUpdateHandler
import app.lifecycle3.ActivityLifecycleTracker
import logging.Logger
import app.resources.AppBootstrap
import analytics3.Analytics
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.tracks.TrackType
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.concurrent.Executors

object FavouritesManager {

    /**
     * onReadFailed is called instead of onFavouritesRead when reading or deserialising throws.
     */
    interface FavouritesCallback<T> {
        fun onFavouritesRead(favourites: T)
        fun onReadFailed()
    }

    private var favouritesCallback: FavouritesCallback<List<FavouriteTrack>>? = null
    /**
     * A single worker thread, so queued writes run in the order they were submitted.
     */
    private val fileWriteExecutor = Executors.newSingleThreadExecutor()
    /**
     * A var because a successful load swaps in a new map instance, and the change listener has to
     * move to whichever instance is current.
     */
    private var favourites = ObservableArrayMap<String, FavouriteTrack>()
    private val favouritesObs = MutableLiveData<List<FavouriteTrack>>()
    val favouriteTracksObs: MutableLiveData<List<FavouriteTrack>>
        get() = favouritesObs

    // Persists the favourites whenever the map changes
    private val favouritesChangedListener =
        object : ObservableMap.OnMapChangedCallback<ObservableMap<String, FavouriteTrack>, String, FavouriteTrack>() {
            // Fires once per put or remove, so favouriting one track triggers one full rewrite of
            // the file.
            override fun onMapChanged(sender: ObservableMap<String, FavouriteTrack>, key: String) {
                updatePersistedFavouriteTracks()
            }
        }

    /**
     * Deserialises one object from the app's private file and passes it to the callback cast to T;
     * the streams are closed only after the callback returns.
     */
    private fun <T> readFile(fileName: String, callback: FavouritesCallback<T>?) {
        val bootstrap = AppBootstrap.instance
        val ctx = bootstrap?.context
        try {
            val inputStream = if (bootstrap != null && ctx != null) {
                ctx.openFileInput(fileName)
            } else {
                null
            }
            val objectInputStream = ObjectInputStream(inputStream)
            val favs = objectInputStream.readObject()

            callback?.onFavouritesRead(favs as T)

            objectInputStream.close()
            inputStream?.close()
        } catch (e: IOException) {
            Logger.w(this, e, "Favourite read Error")
            callback?.onReadFailed()
        } catch (e: ClassNotFoundException) {
            Logger.w(this, e, "Favourite read Error")
            callback?.onReadFailed()
        } catch (e: ClassCastException) {
            Logger.w(this, e, "Favourite read Error")
            callback?.onReadFailed()
        }
    }

    /**
     * Serialises the object into the private file with Java serialisation, replacing earlier
     * contents; write errors are only logged.
     */
    private fun <T> writeFile(fileName: String, favoritesList: T?) {
        val bootstrap = AppBootstrap.instance
        val ctx = bootstrap?.context
        try {
            val fileOutputStream = if (bootstrap != null && ctx != null) {
                ctx.openFileOutput(fileName, Context.MODE_PRIVATE)
            } else {
                null
            }
            val objectOutputStream = ObjectOutputStream(fileOutputStream)
            objectOutputStream.writeObject(favoritesList)
            objectOutputStream.close()
            fileOutputStream?.close()
        } catch (e: IOException) {
            Logger.w(this, e, "Favourites write Error")
        }
    }

    private fun <T> readFileAsync(fileName: String, callback: FavouritesCallback<T>?) {
        // Reads run on a fresh thread rather than the write executor; they are kept apart from
        // writes only by the lock in performFileIo.
        val thread = Thread { readFileInBackground(fileName, callback) }
        thread.start()
    }

    private fun <T> readFileInBackground(fileName: String, callback: FavouritesCallback<T>?) {
        performFileIo<T>(fileName, favoritesList = null, readCallback = callback, isWriteOperation = false)
    }

    /**
     * Synchronized on the manager object, so a read and a write of the file cannot interleave; the
     * flag picks the operation, and the argument it does not need is ignored.
     */
    @Synchronized
    private fun <T> performFileIo(
        fileName: String,
        favoritesList: T?,
        readCallback: FavouritesCallback<T>?,
        isWriteOperation: Boolean
    ) {
        if (isWriteOperation) {
            writeFile(fileName, favoritesList)
        } else {
            readFile(fileName, readCallback)
        }
    }

    /**
     * Runs when OK is pressed: it drops the track by uid, publishes the new list, sends an
     * analytics event with title and artist (empty when null) and reports true.
     */
    private fun onRemoveConfirmed(
        activity: Activity,
        strings: Languages.Language.Strings,
        track: TrackType,
        onResult: ((Boolean) -> Unit)?,
        di: DialogInterface,
        i: Int
    ) {
        Logger.i(this, "Removing track...")
        Toast.makeText(activity, strings.track_removed_from_favourites, Toast.LENGTH_SHORT).show()
        // The remove fires the map listener, which queues the rewritten file.
        favourites.remove(track.uid)
        favouritesObs.value = favourites.values.toList()

        val event = Analytics.newEvent(
            ConsentUpdateHandler.AnalyticsEvent2.TRACK_FAVOURITE_REMOVED,
            ActivityLifecycleTracker.currentFragment?.javaClass
        )
        event.values[ConsentUpdateHandler.PlaceHolder.TRACK_TITLE] = track.title ?: ""
        event.values[ConsentUpdateHandler.PlaceHolder.TRACK_ARTIST] = track.artist ?: ""
        ConsentUpdateHandler.sendAnalyticEvent(event)

        onResult?.invoke(true)
    }

    private fun onRemoveCancelled(onResult: ((Boolean) -> Unit)?, di: DialogInterface, i: Int) {
        Logger.i(this, "Track remove canceled")
        onResult?.invoke(false)
    }

    private fun <T> writeFileAsync(fileName: String, favoritesList: T) {
        fileWriteExecutor.execute { writeFileInBackground(fileName, favoritesList) }
    }

    private fun writeFileInBackground(fileName: String, favoritesList: Any?) {
        performFileIo<Any?>(fileName, favoritesList, null, true)
    }

    /**
     * Detaches the persistence listener, so later map changes are no longer written to disk, and
     * drops the load callback reference.
     */
    fun cleanUp() {
        favourites.removeOnMapChangedCallback(favouritesChangedListener)

        favouritesCallback = null
    }

    /**
     * Must run before any change can persist; the read finishes later on another thread, so the
     * map stays empty until the load callback replaces it.
     */
    fun init() {
        favourites.addOnMapChangedCallback(favouritesChangedListener)

        val loadCallback = FavouritesLoadCallback()

        Logger.i(loadCallback, "Attempting to retrieve track favourites")
        readFileAsync("favourite_tracks", loadCallback)

        favouritesCallback = loadCallback
    }

    fun isTrackFavourited(track: TrackType): Boolean {
        val uid = track.uid
        return favourites.containsKey(uid)
    }

    fun startObservingFavouriteTracks(observer: Observer<List<FavouriteTrack>>) {
        favouritesObs.observeForever(observer)
    }

    fun stopObservingFavouriteTracks(observer: Observer<List<FavouriteTrack>>) {
        favouritesObs.removeObserver(observer)
    }

    /**
     * Removing needs confirmation. onResult gets true once the track is added or removed and false
     * if the user cancels. It is not called until a dialog button is pressed.
     */
    fun toggleFavouriteTrack(activity: Activity, track: TrackType, onResult: ((Boolean) -> Unit)? = null) {
        val strings = LanguagesFeedRepo.strings
        val appContext = activity.applicationContext
        if (isTrackFavourited(track)) {
            Logger.i(this, "Track is favourited, do you want to remove?")

            val builder = AlertDialog.Builder(activity)
            builder.setTitle(strings.remove_favourite)
                .setMessage(strings.are_you_sure)
                .setPositiveButton(strings.ok) { di, i ->
                    onRemoveConfirmed(activity, strings, track, onResult, di, i)
                }
                .setNegativeButton(strings.cancel) { di, i ->
                    onRemoveCancelled(onResult, di, i)
                }
                .create().show()
        } else {
            Logger.i(this, "Track is not currently favourited, favouriting...")

            Toast.makeText(appContext, strings.track_added_to_favourites, Toast.LENGTH_SHORT).show()

            // Wraps the track in a FavouriteTrack snapshot; the put queues a file write through
            // the listener.
            favourites[track.uid] = FavouriteTrack(track)
            favouritesObs.value = favourites.values.toList()

            val event = Analytics.newEvent(
                ConsentUpdateHandler.AnalyticsEvent2.TRACK_FAVOURITE_ADDED,
                ActivityLifecycleTracker.currentFragment?.javaClass
            )
            event.values[ConsentUpdateHandler.PlaceHolder.TRACK_TITLE] = track.title ?: ""
            event.values[ConsentUpdateHandler.PlaceHolder.TRACK_ARTIST] = track.artist ?: ""
            ConsentUpdateHandler.sendAnalyticEvent(event)

            onResult?.invoke(true)
        }
    }

    fun updatePersistedFavouriteTracks() {
        Logger.d(this, "updatePersistedFavouriteTracks")

        // Copies the values into a new ArrayList so the background write serialises a fixed
        // snapshot; for example, after one of three tracks is removed, a two-element list is
        // written.
        writeFileAsync("favourite_tracks", ArrayList(favourites.values))
    }

    /**
     * Called on the reader thread; the map is rebuilt on the main thread.
     */
    class FavouritesLoadCallback : FavouritesCallback<List<FavouriteTrack>> {
        override fun onFavouritesRead(favouritesList: List<FavouriteTrack>) {
            Logger.i(this, "Track favourites found")

            // The listener leaves the old map and is attached to the new one only after it is
            // filled, so rebuilding from disk does not write the same list back.
            Handler(Looper.getMainLooper()).post {
                favourites.removeOnMapChangedCallback(favouritesChangedListener)
                val newFavouritesMap = ObservableArrayMap<String, FavouriteTrack>()
                for (track in favouritesList) {
                    newFavouritesMap[track.uid] = track
                }
                favourites = newFavouritesMap
                favourites.addOnMapChangedCallback(favouritesChangedListener)
                // The map holds one entry per uid, so duplicate uids in the file collapse to the
                // last one before observers receive the list.
                favouritesObs.postValue(favourites.values.toList())
            }
        }

        /**
         * A missing or unreadable file leaves the map and LiveData as they were.
         */
        override fun onReadFailed() {
            // No-op
        }
    }
}
