/*
 * Single-method contract that produces a value of type T on demand.
 */
package pool

interface Supplier<T> {
    fun get(): T
}
