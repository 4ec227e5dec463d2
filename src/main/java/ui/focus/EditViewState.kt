package ui.focus

import com.pelnelia.android_v2.R

/**
 * 输入框状态
 *
 */

enum class EditViewState(val bgId: Int) {
    /**
     * 未获得焦点
     */
    NOT_FOCUS(R.drawable.edit_view_border_1),

    /**
     * 获得焦点
     */
    FOCUS(R.drawable.edit_view_border_2),

    /**
     * 错误状态
     */
    ERROR(R.drawable.edit_view_border_3)
}
