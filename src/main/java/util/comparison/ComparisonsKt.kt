/*
 * Compares values with nulls ordered first and chains selector functions into one comparison. It
 * also returns a natural-order comparator typed for any Comparable.
 */
package util.comparison

/**
 * The same reference, including two nulls, is equal; a null sorts before any non-null value.
 */
public fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int {
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    return (a as Comparable<Any>).compareTo(b)
}
 /**
  * Throws when no selector is given.
  */
 public fun <T> compareBy(o: T, o1: T, vararg selectors: Function1<T, Comparable<*>?>): Int {
    if (selectors.size > 0) return compareWithSelectors(o, o1, selectors)
    else throw IllegalArgumentException("Failed requirement.")
}
 /**
  * The first selector with a non-zero result decides. Example: selectors age then name, (30, "b")
  * against (30, "a"): age gives 0, name gives 1, so 1.
  */
 fun <T> compareWithSelectors(o: T, o1: T, selectors: Array<out (T) -> Comparable<*>?>): Int {
    var i: Int = 0
    val size: Int = selectors.size
 var result: Int = 0
    while (i < size) {
        val selector = selectors[i]
        val first = selector.invoke(o)
        val second = selector.invoke(o1)
        val comparison = compareValues(first, second)
        if (comparison != 0) {
            result = comparison
            break
        }
        ++i
    }
    return result
}

public fun <T : Comparable<in T>> naturalOrder(): Comparator<T> {
    // One shared instance is cast to each requested type.
    return (NaturalOrderComparator as Comparator<T>)
}
