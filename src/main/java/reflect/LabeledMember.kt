/*
 * A declaration container and annotated element with a label, a signature string and a matches
 * test.
 */
package reflect

import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KDeclarationContainer

interface LabeledMember<out T>
    : KDeclarationContainer, KAnnotatedElement {

    val label: String

    val signature: String

    fun matches(other: Any?): Boolean
}
