/*
 * Abstract RelativeLayout footer that tracks a load-more state and leaves subclasses to draw one
 * view per state. Each constructor calls initialize, which builds the subclass view and enters
 * NORMAL. reset and the show methods all go through setLoadMoreState, which records the state and
 * calls the matching abstract view method. Only entering LOAD_MORE_LOADING also fires
 * onLoadMoreListener.
 */
package com.zenravik.librlrecyclerview.base

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import app.recyclerview.loadmore.LoadMoreState
import com.zenravik.librlrecyclerview.loadmore.OnLoadMoreListener

abstract class BaseLoadMoreFooter : RelativeLayout {
    var state: LoadMoreState =
        LoadMoreState.NORMAL; internal set

    // 本地的回调
    var onLoadMoreListener: OnLoadMoreListener? = null

    /**
     * 重置状态
     */
    fun reset() {
        setLoadMoreState(LoadMoreState.NORMAL)
    }

    /**
     * Runs inside every constructor, so initView executes before a subclass's own property
     * initializers.
     */
    fun initialize() {
        setPadding(0, 0, 0, 1)
        initView()
        setLoadMoreState(LoadMoreState.NORMAL)
    }

    abstract fun initView()

    val isNormal: Boolean
        get() = state == LoadMoreState.NORMAL

    fun showLastPage() {
        setLoadMoreState(LoadMoreState.LOAD_MORE_LAST_PAGE)
    }


    fun showError() {
        setLoadMoreState(LoadMoreState.LOAD_MORE_ERROR)
    }

    /**
     * 设置正在加载，同时会调用响应的加载回调
     */
    fun showLoading() {
        setLoadMoreState(LoadMoreState.LOAD_MORE_LOADING)
    }

    /**
     * The state is stored before the view method runs, so subclass view code reads the new value.
     * The listener fires after showLoadingView, on every call with LOAD_MORE_LOADING, even if
     * already loading.
     */
    open fun setLoadMoreState(state: LoadMoreState) {
        this.state = state
        when (state) {
            LoadMoreState.NORMAL -> showNormalView()
            LoadMoreState.LOAD_MORE_LOADING -> {
                showLoadingView()
                // 自动回调
                onLoadMoreListener?.onLoadMore()
            }
            LoadMoreState.LOAD_MORE_ERROR -> showErrorView()
            LoadMoreState.LOAD_MORE_LAST_PAGE -> showLastPageView()
            else -> {
            }
        }
    }

    abstract fun showNormalView()
    abstract fun showLoadingView()
    abstract fun showErrorView()
    abstract fun showLastPageView()
    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initialize()
    }
}
