/*
 * Load-more footer that inflates the loading layout and maps each show callback onto one content
 * row holding a progress bar and a message. Loading shows the bar with the loading text. Error
 * hides the bar and shows the retry text. Normal hides the row but keeps its space, and last page
 * removes the row.
 */
package com.pelnelia.android_v2.modules.share.ui.rlrecyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.pelnelia.android_v2.R
import com.zenravik.librlrecyclerview.recycler_view.base.BaseLoadMoreFooter
import app.ui.binding.LoadingBinding
import app.recyclerview.loadmore.LoadMoreState

class RLLoadMoreFooter : BaseLoadMoreFooter {

    private lateinit var binding: LoadingBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun initView() {
        View.inflate(context, R.layout.loading, this)
        // View.inflate with this as root adds the layout as a child, so index 0 is its root only
        // if the footer had no child before.
        binding = LoadingBinding.bind(getChildAt(0))
        binding.contentLayout.setOnClickListener {
            // Taps while loading or idle do nothing, so only a failed load can be retried by hand.
            if (state == LoadMoreState.LOAD_MORE_ERROR) {
                markStartLoadMore()
            }
        }
    }

    override fun showError() {
        binding.contentLayout.visibility = VISIBLE
        showMessage(context.getString(R.string.error_retry))
    }

    override fun showNormal() {
        binding.contentLayout.visibility = INVISIBLE
    }

    override fun showLoading() {
        binding.contentLayout.visibility = VISIBLE
        showLoading2()
    }

    override fun showLastPage() {
        binding.contentLayout.visibility = GONE
    }


    private fun showLoading2() {
        binding.progressBar.visibility = VISIBLE
        binding.messageText.text = context.getString(R.string.my_list_loading)
    }

    private fun showMessage(message: String) {
        binding.progressBar.visibility = GONE
        binding.messageText.text = message
    }
}
