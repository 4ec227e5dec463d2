package app.recyclerview.loadmore

// Loading
public enum class LoadMoreState {
    // 普通状态
    NORMAL,
    // 开始加载更多
    START_LOAD_MORE,
    // 上拉加载发生异常
    LOAD_MORE_ERROR,
    // 上拉加载完成，但是已没有下一页
    LOAD_MORE_LAST_PAGE,
    // 上拉加载中
    LOAD_MORE_LOADING,
}
