/*
 * Holds AutoCloseable resources, either under string keys or in an unkeyed set, and closeAll
 * closes them together. Once closed, the store closes any newly offered keyed resource at once
 * instead of keeping it. Map reads and writes go through one lock, and an exception from any close
 * is rethrown wrapped in a RuntimeException.
 */
package app.viewmodel2

class CloseableStore {

    private val lock = Any()

    @Volatile
    private var closed = false

    private val keyedCloseables = linkedMapOf<String, AutoCloseable>()

    private val closeableSet = linkedSetOf<AutoCloseable>()

    /**
     * Stores the closeable under the key and closes the one it replaces.
     */
    fun replaceCloseable(key: String, closeable: AutoCloseable) {
        if (closed) {
            closeOrThrow(closeable)
            return
        }
        // put returns the previous value for the key, or null if there was none, and that replaced
        // value is closed after the lock is released.
        val oldCloseable = synchronized(lock) {
            keyedCloseables.put(key, closeable)
        }
        closeOrThrow(oldCloseable)
    }

    /**
     * Close all Closeable objects in internal storage and clear the unkeyed set.
     */
    fun closeAll() {
        if (closed) {
            return
        }
        closed = true

        synchronized(lock) {
            // Keyed entries are closed but left in the map, so getCloseable still returns them
            // afterwards. The first close that throws stops the loop.
            for (value in keyedCloseables.values) {
                closeOrThrow(value)
            }
            for (autoCloseable in closeableSet) {
                closeOrThrow(autoCloseable)
            }
            closeableSet.clear()
        }
    }

    fun closeOrThrow(closeable: AutoCloseable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * The cast is unchecked, so a wrong T is not caught here and only fails where the caller uses
     * the result as T.
     */
    fun <T : AutoCloseable> getCloseable(key: String): T? {
        @Suppress("UNCHECKED_CAST")
        val element: T? = synchronized(lock) {
            keyedCloseables[key] as T?
        }
        return element
    }
}
