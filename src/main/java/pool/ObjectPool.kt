/*
 * Instance reuse contract: acquire may yield null, release reports acceptance.
 */
package pool

interface ObjectPool<T> {

    fun acquire(): T?

    fun release(instance: T): Boolean

}
