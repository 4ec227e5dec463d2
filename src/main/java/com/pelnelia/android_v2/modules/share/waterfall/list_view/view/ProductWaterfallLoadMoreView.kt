/*
 * Shows a load-more control for a waterfall list group. Assigning info sets the button label and
 * switches between two states: an idle state with the button and optional tips text, and a loading
 * state with the progress bar. Each constructor builds the binding first, and button clicks go to
 * the listener given to setOnLoadMoreClickListener.
 */
package com.pelnelia.android_v2.modules.share.waterfall.list_view.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.ui.binding.ProgressButtonBinding
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.ProductWaterfallGroupLoadMoreInfo

class ProductWaterfallLoadMoreView : RelativeLayout {

    constructor(context: Context) : super(context) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initBinding()
    }

    lateinit var binding: ProgressButtonBinding

    /**
     * The setter uses binding, so it may only run after initBinding; the initial default is stored
     * without calling the setter. While loading, non-empty tips text is set to INVISIBLE rather
     * than GONE, so it keeps its space in the layout.
     */
    var info: ProductWaterfallGroupLoadMoreInfo = ProductWaterfallGroupLoadMoreInfo()
        set(value) {
            field = value
            binding.button.setText(value.textRes)
            if (value.isLoading) {
                if (TextUtils.isEmpty(value.tipsStr)) {
                    binding.textView.visibility = View.GONE
                } else {
                    binding.textView.visibility = View.INVISIBLE
                }

                binding.button.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.button.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE

                if (TextUtils.isEmpty(value.tipsStr)) {
                    binding.textView.visibility = View.GONE
                } else {
                    binding.textView.visibility = View.VISIBLE
                    binding.textView.text = value.tipsStr
                }
            }
        }

    fun initBinding() {
        binding = ProgressButtonBinding.inflateInto(LayoutInflater.from(context), this)
    }

    /**
     * Re-runs the setter so changes made in place to info's var fields reach the views.
     */
    fun refreshInfo() {
        info = info
    }

    fun setOnLoadMoreClickListener(listener: OnClickListener) {
        binding.button.setOnClickListener(listener)
    }
}
