/*
 * Drives a product search screen: a search bar with type-ahead suggestions, a header holding
 * search tips, history, discover words and an ink/toner finder, and a waterfall list of results.
 * Every way of starting a search funnels into a click on the bar's right icon, which copies the
 * input text into the view model and asks it to clear the current result. The view model then
 * answers through LiveData, and the page-state code in particular chooses which screen method
 * reshapes the list, the sort/filter bars and the header. The binding, the view model and the
 * lateinit fields below are shared by all of these paths. initSearchBar must run before anything
 * calls performClick on the right icon, since that is where the click handler is set.
 */
package com.pelnelia.android_v2.modules.product.search

import app.navigation.IntentNavigator
import app.analytics.DataCollectionManager
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.api.facade.RequestRegistry
import app.spans.AutoCompleteWatcher
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.pelnelia.android_v2.modules.product.search.module.finder.FinderSelectResult
import com.pelnelia.android_v2.modules.product.search.module.finder.InkTonerFinderView
import com.pelnelia.android_v2.modules.product.search.tips.SearchTipsView
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.other.ScrollHelper
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallPresenter
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallView
import com.pelnelia.android_v2.modules.share.waterfall.list_view.WaterfallAdapter
import app.ui.binding.ProductListBinding
import event.BusEvent
import java.util.Locale
import app.recyclerview.loadmore.ListState

/**
 * Screen that owns the search bar, the suggestion list and the result list, and forwards user
 * actions to SearchProductViewModel.
 */
class SearchProductActivity : BaseActivityKT<ProductListBinding>() {
    private val viewModel: SearchProductViewModel by viewModels()
    /**
     * The lateinit fields are assigned only in initView/initSearchBar; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var headview: SearchHeadView
    private lateinit var adapter: WaterfallAdapter
    private lateinit var viewHelper: ProductWaterfallPresenter
    private lateinit var autoCompleteAdapter: SearchProductAutoCompleteAdapter
    private lateinit var autoCompleteTextWatcher: AutoCompleteWatcher

    override fun createBinding(): ProductListBinding = ProductListBinding.inflate(layoutInflater)


    override fun initView(savedInstanceState: Bundle?) {
        initSearchBar()

        headview = SearchHeadView(this)

        binding.emptyContainer.visibility = View.GONE
        // 200 dp converted to pixels for this device; scrolling past it shows emptyContainer,
        // hides the bottom bar and closes the filter drawer, and scrolling back above it reverses
        // the first two.
        val triggerHeight = Tools.dp2px(this, 200f)
        ScrollHelper.attach(this) { scrollY ->
            when {
                scrollY > triggerHeight -> {
                    binding.emptyContainer.visibility = View.VISIBLE
                    binding.waterfallView.setBottomBarVisible(false)
                    binding.waterfallView.closeFilterDrawer()
                }
                else -> {
                    binding.emptyContainer.visibility = View.GONE
                    binding.waterfallView.setBottomBarVisible(true)
                }
            }
        }

        // bannerTwo starts the voice-search path, which either asks for the audio permission or
        // offers to install a speech app.
        binding.bannerTwo.setOnClickListener { onVoiceSearchClick(this, it) }

        // auto complete
        autoCompleteAdapter = SearchProductAutoCompleteAdapter()
        // listView shows the type-ahead suggestions; its visibility is driven by
        // autoCompleteLiveData and by the watcher's clear callback.
        binding.listView.adapter = autoCompleteAdapter
        binding.listView.setOnItemClickListener { parent, view, position, id ->
            onAutoCompleteItemClick(this, parent, view, position, id)
        }

        // waterfall
        adapter = WaterfallAdapter()
        // The header is added to the waterfall adapter, so tips, history and finder scroll
        // together with the product cards.
        adapter.addHeaderView(headview)
        viewHelper = ProductWaterfallPresenter(this, this)
        // The presenter links the view model's product list to the adapter and the waterfall view;
        // toggleFilter and showSearchResult later call bindSortInfo on it.
        viewHelper.attach(viewModel.productListViewModel, adapter, binding.waterfallView)

        // A tab tap fills the input, puts the cursor at the end and searches through the same
        // right-icon click as a typed query.
        headview.setOnSearchTabClickListener(object : SearchTipsView.SearchTabClickListener {
            override fun onTabClick(text: String) {
                binding.waterfallInclude.searchBar.searchInput.setText(text)
                binding.waterfallInclude.searchBar.searchInput
                        .setSelection(binding.waterfallInclude.searchBar.searchInput.text.length)
                binding.waterfallInclude.searchBar.rightIcon.performClick()
            }
        })
        headview.setOnSearchHistoryClearBtnClickListener { onHistoryClearClick(this, it) }
        headview.setOnDiscoverMoreRefreshBtnClick { onDiscoverRefreshClick(this, it) }
        headview.setFinderSelectedListener(object : InkTonerFinderView.OnFinderClickListener {
            override fun onFinderSelected(finderSelectResult: FinderSelectResult) {
                // The printer selection is applied before the current search is reset, so the
                // reloaded results are the printer's (the reset reloads the list at once).
                viewModel.finderViewModel.applySelection(finderSelectResult)
                viewModel.resetSearch()
                binding.waterfallInclude.searchBar.searchInput.clearFocus()
            }

            override fun onFinderCleared() {
                // With no finder selection there is nothing to clear, so only a hint message is
                // posted and the keyword is kept.
                if (viewModel.finderViewModel.selectResultLiveData().value == null) {
                    viewModel.message.value = getString(R.string.out_of_model_filter_hint)
                    return
                }
                viewModel.clearSearchKeyword()
            }
        })
        // The filter drawer reports its choices as filter key to selected values; each change
        // triggers a new filtered request.
        binding.waterfallView.refreshFilterListener = (object : ProductWaterfallView.RefreshFilterListener {
            override fun onFilterChanged(selectList: Map<String, List<String>>) {
                viewModel.requestSearchProductFilter(selectList)
            }
        })
        bindObservers()

        // Runs after bindObservers, so any LiveData it sets is already observed.
        viewModel.initGroups()

    }

    /**
     * Puts the bar in editable mode (input shown, search button hidden) and wires back, search,
     * clear, menu and cart actions plus the two text watchers.
     */
    fun initSearchBar() {

        binding.waterfallInclude.searchBar.rightIcon.setImageResource(R.drawable.icon_search)
        binding.waterfallInclude.searchBar.searchButton.visibility = View.GONE
        binding.waterfallInclude.searchBar.searchInput.visibility = View.VISIBLE


        binding.waterfallInclude.backButton.setOnClickListener { onBackClick(this, it) }
        binding.waterfallInclude.searchBar.rightIcon.setOnClickListener { onSearchClick(this, it) }
        autoCompleteTextWatcher = AutoCompleteWatcher(binding.waterfallInclude.searchBar.searchInput)
        // The watcher starts enabled; searchLoadingLiveData turns it off while a search is loading
        // and back on afterwards.
        autoCompleteTextWatcher.enabled = true
        autoCompleteTextWatcher.setOnRequestAutoCompleteListener(object : AutoCompleteWatcher.AutoCompleteListener {
            override fun onAutoComplete(keyword: String?) {
                // Requests suggestions only for text that still has something left after removing
                // spaces, e.g. "ink" is sent but "   " is not.
                if (keyword != null
                        && !TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(keyword.replace(" ", ""))) {
                    viewModel.requestAutoComplete(keyword)
                }
            }

            // When the watcher reports no suggestion is needed, the list is hidden but its items
            // are left as they are.
            override fun onAutoCompleteClear() {
                if (binding.listView.visibility == View.VISIBLE) {
                    binding.listView.visibility = View.GONE
                }
            }
        })
        binding.waterfallInclude.searchBar.searchInput.setOnEditorActionListener { textView, actionId, keyEvent ->
            onEditorAction(this, textView, actionId, keyEvent)
        }
        // Two watchers are attached: this one drives suggestions, and the next one only shows the
        // clear (left) icon while the input is non-empty.
        binding.waterfallInclude.searchBar.searchInput.addTextChangedListener(autoCompleteTextWatcher)

        binding.waterfallInclude.searchBar.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                binding.waterfallInclude.searchBar.leftIcon.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
            }
        })
        binding.waterfallInclude.searchBar.leftIcon.setOnClickListener { onClearClick(this, it) }

        binding.waterfallInclude.menuButton.setOnClickListener { showToolbarMenu(it) }
        binding.waterfallInclude.cartButton.setOnClickListener { onCartClick(this, it) }
    }

    override fun initData() {
        // The cart badge style follows the current primes flag now, and later event 41 carries a
        // new Boolean for the same method.
        updateThemeStyle(RequestRegistry.profileRepository.isPrimesActive)

        // A non-empty "key_word" extra opens the screen straight into a search for that word by
        // filling the input and clicking the right icon.
        val keyword = intent.getStringExtra("key_word")
        if (keyword != null && keyword != "") {
            binding.waterfallInclude.searchBar.searchInput.setText(keyword)
            binding.waterfallInclude.searchBar.searchInput.setSelection(binding.waterfallInclude.searchBar.searchInput.text.length)
            binding.waterfallInclude.searchBar.rightIcon.performClick()
        }

        viewModel.requestSearchWords()
        viewModel.clearHistory()
    }

    override fun isEventBusEnabled(): Boolean = true

    /**
     * Event 110 re-reads the cart total into the badge, and event 41 passes its Boolean data to
     * updateThemeStyle; other codes are ignored.
     */
    override fun eventArriving(event: BusEvent) {
        when (event.code) {
            110 -> updateCartNum(RequestRegistry.cartRepository.totalQty)
            41 -> updateThemeStyle(event.data as Boolean)
        }
    }

    private fun updateThemeStyle(isDark: Boolean) {
        if (isDark) {
            binding.waterfallInclude.cartBadge.setBackgroundResource(R.drawable.badge_bg_dark)
            binding.waterfallInclude.cartBadge.setTextColor(ContextCompat.getColor(this, R.color.white))
        } else {
            binding.waterfallInclude.cartBadge.setBackgroundResource(R.drawable.badge_bg_light)
            binding.waterfallInclude.cartBadge.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
    }

    /**
     * A count of 0 hides the badge, but its text is still set from Tools.getDisplayCartNum so it
     * is ready when shown again.
     */
    fun updateCartNum(cartNum: Int) {
        if (cartNum == 0) {
            binding.waterfallInclude.cartBadge.visibility = View.GONE
        } else {
            binding.waterfallInclude.cartBadge.visibility = View.VISIBLE
        }
        binding.waterfallInclude.cartBadge.text = Tools.getDisplayCartNum(cartNum)
    }

    /**
     * Empties the input, hides sort and filter, and reloads the product list through its view
     * model's refresh.
     */
    fun resetSearch() {
        binding.waterfallInclude.searchBar.searchInput.setText("")
        binding.waterfallView.setSortByVisible(false)
        binding.waterfallView.setFilterVisible(false)
        viewModel.productListViewModel.refresh()
    }

    /**
     * Does nothing unless the list is idle (ListState.NORMAL), so it cannot rebuild the items
     * mid-load. An empty result hides sort/filter and loads "you may like" items, while a
     * non-empty one shows them, drops those items and scrolls back to the top.
     */
    fun toggleFilter() {
        if (viewModel.productListViewModel.loading.value != ListState.NORMAL) {
            return
        }
        Tools.hideSoftInput(this, binding.waterfallInclude.searchBar.searchInput)
        viewHelper.bindSortInfo()
        if (viewModel.isResultEmpty) {
            binding.waterfallView.setSortByVisible(false)
            binding.waterfallView.setFilterVisible(false)
            viewModel.refreshYouMayLike()
            viewModel.productListViewModel.rebuildDisplayItems()
            adapter.notifyDataSetChanged()
        } else {
            viewModel.productListViewModel.rebuildDisplayItems()
            binding.waterfallView.setSortByVisible(true)
            binding.waterfallView.setFilterVisible(true)
            viewModel.clearYouMayLike()
            adapter.notifyDataSetChanged()
            // This scrolls the search results back to the top.
            binding.waterfallView.scrollToPosition(0)
        }
    }

    /**
     * Returns to the pre-search view with sort/filter hidden and an empty input, then shows the
     * keyboard after 500 ms posted on the input view.
     */
    fun resetToHome() {
        binding.waterfallView.setSortByVisible(false)
        binding.waterfallView.setFilterVisible(false)
        viewModel.productListViewModel.rebuildDisplayItems()
        viewModel.clearYouMayLike()
        binding.waterfallInclude.searchBar.searchInput.setText("")
        binding.waterfallInclude.searchBar.searchInput.postDelayed({ showKeyboard(this) }, 500)
    }

    /**
     * Runs only while the list is idle; it writes the searched keyword into the header before
     * choosing between the empty layout (no-result text plus "you may like") and the normal layout
     * with sort and filter.
     */
    fun showSearchResult() {
        if (viewModel.productListViewModel.loading.value != ListState.NORMAL) {
            return
        }
        Tools.hideSoftInput(this, binding.waterfallInclude.searchBar.searchInput)
        headview.setResultSearchKey(viewModel.searchKeyword)
        viewHelper.bindSortInfo()
        if (viewModel.isResultEmpty) {
            binding.waterfallView.setSortByVisible(false)
            binding.waterfallView.setFilterVisible(false)
            headview.setNoResultText(viewModel.searchKeyword)
            viewModel.refreshYouMayLike()
            viewModel.productListViewModel.rebuildDisplayItems()


        } else {
            viewModel.productListViewModel.rebuildDisplayItems()
            binding.waterfallView.setSortByVisible(true)
            binding.waterfallView.setFilterVisible(true)
            adapter.notifyDataSetChanged()
            viewModel.clearYouMayLike()
        }
    }

    private fun bindObservers() {
        observeViewModel(viewModel)

        // Suggestions are kept only if they were made for exactly the current input text, e.g. a
        // reply for "in" arriving after the user typed "ink" empties and hides the list.
        viewModel.autoCompleteLiveData.observe(this) {
            if (it != null && it.keyword == binding.waterfallInclude.searchBar.searchInput.text.toString()) {
                autoCompleteAdapter.setItems(it.keywordList)
                if (binding.listView.visibility == View.GONE) {
                    binding.listView.visibility = View.VISIBLE
                }
            } else {
                autoCompleteAdapter.setItems(ArrayList())
                if (binding.listView.visibility == View.VISIBLE) {
                    binding.listView.visibility = View.GONE
                }
            }
        }
        // LiveData hands its latest value to new observers, so the value is set back to null after
        // tracking to keep one search from being recorded twice.
        viewModel.hasResultLiveData.observe(this) { hasResult ->
            if (viewModel.searchKeyword.isNotEmpty() && hasResult != null) {
                DataCollectionManager.getInstance().trackSearch(this, viewModel.searchKeyword, hasResult)
                viewModel.hasResultLiveData.value = null
            }
        }
        // History entries are turned into their content strings for the header; null or empty
        // input gives an empty list.
        viewModel.searchHistoryList.observe(this) { histories ->
            val historyList: List<String> = if (histories == null || histories.isEmpty()) {
                ArrayList()
            } else {
                var list: MutableList<String> = ArrayList()
                for (history in histories) {
                    list.add(history.content)
                }
                // toSet keeps first-seen order while dropping repeats, e.g. ["ink","paper","ink"]
                // becomes ["ink","paper"].
                list = list.toSet().toMutableList()
                // At most 10 entries reach the header; 15 distinct entries keep only the first 10.
                if (list.size > 10) {
                    list.subList(0, 10)
                } else {
                    list
                }
            }
            headview.setSearchHistoryInfo(historyList.toMutableList())
        }
        viewModel.searchWordsLiveData.observe(this) {
            if (it != null) {
                headview.setDiscoverMoreInfo(it)
            }
        }
        viewModel.searchWordsLoadingLiveData.observe(this) {
            if (it != null) {
                headview.setDiscoverMoreIsLoading(it)
            }
        }
        viewModel.emptyLiveData.observe(this) {
            if (it != null) {
                headview.setDiscoverMoreVisible(it)
            }
        }
        // The link is opened through ZalmeLin and then reset to null so it is not opened again
        // when the value is redelivered.
        viewModel.redirectLinkLiveData.observe(this) { link ->
            if (!link.isNullOrEmpty()) {
                ZalmeLin.parseUri(this, link)
                viewModel.redirectLinkLiveData.value = null
            }
        }
        // Page-state codes map as 0 reset to home, 1 show result, 2 reset search, 3 toggle filter;
        // after any non-null code the header is told the state, whether results exist and whether
        // to show the finder.
        viewModel.pageStateLiveData.observe(this) {
            if (it != null) {
                when (it) {
                    0 -> resetToHome()
                    1 -> showSearchResult()
                    2 -> resetSearch()
                    3 -> toggleFilter()
                }
                headview.updateViewState(it, !viewModel.isResultEmpty, viewModel.showInkTonerFinder)
            }
        }
        // While a search is loading the watcher is disabled, so text set during that time does not
        // go through it.
        viewModel.searchLoadingLiveData.observe(this) {
            if (it != null) {
                autoCompleteTextWatcher.setEnabled(!it)
            }
        }

        viewModel.finderViewModel.selectResultLiveData().observe(this) {
            headview.setSelectResult(it)
        }

        viewModel.finderViewModel.printerInfoLiveData().observe(this) {
            headview.setPrinterInfo(it)
        }

        // The input's hint comes from the shared search repository, and null values leave the
        // current hint in place.
        RequestRegistry.searchRepository.queryLiveData.observe(this) { hint ->
            if (hint != null) {
                binding.waterfallInclude.searchBar.searchInput.hint = hint
            }
        }
    }

    /**
     * Asks the system speech recognizer for one free-form result in the device's default language;
     * the answer comes back through onActivityResult.
     */
    fun startVoiceRecognition() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
        }
        startActivityForResult(intent, REQUEST_CODE_VOICE_SEARCH)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful reply to this screen's own request code with data is used; a cancelled
        // or empty reply leaves the input unchanged.
        if (requestCode == REQUEST_CODE_VOICE_SEARCH && resultCode == Activity.RESULT_OK && data != null) {
            val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (!results.isNullOrEmpty()) {
                // Periods, question marks and exclamation marks are removed before searching, e.g.
                // "red ink?" becomes "red ink".
                val result = results[0].replace(".", "").replace("?", "").replace("!", "")
                binding.waterfallInclude.searchBar.searchInput.setText(result)
                binding.waterfallInclude.searchBar.rightIcon.performClick()
            }
        }
    }

    /**
     * After the platform handling, the request code and grant results are passed to a two-argument
     * overload.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * The keyboard is hidden and the scroll helper detached before the superclass tears the
     * activity down.
     */
    override fun onDestroy() {
        Tools.hideSoftInput(this, binding.waterfallInclude.searchBar.searchInput)
        ScrollHelper.detach(window)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The badge is refreshed from the cart repository every time the screen resumes.
        updateCartNum(RequestRegistry.cartRepository.totalQty)
    }

    /**
     * Back first clears open suggestions and consumes the press; otherwise it closes the filter
     * drawer if one is open, and only then falls back to the superclass.
     */
    override fun shouldInterceptBackPress(): Boolean {
        if (viewModel.autoCompleteLiveData.value != null) {
            viewModel.clearAutoComplete()
        } else return binding.waterfallView.closeFilterDrawer() || super.shouldInterceptBackPress()
        return true
    }

    companion object {
        /**
         * Request code that onActivityResult matches to recognise the voice-search reply.
         */
        private const val REQUEST_CODE_VOICE_SEARCH = 1

        // listener
        private fun onBackClick(activity: SearchProductActivity, view: View?) {
            activity.finish()
        }

        /**
         * Every search path ends here. Text of length 0 is ignored, but text made only of spaces
         * still passes TextUtils.isEmpty and is searched.
         */
        private fun onSearchClick(activity: SearchProductActivity, view: View?) {
            val keyword = activity.binding.waterfallInclude.searchBar.searchInput.text.toString()
            if (TextUtils.isEmpty(keyword)) {
                return
            }
            activity.viewModel.searchKeyword = keyword
            // Clearing the result after the keyword is set makes the view model search with the
            // new keyword.
            activity.viewModel.clearSearchResult()
        }

        /**
         * Only the keyboard's search action is consumed (returns true) and routed to the
         * right-icon click; other actions return false for default handling.
         */
        private fun onEditorAction(activity: SearchProductActivity, textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                activity.binding.waterfallInclude.searchBar.rightIcon.performClick()
                return true
            }
            return false
        }

        private fun onClearClick(activity: SearchProductActivity, view: View?) {
            activity.binding.waterfallInclude.searchBar.searchInput.setText("")
        }

        private fun onVoiceSearchClick(activity: SearchProductActivity, view: View?) {
            // When speech recognition is available the audio permission is requested; otherwise a
            // dialog offers to open the store page for the Google search app.
            if (Tools.checkRecognizeSpeechSupport(activity.packageManager)) {
                activity.requestAudioPermission()
            } else {
                AlertDialogUtil.displayDisenableCancelSureAndCancelBtnDialog(activity, null,
                        activity.getString(R.string.no_google_app), null, null,
                        { dialog, which -> openGoogleSearch(activity, dialog, which) }) { dialog, which -> onDialogCancel(dialog, which) }
            }
        }

        /**
         * Dismisses the dialog before leaving for the store page.
         */
        private fun openGoogleSearch(activity: SearchProductActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            IntentNavigator(activity).openMarketApp("com.google.android.googlequicksearchbox")
        }

        private fun onDialogCancel(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        private fun showToolbarMenu(view: View) {
            AlertDialogUtil.showToolBarPopMenu(view)
        }

        private fun onCartClick(activity: SearchProductActivity, view: View?) {
            IntentNavigator(activity).openCart()
        }

        /**
         * A chosen suggestion within the adapter's count is written into the input, the cursor
         * moved to the end and the search started through the right icon.
         */
        private fun onAutoCompleteItemClick(activity: SearchProductActivity, adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (position < activity.autoCompleteAdapter.count) {
                val searchInput = activity.binding.waterfallInclude.searchBar.searchInput
                val keyword = activity.autoCompleteAdapter.getItem(position) as String
                searchInput.setText(keyword)
                searchInput.setSelection(activity.binding.waterfallInclude.searchBar.searchInput.text.length)
                activity.binding.waterfallInclude.searchBar.rightIcon.performClick()
            } else {
                IntentNavigator(activity).openSearchProduct(activity.autoCompleteAdapter.getItem(position) as String)
                activity.finish()
            }
        }

        private fun onHistoryClearClick(activity: SearchProductActivity, view: View?) {
            activity.viewModel.clearSearchHistory()
        }

        private fun onDiscoverRefreshClick(activity: SearchProductActivity, view: View?) {
            activity.viewModel.requestSearchWords()
        }

        /**
         * Run by resetToHome's delayed post to bring the keyboard up on the search input.
         */
        private fun showKeyboard(activity: SearchProductActivity) {
            Tools.showSoftInput(activity.binding.waterfallInclude.searchBar.searchInput)
        }
    }
}
