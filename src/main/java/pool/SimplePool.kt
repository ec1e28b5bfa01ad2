/*
 * Fixed-capacity, last-in-first-out pool whose first size array slots hold the pooled instances.
 */
package pool

open class SimplePool<T : Any> (maxPoolSize: Int): ObjectPool<T> {
    private val items: Array<Any?>

    private var size = 0

    init {
        require(maxPoolSize > 0) {
            "The max pool size must be > 0"
        }
        items = arrayOfNulls<Any>(maxPoolSize)
    }

    /**
     * Matches by identity, not equals, and scans only the filled slots.
     */
    private fun contains(instance: T): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                return true
            }
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size - 1

            val instance = items[lastPooledIndex] as T
            // Clears the vacated slot so the pool keeps no reference to the handed-out instance.
            items[lastPooledIndex] = null
            size--

            return instance
        }

        return null
    }

    override fun release(instance: T): Boolean {
        // Releasing an instance already pooled throws rather than storing it twice.
        check(!contains(instance)) {
            "Already in the pool!"
        }

        // A full pool rejects the instance; for example, capacity 2 holding two items returns
        // false.
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }
}
