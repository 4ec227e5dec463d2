/*
 * Shows a load-more footer where a button and a progress bar swap visibility according to a
 * HomeGroupLoadMoreInfo. The init block inflates and binds the layout before any setter can run,
 * so setDataInfo and setVerticalMargins can rely on the binding existing.
 */
package com.pelnelia.android_v2.modules.main.home.group_list.item

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.home.group_list.model.HomeGroupLoadMoreInfo
import app.ui.binding.LoadingButtonBinding

class HomeGroupLoadMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Each assignment, including null, goes straight to the submit button and replaces the handler
     * left there by a previously bound item.
     */
    var onLoadMoreClickListener: OnClickListener? = null
        set(value) {
            field = value
            binding.submitButton.setOnClickListener(field)
        }

    private lateinit var binding: LoadingButtonBinding
    private fun setLoading(isLoading: Boolean) {
        binding.submitButton.visibility = if (isLoading) GONE else VISIBLE
        binding.progressBar.visibility = if (isLoading) VISIBLE else GONE
    }

    fun initView() {
        inflate(context, R.layout.loading_button, this)
        binding = LoadingButtonBinding.bind(this)
    }

    /**
     * Both views get the same top and bottom margins, so switching between them keeps the vertical
     * spacing. Both must carry RelativeLayout.LayoutParams, or the casts throw.
     */
    fun setVerticalMargins(top: Int, bottom: Int) {
        val relativeParams: RelativeLayout.LayoutParams =
            binding.submitButton.layoutParams as RelativeLayout.LayoutParams
        val loadingParams: RelativeLayout.LayoutParams =
            binding.progressBar.layoutParams as RelativeLayout.LayoutParams
        relativeParams.setMargins(0, top, 0, bottom)
        loadingParams.setMargins(0, top, 0, bottom)
    }

    fun setDataInfo(loadMoreInfo: HomeGroupLoadMoreInfo) {
        // The listener is applied before the loading flag, so the button is wired even while
        // hidden.
        onLoadMoreClickListener = loadMoreInfo.onLoadMoreClickListener
        setLoading(loadMoreInfo.isLoading)
    }

    init {
        initView()
    }
}
