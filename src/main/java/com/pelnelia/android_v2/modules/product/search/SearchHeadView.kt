/*
 * A vertical LinearLayout that inflates the search tips layout and forwards data, listeners and
 * visibility changes to two tip sections, an ink and toner finder view, and two header texts. Each
 * of the three constructors calls initViews, which fills the lateinit binding, so every other
 * method relies on construction having finished. updateViewState picks which sections show for a
 * page state. setSearchHistoryInfo also decides whether the history section shows. Tab clicks from
 * both tip sections go to one caller listener.
 */
package com.pelnelia.android_v2.modules.product.search

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.product.search.module.finder.FinderSelectResult
import com.pelnelia.android_v2.modules.product.search.module.finder.InkTonerFinderView
import com.pelnelia.android_v2.modules.product.search.module.finder.info.FinderPrinterInfo
import com.pelnelia.android_v2.modules.product.search.tips.SearchTipsView
import app.ui.binding.SearchTipsBinding

class SearchHeadView : LinearLayout {
    /**
     * Set only in initViews; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SearchTipsBinding

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    fun initViews() {
        // Passing this as the parent attaches the inflated views directly to this layout, so no
        // extra addView call is needed.
        binding = SearchTipsBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL

        binding.searchTipsView2.setTitle(context.getString(R.string.hotest_searches))
        binding.searchTipsView2.setRightText(context.getString(R.string.clear))
        // Only searchTipsView2 has its loading state set here; searchTipsView1's loading state is
        // left to setDiscoverMoreIsLoading.
        binding.searchTipsView2.setIsLoading(false)
        binding.searchTipsView1.setTitle(context.getString(R.string.maybe_you_want_to_search))
        binding.searchTipsView1.setRightText(context.getString(R.string.refresh))
    }

    // Switches the visible sections for page states 0..3; any other state leaves the views unchanged.
    fun updateViewState(state: Int, is_first_root: Boolean, is_foundation: Boolean) {
        when (state) {
            2 -> {
                // In state 2, header1 is always hidden, while state 3 shows it unless
                // is_first_root is true.
                binding.linearLayout.setVisibility(GONE)
                binding.relativeLayout1.setVisibility(GONE)
                binding.header1.setVisibility(GONE)
                binding.relativeLayout2.setVisibility(VISIBLE)
                binding.topLayout.setVisibility(GONE)
                binding.inkTonerFinderView.setVisibility(VISIBLE)
            }
            3 -> {
                binding.linearLayout.setVisibility(GONE)
                binding.relativeLayout1.setVisibility(GONE)
                binding.topLayout.setVisibility(GONE)
                binding.relativeLayout2.setVisibility(VISIBLE)
                if (is_first_root) {
                    binding.header1.setVisibility(GONE)
                } else {
                    binding.header1.setVisibility(VISIBLE)
                }
                binding.inkTonerFinderView.setVisibility(VISIBLE)
            }
            1 -> {
                // With is_first_root false, header1 and inkTonerFinderView are not touched, so
                // they keep whatever an earlier call set.
                if (is_first_root) {
                    binding.linearLayout.setVisibility(GONE)
                    binding.relativeLayout1.setVisibility(VISIBLE)
                    binding.header1.setVisibility(GONE)
                    binding.relativeLayout2.setVisibility(VISIBLE)
                    binding.topLayout.setVisibility(GONE)
                    // is_foundation is read only in this branch, so it has no effect in any other
                    // state.
                    binding.inkTonerFinderView.setVisibility(if (is_foundation) VISIBLE else GONE)
                } else {
                    binding.topLayout.setVisibility(VISIBLE)
                    binding.linearLayout.setVisibility(VISIBLE)
                    binding.relativeLayout1.setVisibility(GONE)
                    binding.relativeLayout2.setVisibility(GONE)
                }
            }
            // State 0 leaves header1 and inkTonerFinderView as they were.
            0 -> {
                binding.linearLayout.setVisibility(VISIBLE)
                binding.relativeLayout1.setVisibility(GONE)
                binding.topLayout.setVisibility(GONE)
                binding.relativeLayout2.setVisibility(GONE)
            }
        }
    }

    fun setOnSearchTabClickListener(onSearchTabClickListener: SearchTipsView.SearchTabClickListener) {
        // Both sections wrap the same listener, so a tab in either one passes its searchKey
        // through unchanged.
        binding.searchTipsView1.onSearchTabClickListener = LeftTabClickRelay(onSearchTabClickListener)
        binding.searchTipsView2.onSearchTabClickListener = RightTabClickRelay(onSearchTabClickListener)
    }

    fun setDiscoverMoreVisible(isVisible: Boolean) {
        binding.searchTipsView1.setVisibility(if (isVisible) VISIBLE else GONE)
    }

    fun setDiscoverMoreInfo(historyList: MutableList<String>) {
        binding.searchTipsView1.setContentInfo(historyList)
    }

    fun setOnDiscoverMoreRefreshBtnClick(btnClickListener: OnClickListener?) {
        binding.searchTipsView1.setRightBtnClickListener(btnClickListener)
    }

    fun setDiscoverMoreIsLoading(isLoading: Boolean) {
        binding.searchTipsView1.setIsLoading(isLoading)
    }

    fun setSearchHistoryVisible(isVisible: Boolean) {
        binding.searchTipsView2.setVisibility(if (isVisible) VISIBLE else GONE)
    }

    fun setSearchHistoryInfo(historyList: MutableList<String>) {
        binding.searchTipsView2.setContentInfo(historyList)
        // An empty list hides the history section and a non-empty one shows it, overriding any
        // earlier setSearchHistoryVisible call.
        setSearchHistoryVisible(historyList.isNotEmpty())
    }

    fun setOnSearchHistoryClearBtnClickListener(btnClickListener: OnClickListener?) {
        binding.searchTipsView2.setRightBtnClickListener(btnClickListener)
    }

    fun setFinderSelectedListener(onFinderClickListener: InkTonerFinderView.OnFinderClickListener?) {
        binding.inkTonerFinderView.finderClickListener = onFinderClickListener
    }

    fun setResultSearchKey(key: String) {
        // The key is put into the format string first, then the whole result is parsed as HTML, so
        // any markup in the string resource is rendered as styled text.
        binding.text1.setText(
            Html.fromHtml(
                String.format(resources.getString(R.string.search_related_for), key),
                Html.FROM_HTML_MODE_LEGACY
            )
        )
        binding.text1.setVisibility(VISIBLE)
    }

    /**
     * Adds the finder's top margin to its reported title offset when its layout params carry
     * margins. For example, an offset of 120 and a topMargin of 16 return 136. Other layout params
     * return the offset unchanged.
     */
    fun getSearchItemTitleTop(): Int {
        var top = binding.inkTonerFinderView.getSearchItemTitleTop()

        val layoutParams = binding.inkTonerFinderView.layoutParams
        if (layoutParams is MarginLayoutParams) {
            top += layoutParams.topMargin
        }

        return top
    }

    fun setPrinterInfo(printerInfo: FinderPrinterInfo?) {
        binding.inkTonerFinderView.setPrinterInfo(printerInfo)
    }

    fun setSelectResult(selectResult: FinderSelectResult?) {
        binding.inkTonerFinderView.selectResult = selectResult
    }

    fun setNoResultText(text: String?) {
        // A null text becomes an empty string before formatting, so the format placeholder never
        // prints "null".
        binding.header.setText(
            String.format(
                context.getString(R.string.no_search_result), text ?: ""
            )
        )
    }

    /**
     * Passes each tab click straight to the wrapped listener; RightTabClickRelay behaves the same
     * way.
     */
    private class LeftTabClickRelay(val listener: SearchTipsView.SearchTabClickListener) :
        SearchTipsView.SearchTabClickListener {
        override fun onTabClick(searchKey: String) {
            listener.onTabClick(searchKey)
        }
    }

    private class RightTabClickRelay(val listener: SearchTipsView.SearchTabClickListener) :
        SearchTipsView.SearchTabClickListener {
        override fun onTabClick(searchKey: String) {
            listener.onTabClick(searchKey)
        }
    }
}
