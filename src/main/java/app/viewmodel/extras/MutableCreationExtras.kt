package app.viewmodel.extras

/**
 * A class for mutable [CreationExtras].
 *
 * @constructor Creates a new instance of MutableCreationExtras holding the values of
 * [initialExtras], empty by default.
 */
class MutableCreationExtras constructor(initialExtras: CreationExtras = Empty) : CreationExtras() {
    /**
     * Copies the entries once, at construction. Later changes to initialExtras do not show up
     * here, nor changes here there.
     */
    init {
        map.putAll(initialExtras.map)
    }

    override fun <T> get(key: Key<T>): T? {
        // set pairs each stored value with its key's T, which is what this unchecked cast relies
        // on.
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

    /**
     * Associates the specified [key] with the specified value [t]. If the map previously
     * contained a mapping for the key, the old value is replaced by the specified value.
     *
     * @param[key] key with which the specified value is to be associated
     * @param[t]  the value to be associated with the specified key
     */
    operator fun <T> set(key: Key<T>, t: T) {
        // A null value is stored as-is, so get returns null just as it does for a missing key.
        map[key] = t
    }
}
