package app.recyclerview.loadmore

/**
 * Picks how ListUpdater applies a new list: full reset or a diff.
 */
public enum class UpdateType {
    // 刷新列表
    REFRESH_LIST,
    // 插入数据
    INSERT_DATA,
    // 更新所有数据
    CHANGE_LIST,
}
