package app.home.group

/**
 * Codes serve as RecyclerView view types and must stay unique; UNKNOWN is the fallback.
 */
enum class GroupViewType(val code: Int) {
    // 标题
    GROUP_TITLE(0),

    // 标签列表
    TAG_LIST(1),

    // top seller 列表
    TOP_SELLER(2),

    // 商品列表
    PRODUCT_ITEM(3),

    // banner
    VER_BANNER(4),

    // 加载更多
    LOAD_MORE(5),

    // 默认空的 item
    UNKNOWN(-1)
}
