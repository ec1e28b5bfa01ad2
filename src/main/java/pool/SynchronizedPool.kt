/*
 * SimplePool whose acquire and release run under one private lock, so concurrent slot updates
 * cannot interleave.
 */
package pool

class SynchronizedPool<T : Any> (maxPoolSize: Int): SimplePool<T>(maxPoolSize) {
    private val lock = Any()

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun release(instance: T): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }
}
