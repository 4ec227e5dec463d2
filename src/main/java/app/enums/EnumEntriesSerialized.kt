/*
 * A serial form that stores only the enum class and, when read back, rebuilds the entries from
 * that class's constants.
 */
package app.enums

import java.io.Serializable

class EnumEntriesSerialized<E : Enum<E>>(entries: Array<E>) : Serializable {
    private val enumClass = entries.javaClass.componentType!! as Class<E>

    private fun readResolve(): Any = EnumEntriesFactory.of(enumClass.enumConstants)

    companion object {
        private const val serialVersionUID: Long = 0
    }
}
