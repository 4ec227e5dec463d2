/*
 * Typed key lookup of ViewModel creation values; Empty returns null for every key.
 */
package viewmodel2

abstract class CreationExtras {

    internal val map: MutableMap<Key<*>, Any?> = mutableMapOf()

    interface Key<T>

    abstract operator fun <T> get(key: Key<T>): T?

    object Empty : CreationExtras() {
        override fun <T> get(key: Key<T>): T? = null
    }
}
