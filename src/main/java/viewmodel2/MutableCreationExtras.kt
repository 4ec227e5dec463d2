package viewmodel2

/**
 * An implementation of [CreationExtras] that can have values set.
 *
 * @param initialExtras initial extras that will be used to prepopulate this object.
 */

internal class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) :
    CreationExtras() {

    init {
        // This copies the entries once, so later changes to initialExtras are not seen here.
        map.putAll(initialExtras.map)
    }

    override fun <T> get(key: Key<T>): T? {
        // The cast is unchecked; set's Key<T> typing is what keeps stored values matching their
        // keys.
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

    operator fun <T> set(key: Key<T>, t: T) {
        map[key] = t
    }
}
