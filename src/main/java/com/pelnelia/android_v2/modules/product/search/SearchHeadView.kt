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

/**
 * Header shown above search results, switching between search tips, result and no-result sections
 * by page state.
 */
class SearchHeadView : LinearLayout {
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
        // Inflating with this view as parent attaches the layout directly, so orientation must be
        // set on this view rather than on an inner root.
        binding = SearchTipsBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL

        binding.vSearchHistory.setTitle(context.getString(R.string.hotest_searches))
        binding.vSearchHistory.setRightText(context.getString(R.string.clear))
        binding.vSearchHistory.setIsLoading(false)
        binding.vDiscoverMore.setTitle(context.getString(R.string.maybe_you_want_to_search))
        binding.vDiscoverMore.setRightText(context.getString(R.string.refresh))
    }

    // Switches the visible sections for page states 0..3; any other state leaves the views unchanged.
    fun updateViewState(state: Int, is_first_root: Boolean, is_foundation: Boolean) {
        when (state) {
            2 -> {
                binding.llSearchTips.setVisibility(GONE)
                binding.llResultExtra.setVisibility(GONE)
                binding.llTipsExtra.setVisibility(GONE)
                binding.llSearchResult.setVisibility(VISIBLE)
                binding.llNoResult.setVisibility(GONE)
                binding.vInkTonerFinder.setVisibility(VISIBLE)
            }
            3 -> {
                binding.llSearchTips.setVisibility(GONE)
                binding.llResultExtra.setVisibility(GONE)
                binding.llTipsExtra.setVisibility(GONE)
                binding.llSearchResult.setVisibility(VISIBLE)
                // When is_first_root is true the no-result row stays hidden even in the no-result
                // state.
                if (is_first_root) {
                    binding.llNoResult.setVisibility(GONE)
                } else {
                    binding.llNoResult.setVisibility(VISIBLE)
                }
                binding.vInkTonerFinder.setVisibility(VISIBLE)
            }
            1 -> {
                if (is_first_root) {
                    binding.llSearchTips.setVisibility(GONE)
                    binding.llResultExtra.setVisibility(VISIBLE)
                    binding.llTipsExtra.setVisibility(GONE)
                    binding.llSearchResult.setVisibility(VISIBLE)
                    binding.llNoResult.setVisibility(GONE)
                    // Only foundation pages show the finder in state 1; states 2 and 3 always show
                    // it.
                    binding.vInkTonerFinder.setVisibility(if (is_foundation) VISIBLE else GONE)
                } else {
                    // In state 1 without first root, llNoResult and vInkTonerFinder keep whatever
                    // visibility an earlier state gave them.
                    binding.llTipsExtra.setVisibility(VISIBLE)
                    binding.llSearchTips.setVisibility(VISIBLE)
                    binding.llResultExtra.setVisibility(GONE)
                    binding.llSearchResult.setVisibility(GONE)
                }
            }
            // State 0 leaves llNoResult and vInkTonerFinder as an earlier state set them.
            0 -> {
                binding.llSearchTips.setVisibility(VISIBLE)
                binding.llResultExtra.setVisibility(GONE)
                binding.llTipsExtra.setVisibility(GONE)
                binding.llSearchResult.setVisibility(GONE)
            }
        }
    }

    /**
     * The discover-more section and the search history section both forward tab clicks to the same
     * listener.
     */
    fun setOnSearchTabClickListener(onSearchTabClickListener: SearchTipsView.SearchTabClickListener) {
        binding.vDiscoverMore.setOnSearchTabClickListener(LeftTabClickRelay(onSearchTabClickListener))
        binding.vSearchHistory.setOnSearchTabClickListener(RightTabClickRelay(onSearchTabClickListener))
    }

    fun setDiscoverMoreVisible(isVisible: Boolean) {
        binding.vDiscoverMore.setVisibility(if (isVisible) VISIBLE else GONE)
    }

    fun setDiscoverMoreInfo(historyList: MutableList<String>) {
        binding.vDiscoverMore.setContentInfo(historyList)
    }

    fun setOnDiscoverMoreRefreshBtnClick(btnClickListener: OnClickListener?) {
        binding.vDiscoverMore.setRightBtnClickListener(btnClickListener)
    }

    fun setDiscoverMoreIsLoading(isLoading: Boolean) {
        binding.vDiscoverMore.setIsLoading(isLoading)
    }

    fun setSearchHistoryVisible(isVisible: Boolean) {
        binding.vSearchHistory.setVisibility(if (isVisible) VISIBLE else GONE)
    }

    fun setSearchHistoryInfo(historyList: MutableList<String>) {
        binding.vSearchHistory.setContentInfo(historyList)
        // An empty history list hides the whole history section instead of showing an empty block.
        setSearchHistoryVisible(historyList.isNotEmpty())
    }

    fun setOnSearchHistoryClearBtnClickListener(btnClickListener: OnClickListener?) {
        binding.vSearchHistory.setRightBtnClickListener(btnClickListener)
    }

    fun setFinderSelectedListener(onFinderClickListener: InkTonerFinderView.OnFinderClickListener?) {
        binding.vInkTonerFinder.setFinderClickListener(onFinderClickListener)
    }

    /**
     * The key is inserted into an HTML template, so markup characters in the key are parsed as
     * HTML rather than shown literally.
     */
    fun setResultSearchKey(key: String) {
        binding.tvResultSearchKey.setText(
            Html.fromHtml(
                String.format(resources.getString(R.string.search_related_for), key),
                Html.FROM_HTML_MODE_LEGACY
            )
        )
        binding.tvResultSearchKey.setVisibility(VISIBLE)
    }

    /**
     * Result is in this view's coordinates only if the finder sits at the top; the finder's top
     * margin is added to its own offset, e.g. 40 plus a 12 margin gives 52.
     */
    fun getSearchItemTitleTop(): Int {
        var top = binding.vInkTonerFinder.searchItemTitleTop

        val layoutParams = binding.vInkTonerFinder.layoutParams
        if (layoutParams is MarginLayoutParams) {
            top += layoutParams.topMargin
        }

        return top
    }

    fun setPrinterInfo(printerInfo: FinderPrinterInfo?) {
        binding.vInkTonerFinder.setPrinterInfo(printerInfo)
    }

    fun setSelectResult(selectResult: FinderSelectResult?) {
        binding.vInkTonerFinder.setSelectResult(selectResult)
    }

    /**
     * A null text is shown as an empty substitution instead of the word "null".
     */
    fun setNoResultText(text: String?) {
        binding.tvNoResult.setText(
            String.format(
                context.getString(R.string.no_search_result), text ?: ""
            )
        )
    }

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
