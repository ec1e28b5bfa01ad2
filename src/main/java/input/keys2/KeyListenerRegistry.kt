package input.keys2

/**
 * Pair each add with a remove so listeners are not kept after use.
 */
interface KeyListenerRegistry {
    /** Registers a [DpadKeyListener]. */
    fun addKeyEventListener(listener: DpadKeyListener)

    /** Unregisters a [DpadKeyListener]. */
    fun removeKeyEventListener(listener: DpadKeyListener)
}
