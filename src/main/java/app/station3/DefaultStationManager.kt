package app.station3

import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import app.resources.AppBootstrap.AppSession
import app.core.feeds.StationRepo

import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import logging.Logger
import com.renvolia.templateapp.core.startup.Startup

object DefaultStationManager {

    /**
     * Setting value on LiveData must happen on the main thread, so init and setUsersDefaultStation
     * must be called from it.
     */
    private val defaultStationData = MutableLiveData<Startup.Station?>()
    private var appInstance : AppSession? = null

    private val hasDefaultStationId : Boolean get () = (usersDefaultStationId != null)

    /**
     * Get the default station
     */
    val defaultStation : Startup.Station? get() = defaultStationData.value

    /**
     * Whether the user should be presented with a prompt to select a default station at start up
     * @return Whether the user should be presented with a prompt to select a default station at start up
     */
    fun userShouldSelectDefaultStationAtStartup() : Boolean {
        // Prompt only when selection is allowed and no id is stored yet.
        return if (StationRepo.userCanSelectDefaultStation()) !hasDefaultStationId else false
    }

    /**
     * Get the users default station id
     * @return The users default station id
     */
    val usersDefaultStationId : String? get() {
        // getString throws ClassCastException when the stored value under this key is not a
        // String. The bad entry is removed with a synchronous commit so later reads return null
        // rather than throwing again.
        return try {
            appInstance?.appSettings?.getString(DEFAULT_CUSTOM_STATION, null)
        } catch (cce: ClassCastException) {
            Logger.w(this, cce)
            appInstance?.appSettings?.edit()?.let { editor ->
                editor.remove(DEFAULT_CUSTOM_STATION)
                editor.commit()
            }
            null
        }
    }

    /**
     * Initialise [DefaultStationManager]
     * @param appInstance [AppSession]
     */
    fun init(appInstance: AppSession) {
        // Until init runs, appInstance is null, so the stored id reads as null and nothing is
        // persisted.
        this.appInstance = appInstance

        defaultStationData.value = usersDefaultStationId?.let { stationId -> StationRepo.getStationWithId(stationId) }
    }

    /**
     * Clear down
     */
    fun clearDown() {}

    /**
     * Set the users default station
     * @param stationId The users default station id [String]
     */
    fun setUsersDefaultStation(stationId: String?) {
        // A null id clears the LiveData, and putString with null removes the key, so null resets
        // the default.
        defaultStationData.value = stationId?.let { id -> StationRepo.getStationWithId(id) }
        appInstance?.appSettings?.edit()?.let { editor ->
            editor.putString(DEFAULT_CUSTOM_STATION, stationId)
            editor.apply()
        }
        // The toast is shown even when the id is null.
        Toast.makeText(appInstance?.context, LanguagesFeedRepo.strings.default_station_set, Toast.LENGTH_SHORT).show()
    }

    /**
     * observeForever is not tied to a lifecycle, so every observer added here stays registered on
     * this singleton until passed to stopObservingDefaultStation.
     */
    fun startObservingDefaultStation(observer: Observer<Startup.Station?>) {
        defaultStationData.observeForever(observer)
    }

    fun stopObservingDefaultStation(observer: Observer<Startup.Station?>) {
        defaultStationData.removeObserver(observer)
    }

    private const val DEFAULT_CUSTOM_STATION = "default_custom_station"
}
