/*
 * Starts app setup and reports whether setup has finished or is underway.
 */
package playback

interface AppInitializer {
    fun initialiseApp()

    fun isAppInitialised(): Boolean

    fun isAppInitialising(): Boolean
}
