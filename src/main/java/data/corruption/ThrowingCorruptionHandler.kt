@file:Suppress("INVISIBLE_REFERENCE")

package data.corruption

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/** A corruption handler which always rethrows the exception passed to it. */
internal class ThrowingCorruptionHandler<T : Any> : CorruptionHandler<T> {
    /**
     * Rethrowing makes the read fail rather than replacing the corrupt data.
     */
    override suspend fun handleCorruption(ex: CorruptionException): T {
        throw ex
    }
}
