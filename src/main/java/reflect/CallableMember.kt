/*
 * Describes a callable's name, parameters, return type, modifiers and visibility, and lets it be
 * invoked positionally through call or by map through callBy.
 */
package reflect

import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KType

interface CallableMember<out R> : KAnnotatedElement {
    val name: String

    val parameters: List<Any>

    val returnType: KType

    val typeParameters: List<Any>

    val visibility: Visibility

    val isFinal: Boolean

    val isOpen: Boolean

    val isAbstract: Boolean

    val isSuspend: Boolean

    fun call(vararg args: Any?): R

    fun callBy(args: Map<Any, Any?>): R
}
