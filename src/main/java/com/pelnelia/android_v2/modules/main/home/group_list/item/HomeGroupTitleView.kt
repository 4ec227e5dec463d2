/*
 * Shows a section title as grey 16sp text with 10dp of vertical padding. The style is set once in
 * the init block, and setDataInfo then fills in the text from a HomeGroupTitleInfo.
 */
package com.pelnelia.android_v2.modules.main.home.group_list.item

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.home.group_list.model.HomeGroupTitleInfo
import com.pelnelia.android_v2.modules.share.util.Tools

class HomeGroupTitleView : AppCompatTextView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun initView() {
        setTextColor(ContextCompat.getColor(context, R.color.colorTextGrey))
        textSize = 16f
        val padding = Tools.dp2px(context, 10f)
        setPadding(0, padding, 0, padding)
    }

    fun setDataInfo(homeGroupTitleInfo: HomeGroupTitleInfo) {
        text = homeGroupTitleInfo.title
    }

    /**
     * The init block runs after whichever of the three constructors was used, so every instance
     * gets the same styling.
     */
    init {
        initView()
    }
}
