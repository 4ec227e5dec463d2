package reflect

import callback.ValueProvider

/**
 * A property with no receiver, so its value can be read without arguments.
 */
interface ZeroArgProperty<out V>
    : PropertyMember<V>, ValueProvider<V> {

    fun getDelegate(): Any?

    /**
     * property  getter
     */
    val getter: ZeroArgPropertyGetter<V>

    interface ZeroArgPropertyGetter<out V> : PropertyMember.PropertyAccessor<V>, ValueProvider<V>
}
