package playback

/**
 * Handed to PlaybackController.setService. The two flags separate finished initialisation from
 * initialisation still in progress.
 */
interface AppInitializer {
    fun initialiseApp()

    val isAppInitialised: Boolean

    val isAppInitialising: Boolean
}
