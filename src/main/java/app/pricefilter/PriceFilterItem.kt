/*
 * Holds one price-filter option and whether it is selected; the adapter flips the flag in place.
 */
package app.pricefilter

class PriceFilterItem(val type: ApiFormType, var selected: Boolean) {

    /**
     * Equality and the hash both include the mutable selected flag, so toggling an item changes
     * its hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriceFilterItem) return false
        return type == other.type
                && selected == other.selected
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String {
        return "PriceFilterViewItemInfo(type=$type, isSelect=$selected)"
    }
}
