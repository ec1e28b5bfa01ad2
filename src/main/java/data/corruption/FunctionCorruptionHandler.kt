@file:Suppress("INVISIBLE_REFERENCE")

package data.corruption

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/**
 * Corruption handler which replaces the data with the result of produceNewData when handling a CorruptionException.
 *
 * @param produceNewData Function that produces new data to replace corrupted data.
 */
internal class FunctionCorruptionHandler<T : Any> constructor(
        private val produceNewData: (CorruptionException) -> T) : CorruptionHandler<T> {
    /**
     * The returned value becomes the replacement data. If produceNewData throws, that exception
     * propagates instead.
     */
    override suspend fun handleCorruption(ex: CorruptionException): T {
        return produceNewData(ex)
    }
}
