/*
 * Integer codes for the row kinds in a group list, with UNKNOWN set to -1.
 */
package grouplist

enum class ItemViewType constructor(val code: Int) {
    GROUP_TITLE(0),
    PRODUCT_ITEM(1),
    LOAD_MORE_BTN(2),
    UNKNOWN(-1)
}
