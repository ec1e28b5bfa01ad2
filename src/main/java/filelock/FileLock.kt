package filelock

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.HashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * This [FileLock] class is for managing process and thread locks.
 */
class FileLock(name:String, lockDir:File?, private val processLock:Boolean) {

    /**
     * The channel holding the process lock
     */
    private var channel: FileChannel? = null

    /**
     * The lock file
     */
    private val lockFile = if(lockDir != null) File(lockDir, "$name.lck") else null

    /**
     * The thread lock
     */
    private val threadLock = lockForKey(name)

    /**
     * Lock this [filelock.FileLock] (thread lock and optionally the process lock)
     * @param useFileLock Should a process lock be attempted?
     */
    fun lock(useFileLock:Boolean = processLock) {
        // The thread lock is taken first and stays held even if the process lock fails, so
        // unlock() must always follow.
        threadLock.lock()
        if (useFileLock) {
            try {
                val file = lockFile
                    ?: throw IOException("No lock directory was provided.")
                val parent = file.parentFile
                parent?.mkdirs()
                // FileChannel.lock() blocks until no other process holds the lock on this file.
                channel = FileOutputStream(file).channel.apply {
                    try {
                        lock()
                    } catch (e: IOException) {
                        close()
                        throw e
                    }
                }
            } catch (e: IOException) {
                // Any IOException, including a missing lock directory, leaves only the thread lock
                // held.
                channel = null
            }
        }
    }

    /**
     * Unlock this [filelock.FileLock] (thread lock and any process lock)
     */
    fun unlock() {
        try {
            // Closing the channel also releases its file lock.
            channel?.close()
        } catch (e: IOException) {
        }

        threadLock.unlock()
    }

    companion object {

        /**
         * A lock registry
         */
        private val lockRegistry = HashMap<String, Lock>()

        /**
         * Get the lock for a key
         * @param key The key
         * @return The lock
         */
        private fun lockForKey(key: String) : Lock {
            // One shared ReentrantLock per name, so FileLock instances with the same name exclude
            // each other within the process.
            return synchronized(lockRegistry) {
                lockRegistry.getOrPut(key) { ReentrantLock() }
            }
        }

    }

}
