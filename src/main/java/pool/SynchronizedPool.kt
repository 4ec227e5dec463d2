package pool

/**
 * Synchronized pool implementation backed by an array. This pool is thread-safe.
 * @param maxPoolSize The maximum size of the pool.
 */
open class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {
  private val lock = Any()

  override fun release(instance: T): Boolean {
    // The lock makes the duplicate check and the store in super.release happen as one step.
    synchronized(lock) {
      return super.release(instance)
    }
  }

  override fun acquire(): T? {
    synchronized(lock) {
      return super.acquire()
    }
  }
}
