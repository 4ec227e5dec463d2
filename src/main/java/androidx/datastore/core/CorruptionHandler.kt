package androidx.datastore.core

/**
 * Takes a c_2 and must produce a T; it may suspend while doing so.
 */
interface CorruptionHandler<T : Any> {
    /**
     * Handles the given [c_2] and returns a value of [T].
     */
    suspend fun handleCorruption(ex: c_2): T
}
