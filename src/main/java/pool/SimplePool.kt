package pool

import androidx.core.util.Pools.Pool

/**
 * Simple (bounded) pool implementation backed by an array. This pool is not thread-safe.
 * @param maxPoolSize The maximum size of the pool.
 */
open class SimplePool<T : Any>(maxPoolSize: Int) : Pool<T> {
  private val items: Array<Any?>
  private var size = 0

  init {
    require(maxPoolSize > 0) { "The max pool size must be > 0" }
    items = arrayOfNulls(maxPoolSize)
  }

  override fun release(instance: T): Boolean {
    // Releasing an instance that is already pooled is an error. The check compares by identity and
    // scans the whole pool.
    check(!isInPool(instance)) { "Already in the pool!" }
    if (size < items.size) {
      items[size] = instance
      size++
      return true
    }
    // When the pool is full the instance is not stored, and the caller keeps it.
    return false
  }

  @Suppress("UNCHECKED_CAST")
  override fun acquire(): T? {
    if (size > 0) {
      val lastPooledIndex = size - 1
      val instance = items[lastPooledIndex]
      // Clearing the slot drops the pool's reference to the handed-out instance. Instances come
      // back last-in, first-out.
      items[lastPooledIndex] = null
      size--
      return instance as T
    }
    return null
  }

  private fun isInPool(instance: T): Boolean {
    for (i in 0 until size) {
      if (items[i] === instance) {
        return true
      }
    }
    return false
  }
}
