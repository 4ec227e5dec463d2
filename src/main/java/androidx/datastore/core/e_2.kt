package androidx.datastore.core

internal class e_2<T : Any> internal constructor(data: T?, dataHash: Int, version: Int) : v_2<T>(version) {
    /**
     * The stored value must keep the hash passed as dataHash, or b() throws.
     */
    val b: T? = data

    val c: Int

    init {
        this.c = dataHash
    }

    /**
     * Verifies that the data held in [b] has not been mutated. This throws an [IllegalStateException]
     * if the new hashCode() does not match the original [c] that was computed.
     */
    fun b() {
        // Null data hashes as 0, so it only passes if the stored hash is 0.
        val newHash = b?.hashCode() ?: 0
        if (newHash != c) {
            throw IllegalStateException(
                "Data in DataStore was mutated but DataStore is only compatible with Immutable types.",
            )
        }
    }
}
