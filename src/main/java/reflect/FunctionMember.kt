/*
 * Adds infix, inline, operator and external flags to a callable, plus FunctionBase's arity.
 */
package reflect

import kotlin.jvm.internal.FunctionBase

interface FunctionMember<out R>
    : CallableMember<R>, FunctionBase<R> {


    val isInfix: Boolean


    val isInline: Boolean


    val isOperator: Boolean


    val isExternal: Boolean


    override val isSuspend: Boolean
}
