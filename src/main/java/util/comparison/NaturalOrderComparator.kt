/*
 * A single comparator that orders by compareTo; reversed gives the reverse-order singleton.
 */
package util.comparison

public object NaturalOrderComparator : Comparator<Comparable<Any>> {
    public override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }

    public override fun reversed(): Comparator<Comparable<Any>> {
        return ReverseOrderComparator
    }

}
