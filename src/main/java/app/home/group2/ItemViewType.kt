/*
 * Row kinds of the group list and their adapter view-type codes.
 */
package app.home.group2

//itemType
enum class ItemViewType(val code: Int) {
    GROUP_TITLE(0),
    PRODUCT_ITEM(1),
    VER_BANNER(2),
    LOAD_MORE_BTN(3),
    SINGLE_BANNER(4),
    UNKNOWN(-1),
}
