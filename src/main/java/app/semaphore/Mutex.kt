package app.semaphore

/**
 * A mutual exclusion lock.
 */
interface Mutex {
    /**
     * Whether this mutex is currently locked.
     */
    val isLocked: Boolean

    /**
     * Tries to lock this mutex without suspending and tells whether it succeeded.
     */
    fun tryLock(owner: Any? = null): Boolean

    /**
     * Releases the lock of this mutex.
     */
    fun unlock(owner: Any? = null)

    /**
     * Locks this mutex, suspending the caller while it is locked.
     */
    suspend fun lock(owner: Any?)
}
