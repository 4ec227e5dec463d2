package reflect

/**
 * A member identified by a label and a signature; equality is left to matches.
 */
interface LabeledMember<out T>
    : MemberContainer, ReflectElement {

    val label: String

    val signature: String

    fun matches(other: Any?): Boolean
}
