package appdata

/**
 * The app's own data, cleared with the other repositories on shutdown.
 * Nothing is held here yet, so a clear-down has nothing to release.
 */
object AppDataRepo {

    fun clearDown() {}
}
