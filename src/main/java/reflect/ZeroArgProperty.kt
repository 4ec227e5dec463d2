/*
 * A property without a receiver, invocable with no arguments, exposing its getter and a delegate
 * lookup.
 */
package reflect


interface ZeroArgProperty<out V>
    : PropertyMember<V>, () -> V {

    fun getDelegate(): Any?

    /**
     * property  getter
     */
    val getter: ZeroArgPropertyGetter<V>

    interface ZeroArgPropertyGetter<out V> : PropertyMember.PropertyAccessor<V>, () -> V
}
