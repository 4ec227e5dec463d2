/*
 * Shows a list footer that reflects one load-more state at a time and can start loading the next
 * page. Each change goes through setLoadMoreState, which stores the state and calls the matching
 * abstract show method that a subclass draws. Every constructor runs init, so initView builds the
 * layout before the footer first shows NORMAL.
 */
package com.zenravik.librlrecyclerview.recycler_view.base

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.recyclerview.loadmore.LoadMoreState
import com.zenravik.librlrecyclerview.loadmore.OnLoadMoreListener

abstract class BaseLoadMoreFooter : RelativeLayout {

    /**
     * Writing this field directly changes the state without redrawing or notifying;
     * setLoadMoreState does both.
     */
    internal var state: LoadMoreState = LoadMoreState.NORMAL
    var onLoadMoreListener: OnLoadMoreListener? = null


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    /**
     * Since init runs here, a subclass's initView and showNormal execute before that subclass's
     * own property initializers.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun getState(): LoadMoreState = state

    fun resetState() {
        setLoadMoreState(LoadMoreState.NORMAL)
    }

    /**
     * 常规状态
     */
    abstract fun showNormal()

    /**
     * 正在加载中
     */
    abstract fun showLoading()

    /**
     * 加载到最后一页
     */
    abstract fun showLastPage()

    /**
     * 错误状态
     */
    abstract fun showError()

    /**
     * 初始化布局
     */
    abstract fun initView()

    /**
     * 初始化
     */
    fun init() {
        setPadding(0, 0, 0, 1)
        initView()
        // The listener is still null during construction, so this only draws the normal look.
        setLoadMoreState(LoadMoreState.NORMAL)
    }

    fun isLoadMoreError(): Boolean = (state == LoadMoreState.LOAD_MORE_ERROR)

    fun isNormal(): Boolean = (state == LoadMoreState.NORMAL)

    fun isStartLoadMore(): Boolean = (state == LoadMoreState.START_LOAD_MORE)

    fun isLastPage(): Boolean = (state == LoadMoreState.LOAD_MORE_LAST_PAGE)

    fun markLastPage() {
        setLoadMoreState(LoadMoreState.LOAD_MORE_LAST_PAGE)
    }

    fun markError() {
        setLoadMoreState(LoadMoreState.LOAD_MORE_ERROR)
    }

    fun markLoading() {
        setLoadMoreState(LoadMoreState.LOAD_MORE_LOADING)
    }

    fun markStartLoadMore() {
        setLoadMoreState(LoadMoreState.START_LOAD_MORE)
    }

    /**
     * START_LOAD_MORE and LOAD_MORE_LOADING both draw loading, but only START_LOAD_MORE requests
     * data. Setting the same state again repeats the drawing, and for START_LOAD_MORE calls the
     * listener again.
     */
    open fun setLoadMoreState(newState: LoadMoreState) {
        state = newState
        when (state) {
            LoadMoreState.NORMAL -> showNormal()

            LoadMoreState.START_LOAD_MORE -> {
                showLoading()
                // With no listener set, the footer shows loading and nothing is requested.
                onLoadMoreListener?.onLoadMore()
            }
            LoadMoreState.LOAD_MORE_LOADING -> showLoading()

            LoadMoreState.LOAD_MORE_ERROR -> showError()

            LoadMoreState.LOAD_MORE_LAST_PAGE -> showLastPage()
            else -> {
            }
        }
    }
}
