package app.viewmodel.extras

/**
 * A [Key]-Value map used for creating ViewModels in a [ViewModelProvider.Factory], or
 * passed into [ViewModelInitializer] instances.
 *
 * Keys are [Key] instances.
 */
abstract class CreationExtras {
    /**
     * Backing store for every subclass. MutableCreationExtras copies another instance's entries
     * from here, and Empty never writes to it.
     */
    internal val map: MutableMap<Key<*>, Any?> = mutableMapOf()

    /**
     * Key for a mutable CreationExtras.
     *
     * @param T Type of the element associated with the key
     */
    interface Key<T>

    /**
     * Returns the element associated with the given key,
     * or `null` if no element is associated with the given key.
     *
     * @param key The key for which to return the associated element
     */
    abstract operator fun <T> get(key: Key<T>): T?

    /**
     * An empty [CreationExtras] that doesn't contain any values.
     */
    object Empty : CreationExtras() {
        // Ignores map entirely, so every lookup on Empty yields null.
        override fun <T> get(key: Key<T>): T? = null
    }
}
