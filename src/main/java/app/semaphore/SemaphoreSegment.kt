/*
 * Holds the slots of one segment in an array sized by mb.j_2.f(), the same value r() returns. When
 * s is called, the addressed slot is overwritten with mb.j_2.c() and then t() is called.
 */
package app.semaphore

import ib.b0_2
import java.util.concurrent.atomic.AtomicReferenceArray

class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) : b0_2<SemaphoreSegment>(id, prev, pointers) {
    val slots = AtomicReferenceArray<Any?>(mb.j_2.f())
    override fun r(): Int = mb.j_2.f()
    override fun s(index: Int, cause: Throwable?, context: qa.j_2) {
        slots[index] = mb.j_2.c()
        t()
    }
    override fun toString() = "SemaphoreSegment[id=$c, hashCode=${hashCode()}]"
}
