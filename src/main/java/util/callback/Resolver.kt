/*
 * Returns a value of V for a receiver of T and a Kotlin property.
 */
package util.callback

import kotlin.reflect.KProperty

interface Resolver<T : Any, V> {
    fun resolve(t: T, property: KProperty<*>): V
}
