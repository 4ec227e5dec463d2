package app.recyclerview.loadmore

/**
 * 下拉刷新的状态
 */
public enum class RefreshState {
    // 普通状态
    REFRESH_NORMAL,
    // 准备刷新
    REFRESH_PREPARE,
    // 正在刷新中
    REFRESHING,

    // 下拉刷新结束
    REFRESH_FINISH,
}
