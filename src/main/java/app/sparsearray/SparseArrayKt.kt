/*
 * Works directly on SparseArrayCompat's keys, values, size and garbage fields. Lookup and removal
 * binary-search the sorted keys, and removal marks a slot instead of shifting entries.
 */
package app.sparsearray

import app.containers.ContainerHelpers

/**
 * A slot holding this exact object counts as empty; every check compares by identity with !==.
 */
private val removedMarker = Any()

fun <E> SparseArrayCompat<E>.getValue(key: Int): E? {
    val index = ContainerHelpers.binarySearch(keys, size, key)
    if (index >= 0) {
        val value = this.values[index]
        if (value !== removedMarker) {
            @Suppress("UNCHECKED_CAST")
            return value as E?
        }
    }
    return null
}


fun <E> SparseArrayCompat<E>.removeValue(key: Int) {
    val keys = this.keys
    val i = ContainerHelpers.binarySearch(keys, size, key)
    if (i >= 0) {
        val values = this.values
        val value = values[i]
        if (value !== removedMarker) {
            values[i] = removedMarker
            garbage = true
        }
    }
}

/**
 * For keys [2, 5, 9] with values [a, marker, c], c moves to index 1, index 2's value becomes null
 * and size becomes 2.
 */
fun <E> SparseArrayCompat<E>.compact() {
    val size = this.size
    val keys = this.keys
    val values = this.values

    var o = 0
    for (i in 0 until size) {
        val value = values[i]
        if (value !== removedMarker) {

            if (i != o) {
                keys[o] = keys[i]
                values[o] = value
                values[i] = null
            }

            o++
        }
    }

    garbage = false
    this.size = o
}

fun SparseArrayCompat<*>.compactAll() {
    compact()
}
