package pool

import android.util.SparseArray

/**
 * Copies every entry of other in, replacing values under equal keys.
 */
fun <T> SparseArray<T>.putAll(other: SparseArray<T>) {
  for (index in 0 until other.size()) {
    put(other.keyAt(index), other.valueAt(index))
  }
}
