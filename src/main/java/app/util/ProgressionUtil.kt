/*
 * Finds the last value an integer progression from first toward last actually reaches.
 */
package app.util

internal fun progressionDiff(first: Int, last: Int, step: Int): Int {
    return floorMod(floorMod(first, step) - floorMod(last, step), step)
}

internal fun progressionLastElement(first: Int, last: Int, step: Int): Int {
    when {
        step > 0 -> if (first >= last) return last
        step < 0 -> if (first <= last) return last
        else -> throw IllegalArgumentException("Step is zero.")
    }
    // With first 1, last 9 and step 3, progressionDiff(9, 1, 3) is floorMod(0 − 1, 3) = 2, so the
    // result is 7.
    return if (step > 0) last - progressionDiff(last, first, step) else last + progressionDiff(first, last, -step)
}

internal fun floorMod(x: Int, y: Int): Int {
    var mod = x % y
    if (mod >= 0) return mod
    // For example, −1 % 3 is −1, so this returns 2.
    return mod + y
}
