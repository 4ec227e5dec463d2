/*
 * Runs the product search screen: typed text becomes the current keyword, and a delayed message to
 * SearchHandler asks SearchViewModel for suggestions shown in an overlay list. A search can start
 * from the keyboard action, the search icon, a suggestion tap, a voice result or a "term" launch
 * extra; each one calls search(), which asks the view model for page 1 of the catalog with the
 * current sort and filters. The view model reports back through LiveData observed in
 * observeViewModel, and its ui state switches the screen between 0 (history, discover and search
 * keys), 1 (results with a sort bar) and 2 (no results plus recommendations). The text watcher is
 * detached while a search runs and re-attached only when state 1 or 2 arrives, so text set by code
 * does not trigger suggestion lookups.
 */
package com.pelnelia.android_v2.modules.product.list.search;

import com.pelnelia.android_v2.R;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.pelnelia.android_v2.model.ProductCatalogList;
import com.pelnelia.android_v2.modules.share.base.mvvm.old.BaseMVVMActivity;
import com.pelnelia.android_v2.modules.share.ui.customview.BottomSortByView;
import com.pelnelia.android_v2.modules.share.ui.customview.SortByParam;
import com.pelnelia.android_v2.modules.share.ui.refresh_load_recycler_view.RefreshLoadRecyclerView;
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil;
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.navigation.IntentNavigator;
import app.core.main.feature.route.SearchLogger;
import app.core.main.feature.product.list.search.SearchViewModel;
import app.core.main.feature.product.list.search.SuggestAdapter;
import app.core.main.feature.product.list.search.VoiceSearchHelper;
import app.api.facade.RequestRegistry;
import app.core.main.feature.share.ui.adapter.ProductListAdapter;
import app.core.main.feature.share.storage.SearchHistory2;
import com.pelnelia.android_v2.modules.share.util.KeyboardHelper;
import event.BusEvent;
import app.core.main.feature.share.view.decoration.ProductGridSpacingDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Activity that owns all search UI state; the view model does the loading, and this class turns
 * its integer state codes into visibility changes.
 */
public class SearchActivity extends BaseMVVMActivity
{
    public SearchViewModel            searchViewModel;
    public SearchHandler           searchHandler;
    /**
     * One-based page of the catalog request; search() resets it to 1 and loadMore advances it only
     * while it is below maxPage.
     */
    public int                     currentPage          = 1;
    /**
     * Last page count reported by the view model's max-page state; it bounds loadMore.
     */
    public int                     maxPage              = 1;
    public ProductListAdapter      resultAdapter;
    public SearchHistory2          searchHistory;
    public SuggestAdapter          suggestAdapter;
    public TextWatcher             searchTextWatcher;
    public SearchHeadView          searchHeadView;
    /**
     * Set to this in setupViews and handed to SearchHandler, SearchHeadView and VoiceSearchHelper.
     */
    public SearchActivity self;
    /**
     * Sort sent as its request name with every catalog load; reset to DEFAULT on every new term
     * and in ui states 0 and 2.
     */
    public SortByParam             sortBy;
    /**
     * Filter keys sent with every catalog load; setFilterKeys replaces the list object, while a
     * new term or resetFilters empties it in place.
     */
    public List<String>            selectedFilters      = new ArrayList<>();
    /**
     * Keyword sent to the view model; the watcher overwrites it with the trimmed text on every
     * edit, so it can differ from the term that produced the visible results.
     */
    public String                  searchKeyword;
    /**
     * Captured when ui state 1 arrives, so a filter change re-runs the last search that produced
     * results instead of whatever was typed since.
     */
    public String                  lastSearchKeyword;

    /**
     * Views injected by ButterKnife from the layout; they are null until binding has run.
     */
    @BindView(3661)  public DrawerLayout              dl_search_layout;
    @BindView(3732)  public FilterDrawerView          filter_drawer_view;
    @BindView(4404)  public RefreshLoadRecyclerView   recyclerView;
    @BindView(3512)  public BottomSortByView          bottom_sort_by_view;
    @BindView(4228) public ListView                lv_relative;
    @BindView(3746) public FrameLayout               fl_relative_group;
    @BindView(4574) public RelativeLayout          search_group;
    @BindView(4530) public RelativeLayout          rl_toolbar_cart_group;
    @BindView(4424) public RelativeLayout          rl_bottom_microphone_group;
    @BindView(4706) public EditText                toolbar_search_et_input;
    @BindView(4217) public LinearLayout            ll_toolbar_backimg;
    @BindView(4077) public ImageView               iv_toolbar_search_left;
    @BindView(5133) public TextView                tv_toolbar_cart_num_point;
    @BindView(3990) public ImageView               iv_bottom_microphone;
    @BindView(4074) public ImageView               iv_toolbar_clear;
    @BindView(4532) public RelativeLayout          rl_toolbar_menu;
    @BindView(4079) public ImageView               iv_top;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_search;
    }

    /**
     * Switches badge background and text color; called from setupViews with the profile's active
     * flag and from bus event 41 with the event payload.
     */
    public final void updateCartBadge(Boolean hasUnread)
    {
        if (hasUnread)
        {
            tv_toolbar_cart_num_point.setBackgroundResource(R.drawable.bg_cart_badge_unread);
            tv_toolbar_cart_num_point.setTextColor(ContextCompat.getColor(this, R.color.pure_white));
        }
        else
        {
            tv_toolbar_cart_num_point.setBackgroundResource(R.drawable.bg_cart_badge_read);
            tv_toolbar_cart_num_point.setTextColor(ContextCompat.getColor(this, R.color.cart_badge_text_red));
        }
    }

    /**
     * Debounces suggestion requests on the thread that creates it, which is the UI thread in
     * setupViews; the weak reference keeps a pending delayed message from holding a closed
     * activity.
     */
    public static class SearchHandler extends Handler {
        public WeakReference<SearchActivity> activityRef;

        public SearchHandler(SearchActivity activity) {
            super();
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SearchActivity activity = activityRef.get();
            // The watcher removes any pending message 0 before posting a new one 800 ms later, so
            // only a pause in typing reaches this point; typing "s", "sh", "shoe" 200 ms apart
            // triggers one load, for "shoe". The keyword is read at delivery time, not when the
            // message was posted.
            if (msg.what != 0 // 防抖动
                    || activity == null || TextUtils.isEmpty(activity.getKeyword())) {
                return;
            }
            activity.getSearchViewModel().loadSuggestions(activity.getKeyword());
        }
    }

    @Override
    public boolean isLoadOnStart()
    {
        return false;
    }

    public void setKeyword(String keyword)
    {
        this.searchKeyword = keyword;
    }

    public String getKeyword()
    {
        return searchKeyword;
    }

    public SearchViewModel getSearchViewModel()
    {
        return searchViewModel;
    }

    public EditText getSearchInput()
    {
        return toolbar_search_et_input;
    }


    /**
     * Request code 1 is the code onActivityResult checks; with EXTRA_MAX_RESULTS at 1 only one
     * hypothesis is expected, and only the first entry is read.
     */
    public void startVoiceSearch()
    {
        Intent voiceSearchIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        voiceSearchIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        voiceSearchIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        voiceSearchIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        startActivityForResult(voiceSearchIntent, 1);
    }


    /**
     * The view model is created first because both adapters are built over its product and
     * suggestion lists; observers later refresh them with notifyDataSetChanged instead of passing
     * new lists.
     */
    @Override
    public void setupViews() {
        super.setupViews();
        self = this;
        sortBy = SortByParam.DEFAULT;
        searchHistory = new SearchHistory2(context);
        searchViewModel = new ViewModelProvider(this)
                .get(SearchViewModel.class);
        searchHandler = new SearchHandler(self);
        // One LayoutParams object, held in a final holder the lambda can capture, is reused by
        // every keyboard height callback.
        final AtomicReference<RelativeLayout.LayoutParams> layoutParams = new AtomicReference<>(
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        KeyboardHelper.addKeyboardHeightListener(this, height ->
            this.adjustBottomMargin(layoutParams, height)
        );
        resultAdapter = new ProductListAdapter(this);
        resultAdapter.setItems(searchViewModel.getProductList());
        resultAdapter.setOnLoadMoreListener(this::loadMore);
        resultAdapter.setLoadMoreEnabled(true, 6);
        // The header is the adapter's first row and hosts history, discover, search keys, the
        // result title and the no-result view.
        searchHeadView = new SearchHeadView(this, self);
        resultAdapter.addHeaderView(searchHeadView);
        recyclerView.addItemDecoration(new ProductGridSpacingDecoration(this));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(resultAdapter);
        recyclerView.initView();
        suggestAdapter = new SuggestAdapter();
        suggestAdapter.setData(searchViewModel.getSuggestList());
        lv_relative.setAdapter(suggestAdapter);
        Tools.initListTopView(this, recyclerView, null, iv_top);

        // Locked closed, the drawer ignores swipes and opens only through openDrawer from the sort
        // bar's filter button.
        dl_search_layout.addDrawerListener(filter_drawer_view.drawerListener);
        //disable drawer right here
        dl_search_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        observeViewModel();
        init();
        updateCartBadge(RequestRegistry.INSTANCE.getProfileRepository().isPrimesActive());
    }

    /**
     * Moves the microphone bar with the soft keyboard: for a height of 800 the bottom margin
     * becomes 796, sitting the bar just above the keyboard, while any height of 200 or less gives
     * a margin of -200, pushing the bar below the bottom edge.
     */
    private void adjustBottomMargin(AtomicReference<RelativeLayout.LayoutParams> params, int height)
    {
        if (height > 200)
        {
            params.get().setMargins(0, 0, 0, height - 4);
        }
        else
        {
            params.get().setMargins(0, 0, 0, -200);
        }
        rl_bottom_microphone_group.setLayoutParams(params.get());
    }

    /**
     * Each observer is bound to this activity's lifecycle, so callbacks run on the UI thread only
     * while the activity is started; the integer states are compared against fixed codes in the
     * handlers below.
     */
    public final void observeViewModel()
    {
        searchViewModel.getPageState().observe(this, this::onPageStateChanged);
        searchViewModel.getKeywordState().observe(this, this::onSearchKeywordChanged);
        searchViewModel.getCatalogState().observe(this, this::onCatalogLoaded);
        searchViewModel.getResultCountState().observe(this, this::updateResultTitle);
        searchViewModel.getMaxPageState().observe(this, this::onMaxPageChanged);
        searchViewModel.getUiState().observe(this, this::onUiStateChanged);
        searchViewModel.getSearchKeysState().observe(this, this::updateSearchKeys);
        searchViewModel.getDiscoverState().observe(this, this::updateDiscoverMore);
        searchViewModel.getResultsState().observe(this, this::onResultsChanged);
    }

    /**
     * Wires toolbar, suggestion, sort and filter listeners, then acts on the launch extras, which
     * can start a search or voice input at once.
     */
    public final void init()
    {
        rl_toolbar_cart_group.setOnClickListener(this::onCartClick);
        rl_toolbar_menu.setOnClickListener(AlertDialogUtil::showToolBarPopMenu);
        lv_relative.setOnItemClickListener(this::onSuggestItemClick);
        List<SortByParam> sortByParamList = Arrays.asList(SortByParam.values());
        bottom_sort_by_view.setSortByList(sortByParamList);

        bottom_sort_by_view.setOnSortByFilterSubmitListener(new BottomSortByView.OnSortByFilterSubmitListener()
        {
            @Override
            public void OnFilterClick()
            {
                dl_search_layout.openDrawer(Gravity.END);
            }

            @Override
            public void OnSortBySubmit(SortByParam sortByParam)
            {
                // Keeps the current filters but restarts at page 1 with the new sort.
                setSortBy(SearchActivity.this, sortByParam);
                search();
            }
        });
        filter_drawer_view.setFilterViewClickListener(new FilterDrawerView.FilterViewClickListener()
        {
            @Override
            public void onFilterChanged(List<String> filterKeys, Integer totalCount)
            {
                // The drawer's list replaces selectedFilters and the keyword is restored from
                // lastSearchKeyword, so edits typed after the last results do not leak into the
                // filtered search.
                setFilterKeys(SearchActivity.this, filterKeys);
                setKeywordOf(SearchActivity.this, SearchActivity.getLastSearchKeyword(SearchActivity.this));
                search();
                // close filter view
                dl_search_layout.closeDrawer(Gravity.END);
            }

            @Override
            public void onCloseRequested()
            {
                dl_search_layout.closeDrawer(Gravity.END);
            }
        });

        if (!TextUtils.isEmpty(this.getIntent().getStringExtra("term")))
        {
            // Detaching first keeps setText from scheduling a suggestion lookup; the watcher comes
            // back when the search reaches ui state 1 or 2.
            toolbar_search_et_input.removeTextChangedListener(self.searchTextWatcher);
            getSearchInput().setText(this.getIntent().getStringExtra("term"));
            iv_toolbar_clear.setVisibility(View.VISIBLE);
            searchKeyword = this.getIntent().getStringExtra("term");
            performSearch();
        }

        // Goes through onMicClick, so the recognizer support check and fallback dialog still
        // apply.
        if (this.getIntent().getBooleanExtra("openSpeechRecognition", false))
        {
            iv_bottom_microphone.performClick();
        }

    }

    private void onCartClick(View view)
    {
        new IntentNavigator(context).openCart();
    }

    private void onSearchLeftClick(View v)
    {
        submitSearch();
    }

    /**
     * A freshly submitted term always starts with default sort and no filters; the watcher stays
     * detached until the result state re-adds it, or is re-added at once when nothing is searched.
     */
    public final void submitSearch()
    {
        toolbar_search_et_input.removeTextChangedListener(searchTextWatcher);
        sortBy = SortByParam.DEFAULT;
        selectedFilters.clear();
        filter_drawer_view.clearFilters();
        // Trimmed text becomes the keyword; input of only spaces passes performSearch's emptiness
        // check, but search() then does nothing because the trimmed keyword is empty, and the
        // watcher is re-added below.
        searchKeyword = toolbar_search_et_input.getText().toString().trim();
        performSearch();
        if (TextUtils.isEmpty(searchKeyword))
        {
            toolbar_search_et_input.addTextChangedListener(searchTextWatcher);
        }
        // Clears the sort bar's selection to match sortBy being reset to DEFAULT.
        bottom_sort_by_view.resetAllSelected();
    }

    /**
     * Hides the keyboard and drops focus even for empty input; emptiness is judged on the raw
     * field text, but the query and history entry use searchKeyword, which callers must set first.
     */
    public void performSearch()
    {
        ((InputMethodManager) toolbar_search_et_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(toolbar_search_et_input.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        toolbar_search_et_input.clearFocus();
        if (TextUtils.isEmpty(toolbar_search_et_input.getText().toString()))
        {
            return;
        }
        search();
        recordHistory(searchKeyword);
    }

    /**
     * Searches a tapped suggestion with default sort and no filters, recording history before the
     * request; the sort bar stays hidden until ui state 1 shows it again, and the detached watcher
     * is re-added by state 1 or 2.
     */
    private void onSuggestItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        bottom_sort_by_view.setVisibility(View.GONE);
        toolbar_search_et_input.removeTextChangedListener(searchTextWatcher);
        toolbar_search_et_input.setText((String) suggestAdapter.getItem(position));
        toolbar_search_et_input.setSelection(toolbar_search_et_input.getText().length());
        sortBy = SortByParam.DEFAULT;
        selectedFilters.clear();
        filter_drawer_view.clearFilters();
        searchKeyword = (String) suggestAdapter.getItem(position);
        recordHistory(searchKeyword);
        search();
        fl_relative_group.setVisibility(View.GONE);
        bottom_sort_by_view.resetAllSelected();
    }

    /**
     * shouldSave decides whether the keyword is stored; when it is, the entry is stamped with the
     * current time formatted by TimeFormatUtils.
     */
    public void recordHistory(String keyword)
    {
        if (searchHistory.shouldSave(keyword))
        {
            String now = TimeFormatUtils.dateToString(new Date());
            searchHistory.save(keyword, now);
        }
    }

    /**
     * Does nothing for an empty keyword; otherwise always requests page 1 with the current sort
     * request name and filter list.
     */
    public void search()
    {
        if (!TextUtils.isEmpty(this.searchKeyword))
        {
            hideLoadingPlaceholder();
            currentPage = 1;
            searchViewModel.loadCatalog(context, searchKeyword, sortBy.getRequestName(), selectedFilters, currentPage);
        }
    }

    /**
     * Toolbar back steps out one layer at a time: in results (1) it closes an open drawer or the
     * sort picker when the picker is showing, otherwise the suggestion overlay, and only then
     * returns to state 0; in state 2 it closes the overlay or returns to 0; in state 0 it
     * finishes. Unlike onKeyDown, the results branch checks the drawer only while the picker is
     * showing.
     */
    private void onBackClick(View v)
    {
        if (searchViewModel.getUiState().getValue() != null && ((Integer) searchViewModel.getUiState().getValue()) == 1)
        {
            if (bottom_sort_by_view.getRl_picker_group().getVisibility() == View.VISIBLE)
            {
                if (dl_search_layout != null && dl_search_layout.isDrawerOpen(Gravity.END))
                {
                    dl_search_layout.closeDrawer(Gravity.END);
                }
                else
                {
                    bottom_sort_by_view.closeSortView();
                }
            }
            else
            {
                if (fl_relative_group.getVisibility() == View.VISIBLE)
                {
                    fl_relative_group.setVisibility(View.GONE);
                }
                else
                {
                    // LiveData setValue dispatches to active observers at once, so
                    // onUiStateChanged(0) has reset the screen before the input is cleared.
                    searchViewModel.getUiState().setValue(0);
                    toolbar_search_et_input.setText(null);
                }
            }
        }
        else if (((Integer) searchViewModel.getUiState().getValue()) == 2)
        {
            if (fl_relative_group.getVisibility() == View.VISIBLE)
            {
                fl_relative_group.setVisibility(View.GONE);
            }
            else
            {
                searchViewModel.getUiState().setValue(0);
                toolbar_search_et_input.setText(null);
            }
        }
        else if (((Integer) searchViewModel.getUiState().getValue()) == 0)
        {
            finish();
        }
    }

    /**
     * Clearing the field also reaches the watcher when it is attached, which hides the suggestion
     * overlay.
     */
    private void onClearClick(View v)
    {
        toolbar_search_et_input.setText(null);
        iv_toolbar_clear.setVisibility(View.GONE);
    }

    /**
     * Starts recognition through VoiceSearchHelper when the package manager reports speech
     * support; otherwise a dialog offers to open the store page of the Google search app package.
     */
    private void onMicClick(View v)
    {
        if (Tools.checkRecognizeSpeechSupport(this.getPackageManager()))
        {
            VoiceSearchHelper.startRecognition(self);
        }
        else
        {
            AlertDialogUtil.displayDisenableCancelSureAndCancelBtnDialog(context, null
                    , getString(R.string.speech_prompt), null, null,
                    (d, which) -> this.openGoogleSearch(d, which),
                    (d, which) -> d.dismiss());
        }
    }

    /**
     * Null-checked because it runs 500 ms after being posted.
     */
    private void showSoftKeyboard()
    {
        if (toolbar_search_et_input != null)
        {
            Tools.showSoftInput(toolbar_search_et_input);
        }
    }

    @Override
    public void setupToolbar() {
        ll_toolbar_backimg.setVisibility(View.VISIBLE);
        ll_toolbar_backimg.setOnClickListener(this::onBackClick);
        iv_toolbar_search_left.setVisibility(View.VISIBLE);

        iv_toolbar_clear.setOnClickListener(this::onClearClick);
        iv_bottom_microphone.setOnClickListener(this::onMicClick);

        search_group.setVisibility(View.VISIBLE);
        toolbar_search_et_input.setVisibility(View.VISIBLE);
        toolbar_search_et_input.requestFocus();
        //delay 500ms 再呼出软键盘
        toolbar_search_et_input.postDelayed(this::showSoftKeyboard, 500);

        // Created here and attached below; other methods remove and re-add this one instance, so
        // it must exist before any of them run.
        searchTextWatcher = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Empty text only hides the overlay and clear icon; searchKeyword is not changed
                // here.
                if (s.length() == 0)
                {
                    fl_relative_group.setVisibility(View.GONE);
                    iv_toolbar_clear.setVisibility(View.GONE);
                }
                else if (s.length() >= 1)
                {
                    iv_toolbar_clear.setVisibility(View.VISIBLE);
                    // Every edit stores the trimmed text as the keyword and restarts the 800 ms
                    // debounce for message 0.
                    setKeywordOf(SearchActivity.this, self.toolbar_search_et_input.getText().toString().trim());
                    searchHandler.removeMessages(0);
                    searchHandler.sendEmptyMessageDelayed(0, 800);
                }

            }
        };
        toolbar_search_et_input.addTextChangedListener(searchTextWatcher);
        toolbar_search_et_input.setOnEditorActionListener(this::onEditorAction);
        iv_toolbar_search_left.setOnClickListener(this::onSearchLeftClick);
    }

    /**
     * Returning false lets the input method continue its own handling after the search is
     * submitted.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        if (actionId == EditorInfo.IME_ACTION_SEARCH)
        {
            submitSearch();
        }
        return false;
    }

    /**
     * Asks for the next page with the same keyword, sort and filters; with currentPage 2 and
     * maxPage 3 it requests page 3.
     */
    private void loadMore()
    {
        if (currentPage < maxPage)
            currentPage++;
        searchViewModel.loadCatalog(context, searchKeyword, sortBy.getRequestName(), selectedFilters, currentPage);
    }

    /**
     * 跳转带Google search应用的page
     */
    private void openGoogleSearch(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        new IntentNavigator(context).openMarketApp("com.google.android.googlequicksearchbox");
    }

    /**
     * Static accessors take the activity explicitly and return the value they store, so the
     * anonymous listeners in init can set fields in one call.
     */
    public static SortByParam setSortBy(SearchActivity activity, SortByParam sortBy)
    {
        activity.sortBy = sortBy;
        return sortBy;
    }

    public static List setFilterKeys(SearchActivity activity, List filterKeys)
    {
        // No copy is made, so later clear() calls act on the list object the caller passed in.
        activity.selectedFilters = filterKeys;
        return filterKeys;
    }

    public static String setKeywordOf(SearchActivity activity, String keyword)
    {
        activity.searchKeyword = keyword;
        return keyword;
    }

    private void openAppSettings(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        Tools.getAppDetailSettingIntent(SearchActivity.this);
    }

    public static String getLastSearchKeyword(SearchActivity activity)
    {
        return activity.lastSearchKeyword;
    }

    public static SearchActivity getSelf(SearchActivity activity)
    {
        return activity.self;
    }

    public static SearchHandler getSearchHandler(SearchActivity activity)
    {
        return activity.searchHandler;
    }

    /**
     * Loads member data for the logged-in customer's id, or with a null id for a guest.
     */
    public void loadCartCount()
    {
        if (RequestRegistry.INSTANCE.getProfileRepository().isLoggedIn())
        {
            searchViewModel.loadMember(context, RequestRegistry.INSTANCE.getProfileRepository().getCurrentCustomer().getId());
        }
        else
        {
            searchViewModel.loadMember(context, null);
        }
    }

    /**
     * Explains the microphone permission; the positive button dismisses the dialog and opens this
     * app's detail settings.
     */
    public void showPermissionDialog()
    {
        AlertDialogUtil.displayDisenableCancelSureAndCancelBtnDialog(this,
                getString(R.string.microphone_permission_title)
                , getString(R.string.microphone_permission_message),
                null, null,
                (d, which) -> this.openAppSettings(d, which),
                (d, which) -> d.dismiss());
    }

    public ImageView getClearIcon()
    {
        return iv_toolbar_clear;
    }

    /**
     * History is always shown; search keys are reloaded, with a loading indicator, only for a
     * logged-in user.
     */
    public final void refreshHeadView()
    {
        searchHeadView.showHistoryGroup();
        if (RequestRegistry.INSTANCE.getProfileRepository().isLoggedIn())
        {
            searchHeadView.showSearchKeysLoading();
            searchViewModel.refreshHeadView(context);
        }
    }

    /**
     * Shows the loading indicator only when no discover items are held yet; updateDiscoverMore
     * hides it.
     */
    public final void refreshDiscover()
    {
        searchHeadView.showDiscoverGroup();
        if (searchViewModel.getDiscoverMore().isEmpty())
        {
            searchHeadView.showDiscoverLoading();
        }
    }

    /**
     * Shows the loading indicator only when no search keys are held yet; updateSearchKeys hides
     * it.
     */
    public void refreshSearchKeys()
    {
        searchHeadView.showSearchKeysGroup();
        if (searchViewModel.getSearchKeys().isEmpty())
        {
            searchHeadView.showSearchKeysLoading();
        }
    }

    /**
     * Returns sort and filters to defaults in both the fields and the views, so the next request
     * and the visible controls agree.
     */
    public final void resetFilters()
    {
        sortBy = SortByParam.DEFAULT;
        bottom_sort_by_view.resetAllSelected();
        selectedFilters.clear();
        filter_drawer_view.clearFilters();
    }


    /**
     * Code 41 carries a Boolean for the cart badge, 61 reloads the head view and member data for
     * the current customer, 110 re-reads the cart total; any other code is ignored.
     */
    @Override
    public void eventArriving(BusEvent eventMessage)
    {
        switch (eventMessage.getCode())
        {
        case 41:
            updateCartBadge((Boolean) eventMessage.getData());
            break;
        case 61:
            searchViewModel.refreshHeadView(context);
            searchViewModel.loadMember(context, RequestRegistry.INSTANCE.getProfileRepository().getCurrentCustomer().getId());
            break;
        case 110:
            showCartNum(RequestRegistry.INSTANCE.getCartRepository().getTotalQty());
            break;
        }
    }

    /**
     * A count of zero hides the badge; the text is set either way through Tools.getDisplayCartNum.
     */
    public void showCartNum(int cartNum)
    {
        if (cartNum == 0)
            tv_toolbar_cart_num_point.setVisibility(View.GONE);
        else
            tv_toolbar_cart_num_point.setVisibility(View.VISIBLE);
        tv_toolbar_cart_num_point.setText(Tools.getDisplayCartNum(cartNum));
    }

    /**
     * Re-reads the cart total each time the screen returns to the foreground.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        showCartNum(RequestRegistry.INSTANCE.getCartRepository().getTotalQty());
    }

    /**
     * Closes the history store and unregisters the keyboard height listener added in setupViews
     * before the base teardown.
     */
    @Override
    public void onDestroy()
    {
        searchHistory.close();
        KeyboardHelper.removeKeyboardHeightListener(this.getWindow());
        super.onDestroy();
    }

    /**
     * Handles the recognizer started by startVoiceSearch, matched by request code 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (results != null && !results.isEmpty())
                {
                    // Only the first hypothesis is used, with ".", "?" and "!" stripped: "red
                    // shoes?" becomes "red shoes".
                    final String text = results.get(0).replace(".", "").replace("?", "").replace("!", "");
                    toolbar_search_et_input.setText(text);
                    toolbar_search_et_input.setSelection(toolbar_search_et_input.getText().length());
                    // The click runs onSearchLeftClick and so submitSearch, the same path as a
                    // typed search.
                    iv_toolbar_search_left.performClick();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results go to VoiceSearchHelper, which owns the request codes used for voice
        // search.
        VoiceSearchHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * The hardware back key is consumed in states 1 and 2, closing one layer at a time: drawer,
     * sort picker, suggestion overlay, then a return to state 0; in any other state the default
     * key handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (searchViewModel.getUiState().getValue() != null && ((Integer) searchViewModel.getUiState().getValue()) == 1)
            {
                if (bottom_sort_by_view.getRl_picker_group().getVisibility() == View.VISIBLE)
                {
                    if (dl_search_layout != null && dl_search_layout.isDrawerOpen(Gravity.END))
                    {
                        dl_search_layout.closeDrawer(Gravity.END);
                    }
                    else
                    {
                        bottom_sort_by_view.closeSortView();
                    }
                }
                else
                {
                    if (dl_search_layout != null && dl_search_layout.isDrawerOpen(Gravity.END))
                    {
                        dl_search_layout.closeDrawer(Gravity.END);
                    }
                    else
                    {
                        if (fl_relative_group.getVisibility() == View.VISIBLE)
                        {
                            fl_relative_group.setVisibility(View.GONE);
                        }
                        else
                        {
                            searchViewModel.getUiState().setValue(0);
                            toolbar_search_et_input.setText(null);
                        }
                    }
                }
                return true;
            }
            else if (((Integer) searchViewModel.getUiState().getValue()) == 2)
            {
                if (fl_relative_group.getVisibility() == View.VISIBLE)
                {
                    fl_relative_group.setVisibility(View.GONE);
                }
                else
                {
                    searchViewModel.getUiState().setValue(0);
                    toolbar_search_et_input.setText(null);
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only code 10 applies the loaded keys and hides their loading indicator; other codes leave
     * the header as it is.
     */
    private void updateSearchKeys(Integer result) {
        if (result == 10) {
            searchHeadView.hideSearchKeysLoading();
            searchHeadView.setSearchKeys(searchViewModel.getSearchKeys());
        }
    }

    /**
     * A null value only hides the loading indicator; code 10 also fills the discover list.
     */
    private void updateDiscoverMore(Integer result) {
        if (result == null) {
            searchHeadView.hideDiscoverLoading();
        } else if (result == 10) {
            searchHeadView.hideDiscoverLoading();
            searchHeadView.setDiscoverMoreData(searchViewModel.getDiscoverMore());
        }
    }

    /**
     * On code 10 the suggestion overlay opens only if the input still has text, so suggestions
     * that arrive after the field was cleared stay hidden.
     */
    private void onResultsChanged(Integer uiState) {
        if (uiState == null) {
            return;
        }
        if (uiState == 10) {
            if (!TextUtils.isEmpty(toolbar_search_et_input.getText().toString())) {
                fl_relative_group.setVisibility(View.VISIBLE);
            }
            suggestAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Codes 10 and 20 both refresh the list and end the load-more state, but only 10 closes the
     * loading dialog; 21 shows the end footer unless the ui state is 0, where results are cleared
     * instead; -20 shows the loading footer; other codes are ignored.
     */
    private void onPageStateChanged(Integer state) {
        if (state == null) {
            return;
        }
        switch (state) {
            case 10:
                resultAdapter.notifyDataSetChanged();
                resultAdapter.finishLoad();
                dismissLoading();
                break;
            case 20:
                resultAdapter.notifyDataSetChanged();
                resultAdapter.finishLoad();
                break;
            case 21:
                if (((Integer) searchViewModel.getUiState().getValue()).intValue() != 0) {
                    resultAdapter.showEndFooter();
                    searchHeadView.refreshFooter();
                } else {
                    searchViewModel.clearResults();
                }
                resultAdapter.notifyDataSetChanged();
                dismissLoading();
                break;
            case -20:
                resultAdapter.showLoadingFooter();
                break;
        }
    }

    /**
     * Every change first refreshes the list and hides the suggestion overlay. State 0 resets to
     * the start layout and reloads its header data, cart count and defaults; 1 shows results with
     * the sort bar; 2 shows the no-result view with recommendations. States 1 and 2 re-attach the
     * watcher detached when the search began.
     */
    private void onUiStateChanged(Integer state) {
        resultAdapter.notifyDataSetChanged();
        fl_relative_group.setVisibility(View.GONE);
        switch (state) {
            case 0:
                if (searchViewModel.isPullRefreshing()) {
                    searchViewModel.setPullRefreshing(false);
                } else {
                    searchViewModel.setLoading(false);
                    dismissLoading();
                }
                searchHeadView.hideNoResultView();
                searchHeadView.hideResultTitle();
                bottom_sort_by_view.setVisibility(View.GONE);
                searchHeadView.refreshFooter();
                searchHeadView.hideRecommendTitle();
                searchViewModel.clearResults();
                refreshSearchKeys();
                refreshDiscover();
                refreshHeadView();
                loadCartCount();
                resetFilters();
                rl_bottom_microphone_group.setVisibility(View.VISIBLE);
                break;
            case 1:
                // This is the only place lastSearchKeyword is written, so it always holds the
                // keyword of the last search that produced results.
                lastSearchKeyword = searchKeyword;
                searchViewModel.setLoading(false);
                recyclerView.setVisibility(View.VISIBLE);
                // The title is built from a format string taking the result count and keyword,
                // then rendered as HTML.
                searchHeadView.getTv_result_title().setText(Html.fromHtml(String.format(getResources()
                        .getString(R.string.search_results_for), String.valueOf(searchViewModel.getResultCountState().getValue()), searchKeyword)));
                searchHeadView.hideNoResultView();
                searchHeadView.hideSearchKeysGroup();
                searchHeadView.hideDiscoverGroup();
                searchHeadView.hideRecommendTitle();
                rl_bottom_microphone_group.setVisibility(View.GONE);
                searchHeadView.showResultTitle();
                bottom_sort_by_view.setVisibility(View.VISIBLE);
                bottom_sort_by_view.closeSortView();
                dismissLoading();
                toolbar_search_et_input.addTextChangedListener(searchTextWatcher);
                searchViewModel.setSearching(false);
                break;
            case 2:
                searchViewModel.setLoading(false);
                recyclerView.setVisibility(View.VISIBLE);
                searchHeadView.hideResultTitle();
                bottom_sort_by_view.setVisibility(View.GONE);
                bottom_sort_by_view.closeSortView();
                rl_bottom_microphone_group.setVisibility(View.GONE);
                searchHeadView.showNoResultView(searchKeyword);
                refreshSearchKeys();
                refreshHeadView();
                refreshDiscover();
                searchHeadView.showRecommendTitle();
                searchHeadView.showRecommendList();
                searchViewModel.loadRecommend(context);
                sortBy = SortByParam.DEFAULT;
                bottom_sort_by_view.resetAllSelected();
                dismissLoading();
                toolbar_search_et_input.addTextChangedListener(searchTextWatcher);
                searchViewModel.setSearching(false);
                resetFilters();
                break;
        }
    }

    /**
     * A non-empty keyword ends the loading indicator and is logged through SearchLogger.
     */
    private void onSearchKeywordChanged(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            dismissLoading();
            searchViewModel.setLoading(false);
            SearchLogger.logSearch(context, keyword, null);
        }
    }

    /**
     * The filter button is offered only when the catalog has property groups, which are passed to
     * the drawer as its options.
     */
    private void onCatalogLoaded(ProductCatalogList productCatalogList) {
        if (productCatalogList.getPropertyGroups() != null
                && productCatalogList.getPropertyGroups().size() > 0) {
            filter_drawer_view.setPropertyGroups(productCatalogList.getPropertyGroups());
            bottom_sort_by_view.showFilterView(true);
        } else {
            bottom_sort_by_view.showFilterView(false);
        }
    }

    /**
     * Counts of zero leave the title unchanged; the text is rebuilt from the count state's current
     * value and the current keyword.
     */
    private void updateResultTitle(Integer count) {
        if (count > 0) {
            searchHeadView.getTv_result_title().setText(
                    Html.fromHtml(String.format(getResources()
                            .getString(R.string.search_results_for),
                            String.valueOf(searchViewModel.getResultCountState().getValue()),
                            searchKeyword)));
        }
    }

    /**
     * Only stored here; loadMore reads it to stop advancing pages.
     */
    private void onMaxPageChanged(Integer pageNumber) {
        this.maxPage = pageNumber;
    }

}
