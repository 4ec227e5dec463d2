/*
 * Adds a suspending writeData operation to the r_2 interface.
 */
package androidx.datastore.core

internal interface b0_2<T : Any> : r_2<T> {
    suspend fun writeData(value: T)
}
