package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/**
 * Implementation of [CorruptionHandler] that rethrows the exception back to the caller.
 */
internal class RethrowingDataStore<T : Any> : CorruptionHandler<T> {
    /**
     * Corruption is never recovered here; the read fails with the original exception.
     */
    override suspend fun handleCorruption(ex: CorruptionException) = throw ex
}
