/*
 * Orders by b.compareTo(a); reversed gives back the natural-order comparator.
 */
package util.comparison

public object ReverseOrderComparator : Comparator<Comparable<Any>> {
    public override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    public override fun reversed(): Comparator<Comparable<Any>> {
        return naturalOrder()
    }

}
