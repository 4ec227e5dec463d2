package androidx.datastore.core

import kotlin.coroutines.CoroutineContext

/**
 * A coroutine context element that detects nested updateData calls on the same
 * DataStore instance.
 */
internal class a0_2(
    val parent: a0_2?,
    val instance: j_2<*>,
) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = Key

    /**
     * Checks if the given candidate is the instance of this element or of one of its parents.
     */
    fun b(candidate: h_2<*>) {
        // Identity comparison, not equals; the parent chain is walked, so nesting at any depth
        // throws.
        if (instance === candidate) {
            throw IllegalStateException(d)
        }
        // Recursively check parent CoroutineContext
        parent?.b(candidate)
    }

    internal companion object {
        val d = """
            Calling updateData inside updateData on the same DataStore instance is not supported
            since updates made in the parent updateData call will not be visible to the nested
            updateData call. See https://issuetracker.google.com/issues/241760537 for details.
        """.trimIndent()

        /**
         * One key means a context holds a single element; outer elements stay reachable through
         * parent.
         */
        object Key : CoroutineContext.Key<a0_2>
    }
}
