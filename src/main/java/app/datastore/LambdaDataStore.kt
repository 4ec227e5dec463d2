/*
 * Lets a supplied function handle DataStore corruption: handleCorruption passes the exception to
 * produceNewData and returns its result as the replacement data.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

internal class LambdaDataStore<T : Any>(
    /**
     * Produces the replacement data when corruption is detected.
     */
    val produceNewData: (CorruptionException) -> T
) : CorruptionHandler<T> {

    override suspend fun handleCorruption(ex: CorruptionException): T {
        return produceNewData.invoke(ex)
    }
}
