/*
 * Renders a load-more footer by mapping each state callback from BaseLoadMoreFooter onto one
 * inflated layout. Loading shows a progress bar, error and last-page states show a text message,
 * and the normal state hides the row but keeps its space. Tapping the row while the state is
 * LOAD_MORE_ERROR calls markStartLoadMore to retry.
 */
package com.zenravik.librlrecyclerview.recycler_view

import android.content.Context
import android.view.View

import app.recyclerview.loadmore.LoadMoreState

import com.zenravik.librlrecyclerview.R
import com.zenravik.librlrecyclerview.recycler_view.base.BaseLoadMoreFooter

import app.ui.binding.LoadingBinding

/**
 * 带进度条的FooterView的状态改变
 */
class SimpleLoadMoreFooter(context: Context) : BaseLoadMoreFooter(context) {

    /**
     * Assigned in initView; calling any show method before initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LoadingBinding

    override fun initView() {
        // inflate attaches the layout to this view, so its root becomes child 0, and that child is
        // the one bound.
        inflate(context, R.layout.view_simple_load_more_footer, this)
        binding = LoadingBinding.bind(getChildAt(0))

        binding.contentLayout.setOnClickListener(this::onFooterClick)
    }

    override fun showError() {
        binding.contentLayout.visibility = View.VISIBLE

        showMessage(
            context.getString(R.string.load_more_error_click)
        )
    }

    override fun showNormal() {
        // INVISIBLE rather than GONE keeps the row's space in the layout.
        binding.contentLayout.visibility = View.INVISIBLE
    }

    override fun showLoading() {

        binding.contentLayout.visibility = View.VISIBLE

        showLoadingIndicator()
    }

    override fun showLastPage() {

        binding.contentLayout.visibility = View.VISIBLE

        showMessage(
            context.getString(R.string.load_more_no_more)
        )
    }

    // Clicking the footer after a failed load retries loading
    private fun onFooterClick(view: View) {

        // Clicks in any other state are ignored, so a tap during loading does not start a second
        // load.
        if (state == LoadMoreState.LOAD_MORE_ERROR) {
            markStartLoadMore()
        }

    }

    private fun showLoadingIndicator(){
        binding.progressBar.visibility = View.VISIBLE
        binding.messageText.text = context.getString(R.string.load_more_loading)
    }

    private fun showMessage(message: String){
        // Hides the spinner so that only the message text shows.
        binding.progressBar.visibility = View.GONE
        binding.messageText.text = message
    }
}
