package app.enums

/**
 * Factory which provides implementations of [EnumEntries] interface.
 */
object EnumEntriesFactory {
    /**
     * Creates implementation of [EnumEntries] interface for given [entries].
     */
    fun <E : Enum<E>> of(entries: Array<E>): EnumEntries<E> = EnumEntriesList(entries)
}
