/*
 * Declares a function type with four contravariant parameters returning R.
 */
package app.functions

import kotlin.jvm.internal.FunctionBase

interface FourArgFunction<in P1, in P2, in P3, in P4, out R> : FunctionBase<R>
