/*
 * A property read through one receiver, invocable as a function of that receiver, with its getter
 * and delegate lookup.
 */
package reflect


interface OneArgProperty<in T, out V>
    : PropertyMember<V>, (T) -> V {

    fun getDelegate(receiver: T): Any?

    /**
     * property  getter
     */

    val getter: OneArgPropertyGetter<T, V>

    interface OneArgPropertyGetter<in T, out V> : PropertyMember.PropertyAccessor<V>, (T) -> V
}
