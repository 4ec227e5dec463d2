package collection

import java.util.concurrent.atomic.AtomicReferenceArray

/**
 * An array with a resizable backing array. When an index past the end is set, the backing array
 * grows to at least twice its size. Provides volatile semantics.
 */
internal class GrowableArray<T>(capacity: Int) {
    /**
     * Readers copy this field once per call, so each access sees one consistent backing array.
     */
    @Volatile
    private var array: AtomicReferenceArray<T?> = AtomicReferenceArray(capacity)

    /**
     * This is the backing capacity, not the number of elements set; unset slots read as null.
     */
    fun size(): Int = array.length()

    operator fun get(index: Int): T? {
        val array = this.array
        // An index past the end reads as null rather than throwing; a negative index still throws.
        return if (index < array.length()) {
            array[index]
        } else null
    }

    operator fun set(index: Int, value: T?) {
        val array = this.array // this volatile read is the only one needed in this method
        val size = array.length()
        if (index < size) { // fast-path -- just update element
            array[index] = value
            return
        }
        // slow-path -- need to grow array
        val newSize = (index + 1).coerceAtLeast(size * 2)
        // For example, size 4 and index 9 give max(10, 8) = 10, while index 5 gives max(6, 8) = 8.
        val newArray = AtomicReferenceArray<T?>(newSize).also { newArray ->
            for (i in 0 until size) { // copy old array into new one
                newArray[i] = array[i]
            }
            newArray[index] = value // add element
        }
        this.array = newArray // volatile write publishes it
    }
}
