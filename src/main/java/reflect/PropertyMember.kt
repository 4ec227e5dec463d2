/*
 * A callable property adding const and lateinit flags and an accessor type.
 */
package reflect

interface PropertyMember<out V> : CallableMember<V> {


    val isConst: Boolean


    val isLateinit: Boolean

    interface PropertyAccessor<out V> : FunctionMember<V>
}
