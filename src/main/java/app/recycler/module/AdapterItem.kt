package app.recycler.module

/**
 * The function module implements the information entity
 * @param itemData Specific item data
 * @param itemType Adapter item type
 * @param itemSpan Adapter item width (Only used in GridLayoutManager layout) By default, the width span is the width size of the GridLayoutManager The default layout size of any width position is -1
 */
data class AdapterItem(val itemData: Any?,
                       val itemType: Int = 0,
                       val itemSpan: Int = -1) {
    /**
     * As a data class, equality is field-based, so indexOf and remove match any item with equal
     * data, type and span.
     */
    override fun toString(): String {
        return "RecyclerModuleItemInfo(itemData=$itemData, itemType=$itemType, itemSpan=$itemSpan)"
    }
}
