/*
 * RLRecyclerView whose constructors install a ClickLoadMoreFooter that fills the width and wraps
 * its content, then call setAutoLoadMoreEnable(true, -1). All three constructors repeat the same
 * three steps, so a change to the footer setup must be made in each of them.
 */
package com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.click_load_more

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.zenravik.librlrecyclerview.recycler_view.RLRecyclerView

/**
 * 自定义-底部点击加载更多的recyclerview
 */
open class MyClickLoadMoreRecyclerView : RLRecyclerView {
    constructor(context: Context) : super(context) {
        loadMoreFooter = ClickLoadMoreFooter(this.context)
        // Plain ViewGroup.LayoutParams are set before the footer is added anywhere, so the footer
        // spans the list's width and takes the height of its button or progress bar.
        loadMoreFooter.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        //关键！！！
        setAutoLoadMoreEnable(true, -1)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadMoreFooter = ClickLoadMoreFooter(this.context)
        loadMoreFooter.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        //关键！！！
        setAutoLoadMoreEnable(true, -1)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        loadMoreFooter = ClickLoadMoreFooter(this.context)
        loadMoreFooter.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        //关键！！！
        setAutoLoadMoreEnable(true, -1)
    }
}
