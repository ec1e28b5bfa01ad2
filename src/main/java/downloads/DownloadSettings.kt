package downloads

/**
 * Where downloads are stored and whether they run together or one after another.
 */
object DownloadSettings {

    /** PRIVATE: the app's own podcasts folder; PUBLIC: shared storage (MediaStore). */
    enum class StorageType { PUBLIC, PRIVATE }

    /** PARALLEL starts each request at once; SERIAL waits until nothing else runs. */
    enum class ExecutionMode { PARALLEL, SERIAL }
}
