/*
 * Load-more footer driven by a button. It inflates a button and a progress bar into itself and
 * swaps their visibility: the button for normal and error, the bar while loading, and neither on
 * the last page.
 */
package com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.click_load_more

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zenravik.librlrecyclerview.recycler_view.base.BaseLoadMoreFooter
import app.ui.binding.ProgressButtonBinding2

class ClickLoadMoreFooter : BaseLoadMoreFooter {
    private lateinit var binding: ProgressButtonBinding2

    /**
     * 构造函数
     *
     * @param context Context
     */
    constructor(context: Context) : super(context)

    /**
     * 构造函数
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * 构造函数
     *
     * @param context  Context
     * @param attrs    AttributeSet
     * @param defStyle 默认式样
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /** 初始化控件  */
    override fun initView() {
        // attachToRoot true adds the inflated views straight into this footer.
        binding = ProgressButtonBinding2.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )

        // Unlike RLLoadMoreFooter, the tap is not checked against state, so any visible button
        // restarts loading.
        binding.actionButton.setOnClickListener { markStartLoadMore() }
    }

    /** 返回当前状态为点击开始加载更多的类型  */
    override fun showError() {
        // Error reuses the normal look, so after a failed load the same button serves as the
        // retry.
        showNormal()
    }

    /** 返回当前状态为点击开始加载更多的类型  */
    override fun showNormal() {
        binding.actionButton.visibility = VISIBLE
        binding.progressBar.visibility = GONE
    }

    /** 正在加载更多  */
    override fun showLoading() {
        binding.actionButton.visibility = GONE
        binding.progressBar.visibility = VISIBLE
    }

    /** 没有更多  */
    override fun showLastPage() {
        binding.actionButton.visibility = GONE
        binding.progressBar.visibility = GONE
    }

}
