package app.recyclerview.loadmore

/**
 * Footer view states; unlike LoadMoreState there is no START_LOAD_MORE.
 */
public enum class FooterState {
    // 普通状态
    NORMAL,
    // 上拉加载发生异常
    LOAD_MORE_ERROR,
    // 上拉加载完成，但是已没有下一页
    LOAD_MORE_LAST_PAGE,
    // 加载更多中...
    LOAD_MORE_LOADING
}
