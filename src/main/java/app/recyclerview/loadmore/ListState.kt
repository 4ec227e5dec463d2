package app.recyclerview.loadmore

/**
 * What a list page shows as a whole: its first page loading, an error or empty page in place of
 * the list, or the list itself. The footer of a list that shows (FooterState) is separate.
 */
enum class ListState {
    // 首次加载中
    FIRST_LOADING,
    // 列表正常显示
    NORMAL,
    // 没有数据
    EMPTY,
    // 加载失败
    ERROR,
}
