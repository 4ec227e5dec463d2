package app.recycler.module

/**
 * The function module implements the information entity
 * @param content Specific item data
 * @param viewType Adapter item type
 * @param itemSpan Adapter item width (Only used in GridLayoutManager layout) By default, the width span is the width size of the GridLayoutManager The default layout size of any width position is -1
 */
data class AdapterItem(val content: Any?,
                       val viewType: Int = 0,
                       val itemSpan: Int = -1) {
    // The same data and type under the names the modules read them by.
    val itemData: Any? get() = content
    val data: Any? get() = content
    val itemType: Int get() = viewType

    /**
     * As a data class, equality is field-based, so indexOf and remove match any item with equal
     * data, type and span.
     */
    override fun toString(): String {
        return "RecyclerModuleItemInfo(itemData=$content, itemType=$viewType, itemSpan=$itemSpan)"
    }
}
