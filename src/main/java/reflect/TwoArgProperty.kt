/*
 * A property read through two receivers, invocable as a two-argument function, exposing a getter
 * and a delegate lookup for the receiver pair.
 */
package reflect


interface TwoArgProperty<in D, in E, out V>
    : PropertyMember<V>, (D, E) -> V {

    fun getDelegate(receiver1: D, receiver2: E): Any?

    /**
     * property  getter
     */
    val getter: TwoArgPropertyGetter<D, E, V>

    interface TwoArgPropertyGetter<in D, in E, out V> : PropertyMember.PropertyAccessor<V>, (D, E) -> V
}
