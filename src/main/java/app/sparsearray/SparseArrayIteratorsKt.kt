/*
 * Adds index-based key and value iterators to SparseArrayCompat that walk positions 0 until
 * size(), which is ascending key order.
 */
package app.sparsearray

import androidx.collection.SparseArrayCompat

fun <T> SparseArrayCompat<T>.keyIterator(): IntIterator = object : IntIterator() {
    private var index = 0
    override fun hasNext(): Boolean = index < size()
    override fun nextInt(): Int = keyAt(index++)
}

fun <T> SparseArrayCompat<T>.valueIterator(): Iterator<T> = object : Iterator<T> {
    private var index = 0
    override fun hasNext(): Boolean = index < size()
    override fun next(): T = valueAt(index++)
}
