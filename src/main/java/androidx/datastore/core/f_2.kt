/*
 * Three suspend operations: c takes nothing, b maps a T, a tests one.
 */
package androidx.datastore.core

internal interface f_2<T> {
    suspend fun c()

    suspend fun b(data: T): T

    suspend fun a(currentData: T): Boolean
}
