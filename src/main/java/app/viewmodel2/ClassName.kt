/*
 * Returns a class's qualified name, which is null for local or anonymous classes.
 */
package app.viewmodel2

import kotlin.reflect.KClass

fun <T : Any> KClass<T>.getClassName(): String? {
    return this.qualifiedName
}
