/*
 * Supplies random numbers from the calling thread's ThreadLocalRandom, fetched anew on every call,
 * so one shared instance draws from whichever thread uses it.
 */
package braleto

import java.util.concurrent.ThreadLocalRandom
import randombase.PlatformRandomBase

// Random backed by the calling thread's ThreadLocalRandom.
public class PlatformRandom : PlatformRandomBase() {
    public override val impl: java.util.Random
        get() = ThreadLocalRandom.current()

    /**
     * Upper bounds are exclusive, and ThreadLocalRandom throws IllegalArgumentException for an
     * empty range or a non-positive bound.
     */
    public override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)
    public override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
    public override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)
    public override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
}
