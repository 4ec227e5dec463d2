package reflect

/**
 * A member that can be invoked, either with positional arguments or by a map keyed by parameter.
 */
interface CallableMember<out R> : ReflectElement {
    val name: String

    val parameters: List<Any>

    val returnType: MemberType

    val typeParameters: List<Any>

    val visibility: Visibility

    val isFinal: Boolean

    val isOpen: Boolean

    val isAbstract: Boolean

    val isSuspend: Boolean

    fun call(vararg args: Any?): R

    /**
     * Keys are parameter objects, which is why the map is typed Any rather than by name.
     */
    fun callBy(args: Map<Any, Any?>): R
}
