/*
 * Runs a catalog search screen where the user types or speaks a keyword, sees suggestions as they
 * type, and browses matching categories in a paged list. Each text change goes to
 * AutoCompleteHelper, which asks the view model for suggestions. The results come back through
 * LiveData observers and are shown only if their keyword still matches the input. Searches all
 * pass through performSearch, and the view model's load state and search state then drive the
 * adapter, the failure or empty layout and the list's visibility. Back presses unwind in order:
 * close suggestions, reset the search state to 0, then leave. The cart badge's count and style
 * come from repositories on resume and on bus events.
 */
package com.pelnelia.android_v2.modules.main.catalog.search;

import com.pelnelia.android_v2.R;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.CategoryInfo;
import com.pelnelia.android_v2.modules.share.base.mvvm.old.BaseMVVMActivity;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.store.client.modules.main.catalog.CategoryAdapter;
import app.store.client.modules.main.catalog.search.AutoCompleteAdapter;
import app.store.client.modules.main.catalog.search.AutoCompleteResult;
import app.store.client.modules.main.catalog.search.CatalogSearchViewModel;
import app.store.client.modules.main.catalog.search.VoiceSearchHelper;
import app.navigation.IntentNavigator;
import app.api.facade.RequestRegistry;
import app.store.client.modules.share.ui.AutoCompleteHelper;
import com.pelnelia.android_v2.modules.share.util.KeyboardHelper;
import event.BusEvent;

import java.util.ArrayList;
import java.util.Locale;

public class CatalogSearchActivity extends BaseMVVMActivity {

    /**
     * Assigned in setupViews; every observer, search and suggestion request goes through it, so
     * none of them may run before setupViews.
     */
    public CatalogSearchViewModel viewModel;

    @BindView(R.id.iv_toolbar_search_left)
    public ImageView iv_toolbar_search_left;

    @BindView(R.id.tv_toolbar_search_tips)
    public TextView tv_toolbar_search_tips;

    @BindView(R.id.toolbar_search_et_input)
    public EditText toolbar_search_et_input;

    @BindView(R.id.iv_back)
    public ImageView iv_back;

    @BindView(R.id.lv_autocomplete)
    public ListView lv_autocomplete;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.iv_top)
    public ImageView iv_top;

    @BindView(R.id.iv_toolbar_clear)
    public ImageView iv_toolbar_clear;

    @BindView(R.id.page_load_fail_layout)
    public PageLoadFailLayout page_load_fail_layout;

    @BindView(R.id.rl_bottom_microphone_group)
    public RelativeLayout rl_bottom_microphone_group;

    @BindView(R.id.rl_content)
    public RelativeLayout rl_content;

    @BindView(R.id.iv_bottom_microphone)
    public ImageView iv_bottom_microphone;

    @BindView(R.id.rl_toolbar_menu)
    public RelativeLayout rl_toolbar_menu;

    @BindView(R.id.tv_toolbar_cart_num_point)
    public TextView tv_toolbar_cart_num_point;

    @BindView(R.id.rl_toolbar_cart_group)
    public RelativeLayout rl_toolbar_cart_group;

    /**
     * Created in initToolbar; it is both a TextWatcher on the input and the enabled flag that
     * onAutoCompleteResult checks before showing suggestions.
     */
    public AutoCompleteHelper autoCompleteHelper;

    public AutoCompleteAdapter autoCompleteAdapter; // 自动联想提示列表适配器

    public CategoryAdapter categoryAdapter;

    /**
     * Pixel offsets set once in setupViews from 10dp and 1dp; the item decoration applies them
     * only to rows that isDataItem accepts.
     */
    public int itemHorizontalMargin;

    public int itemBottomMargin;

    @Override
    public int getLayoutId() {
        return R.layout.frame_layout;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Type 110 re-reads the cart count from the cart repository. Type 41 carries a Boolean payload for the
     * cart badge style, and the cast fails if the data is anything else.
     */
    @Override
    public void eventArriving(BusEvent msg) {
        // Any code other than these two is ignored.
        switch (msg.getCode()) {
            case 110:
                updateCartCount(RequestRegistry.INSTANCE.getCartRepository().getTotalQty());
                break;
            case 41:
                updateCartPointStyle((Boolean) msg.getData());
                break;
        }
    }

    @Override
    public void setupViews() {
        super.setupViews();

        itemHorizontalMargin = Tools.dp2px(context, 10.0F);
        itemBottomMargin = Tools.dp2px(context, 1.0F);
        // ViewModelProvider scopes the view model to this activity, so a recreated activity gets
        // the same instance and its existing category list.
        viewModel = new ViewModelProvider(this).get(CatalogSearchViewModel.class);

        // Must run before the observers below are registered, because setAutoCompleteLoading and
        // onAutoCompleteResult dereference the autoCompleteHelper that initToolbar creates.
        initToolbar();
        // swipeRefreshLayout comes from the base activity; pulling is disabled, but
        // onRefreshChanged still drives its spinner from the view model.
        swipeRefreshLayout.setEnabled(false);

        // 获取传递的参数--父类目
        int parentCategoryId = getIntent().getIntExtra("id", -1);
        // -1 is the default when no "id" extra is passed; in that case no parent category is set
        // on the view model.
        if (parentCategoryId != -1) {
            viewModel.setParentCategoryId(parentCategoryId);
        }

        Tools.initListTopView(this, recyclerView, null, iv_top);

        // 语音搜索
        rl_bottom_microphone_group.setVisibility(View.GONE);
        // Registered here and removed in onDestroy; each height report decides whether the
        // microphone row is shown.
        KeyboardHelper.addKeyboardHeightListener(this,
                softKeyboardHeight -> updateBottomMicrophoneVisibility(softKeyboardHeight));
        View.OnClickListener onMicrophoneClickListener = v -> {
            onMicrophoneClick(v);
        };
        iv_bottom_microphone.setOnClickListener(onMicrophoneClickListener);

        // autoCompleteAdapter
        autoCompleteAdapter = new AutoCompleteAdapter();
        lv_autocomplete.setAdapter(autoCompleteAdapter);
        lv_autocomplete.setOnItemClickListener((parent, view, position, id) -> {
            onAutoCompleteItemClick(parent, view, position, id);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        categoryAdapter = new CategoryAdapter(this);
        // Reaching the end of the list calls performSearch(true), which pages on the last keyword.
        categoryAdapter.setOnLoadMoreListener(() -> onLoadMore());
        // Seeds the list from the view model, so after recreation the earlier results show without
        // a new search.
        categoryAdapter.setData(viewModel.getCategoryList());
        categoryAdapter.enableLoadMore(true, 3);
        categoryAdapter.setOnItemClickListener((category, position) -> onCategoryClick(category, position));
        recyclerView.setAdapter(categoryAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // Rows that are not data items get no offsets, so only category rows are inset
                // 10dp on each side with a 1dp gap below.
                if (categoryAdapter.isDataItem(position)) {
                    outRect.left = itemHorizontalMargin;
                    outRect.right = itemHorizontalMargin;
                    outRect.bottom = itemBottomMargin;
                }
            }
        });

        page_load_fail_layout.setOnErrorButtonClickListener(view -> onErrorRetry(view));

        // The observers are tied to this activity's lifecycle; each one hands its value to a
        // private handler further down.
        viewModel.getAutoCompleteResult().observe(this, autoCompleteResult -> onAutoCompleteResult(autoCompleteResult));
        viewModel.getRefreshing().observe(this, isRefresh -> onRefreshChanged(isRefresh));
        viewModel.getAutoCompleteEnabled().observe(this, loading -> setAutoCompleteLoading(loading));
        viewModel.getLoadState().observe(this, loadState -> onLoadStateChanged(loadState));
        viewModel.getSearchState().observe(this, state -> onSearchStateChanged(state));

        // 获取配置并设置购物车提示
        updateCartPointStyle(RequestRegistry.INSTANCE.getProfileRepository().isPrimesActive());
    }

    @Override
    public void onDestroy() {
        // Hides the keyboard and removes the keyboard listener before the base teardown runs.
        Tools.hideSoftInput(this, toolbar_search_et_input);
        KeyboardHelper.removeKeyboardHeightListener(getWindow());
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // handleBack returns false when it used the press to close suggestions or reset the
            // search, and the key is then consumed by returning true.
            if (handleBack()) {
                return super.onKeyDown(keyCode, event);
            } else {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();

        // 其它界面设置购物车数量
        int shoppingCartNumber = RequestRegistry.INSTANCE.getCartRepository().getTotalQty();
        updateCartCount(shoppingCartNumber);
    }

    public final void initToolbar() {
        iv_toolbar_search_left.setImageResource(R.drawable.ic_toolbar_back);
        iv_toolbar_search_left.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        iv_toolbar_search_left.getLayoutParams().width = Tools.dp2px(context, 18.0F);
        tv_toolbar_search_tips.setVisibility(View.GONE);
        toolbar_search_et_input.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(this::onBackClick);
        // Tapping the left icon starts a search of the current text; onActivityResult also clicks
        // it after a voice result.
        iv_toolbar_search_left.setOnClickListener(this::onSearchIconClick);

        // 联想
        autoCompleteHelper = new AutoCompleteHelper(toolbar_search_et_input);
        autoCompleteHelper.setEnabled(true);
        autoCompleteHelper.setOnRequestAutoCompleteListener(new AutoCompleteHelper.OnRequestAutoCompleteListener() {
            @Override
            public void onRequest(String requestText) {
                // The activity is passed along as the context for the suggestion request.
                viewModel.requestAutoComplete(CatalogSearchActivity.this, requestText);
            }

            @Override
            public void onHide() {
                // Only hides the list; unlike handleBack it leaves the adapter's data in place.
                if (lv_autocomplete.getVisibility() == View.VISIBLE) {
                    lv_autocomplete.setVisibility(View.GONE);
                }
            }
        });

        toolbar_search_et_input.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        // The helper is added as a watcher before the clear-button watcher, so both see every
        // edit, clearing included.
        toolbar_search_et_input.addTextChangedListener(autoCompleteHelper);
        toolbar_search_et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the input holds at least one character.
                iv_toolbar_clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        iv_toolbar_clear.setOnClickListener(view -> onClearClick(view));
        rl_toolbar_menu.setOnClickListener(AlertDialogUtil::showToolBarPopMenu);
        rl_toolbar_cart_group.setOnClickListener(this::onCartClick);
    }

    /**
     * Returns true only when there is nothing left to unwind. Example: with suggestions open and
     * search state 1, the first back hides and clears the suggestions, the second sets state 0
     * (the observer then hides the list and empties the input), and the third returns true.
     */
    public final boolean handleBack() {
        if (lv_autocomplete.getVisibility() == View.VISIBLE) {
            autoCompleteAdapter.clear();
            autoCompleteAdapter.notifyDataSetChanged();
            lv_autocomplete.setVisibility(View.GONE);
            return false;
        } else {
            if (viewModel.getSearchState().getValue() != null
                    && ((Integer) viewModel.getSearchState().getValue()).intValue() != 0) {
                viewModel.getSearchState().setValue(0);
                return false;
            } else {
                return true;
            }
        }
    }

    public final void updateCartPointStyle(Boolean cartPointSwitch) {
        // true gives the unread badge background with white text; false gives the read background
        // with red text.
        if (cartPointSwitch) {
            tv_toolbar_cart_num_point.setBackgroundResource(R.drawable.bg_cart_badge_unread);
            tv_toolbar_cart_num_point.setTextColor(
                    ContextCompat.getColor(this, R.color.pure_white));
        } else {
            tv_toolbar_cart_num_point.setBackgroundResource(R.drawable.bg_cart_badge_read);
            tv_toolbar_cart_num_point.setTextColor(
                    ContextCompat.getColor(this, R.color.cart_badge_text_red));
        }
    }

    /**
     * For load-more the view model's last keyword is used, so paging continues the earlier query
     * even if the input was edited since. With no last keyword, it falls back to a fresh search of
     * the current text.
     */
    public final void performSearch(boolean isLoadMore) {
        String requestText = null;
        if (isLoadMore) {
            requestText = viewModel.getLastKeyword();
            if (requestText == null) {
                isLoadMore = false;
                requestText = toolbar_search_et_input.getText().toString();
            }
        } else {
            requestText = toolbar_search_et_input.getText().toString();
        }
        viewModel.search(this, requestText, isLoadMore);
        // The keyboard is hidden after every search, load-more included.
        Tools.hideSoftInput(this, toolbar_search_et_input);
    }

    public void updateCartCount(int number) {
        // A count of zero hides the badge; the text is still set from getDisplayCartNum either
        // way.
        if (number == 0) {
            tv_toolbar_cart_num_point.setVisibility(View.GONE);
        } else {
            tv_toolbar_cart_num_point.setVisibility(View.VISIBLE);
        }
        tv_toolbar_cart_num_point.setText(Tools.getDisplayCartNum(number));
    }

    /**
     * google语音识别
     */
    public void startVoiceSearch() {
        // Asks for a single free-form result in the default locale's language; request code 1 is
        // matched in onActivityResult.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the speech request from startVoiceSearch; any other code or a non-OK result is
        // ignored here.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> results = data.getStringArrayListExtra(
                            RecognizerIntent.EXTRA_RESULTS);
                    if (results != null && !results.isEmpty()) {
                        String keyword = results.get(0);
                        // Removes '.', '?' and '!' from the top result; for example "red shoes?"
                        // becomes "red shoes".
                        keyword = keyword.replace(".", "");
                        keyword = keyword.replace("?", "");
                        keyword = keyword.replace("!", "");
                        toolbar_search_et_input.setText(keyword);
                        // The click goes through onSearchIconClick to performSearch(false), so a
                        // spoken keyword is searched just like a typed one.
                        iv_toolbar_search_left.performClick();
                    }
                }
        }
    }

    /**
     * 显示/隐藏话筒
     */
    private void updateBottomMicrophoneVisibility(int softKeyboardHeight) {
        // A reported keyboard height above 200 shows the microphone row; 200 or less hides it.
        if (softKeyboardHeight > 200) {
            rl_bottom_microphone_group.setVisibility(View.VISIBLE);
        } else {
            rl_bottom_microphone_group.setVisibility(View.GONE);
        }
    }

    private void setAutoCompleteLoading(Boolean loading) {
        if (loading == null) {
            return;
        }
        // Also gates onAutoCompleteResult, so suggestions arriving while the helper is disabled
        // are dropped.
        autoCompleteHelper.setEnabled(loading);
    }

    private void onLoadStateChanged(Integer loadState) {
        if (loadState == null) {
            return;
        }
        // -20 marks load-more as failed; 20 sets the new list, then completes load-more; 10 does
        // the same, then shows the empty view or hides the failure layout; -10 shows the load-fail
        // view, whose button calls onErrorRetry; 21 ends load-more. Other values do nothing.
        switch (loadState) {
            case -20:
                categoryAdapter.loadMoreFail();
                break;
            case 20:
                categoryAdapter.setData(viewModel.getCategoryList());
                categoryAdapter.loadMoreComplete();
                break;
            case 10:
                categoryAdapter.loadMoreComplete();
                categoryAdapter.setData(viewModel.getCategoryList());

                // 读取完成 检测是否存在数据 如果没有则显示空缺页
                if (categoryAdapter.getData().isEmpty()) {
                    page_load_fail_layout.showEmptyView(false);
                    page_load_fail_layout.setVisibility(View.VISIBLE);
                } else {
                    page_load_fail_layout.setVisibility(View.GONE);
                }

                break;
            case -10:
                categoryAdapter.setData(viewModel.getCategoryList());
                page_load_fail_layout.showLoadFailView();
                page_load_fail_layout.setVisibility(View.VISIBLE);
                break;
            case 21:
                categoryAdapter.loadMoreEnd();
                break;
        }
    }

    private void onSearchStateChanged(Integer searchState) {
        // A null or 0 state resets the page: the list and failure layout are hidden, the input is
        // emptied and the keyboard is brought back after 500 ms.
        if (searchState == null || searchState == 0) {
            page_load_fail_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            toolbar_search_et_input.setText("");
            toolbar_search_et_input.postDelayed(() -> focusSearchInput(), 500);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void focusSearchInput() {
        // The null check matters because unbind sets this field to null, and the delayed post can
        // run after that.
        if (toolbar_search_et_input != null) {
            Tools.showSoftInput(toolbar_search_et_input);
        }
    }

    /**
     * 可以点击返回键
     */
    private void onBackClick(View view) {
        // The activity closes only when handleBack has nothing left to unwind.
        if (handleBack()) {
            finish();
        }
    }

    private void onSearchIconClick(View view) {
        performSearch(false);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the search action is handled; returning false for any other action leaves it to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch(false);
            handled = true;
        }
        return handled;
    }

    private void onClearClick(View view) {
        // Emptying the text also hides the clear button through the watcher, and the helper sees
        // the edit too.
        toolbar_search_et_input.setText("");
        Tools.showSoftInput(toolbar_search_et_input);
    }

    private void onCartClick(View view) {
        new IntentNavigator(context).openCart();
    }

    /**
     * 语音识别
     */
    private void onMicrophoneClick(View view) {
        // If recognition is supported, VoiceSearchHelper starts it. Otherwise a dialog's confirm
        // button opens the market page for a speech-capable app, and its cancel button only
        // dismisses.
        if (Tools.checkRecognizeSpeechSupport(getPackageManager())) {
            VoiceSearchHelper.startVoiceSearchWithCheck(this);
        } else {
            // 设备不支持语音识别
            AlertDialogUtil.displayDisenableCancelSureAndCancelBtnDialog(context, null,
                    getString(R.string.speech_prompt), null, null,
                    (dialog, which) -> onGoogleSearchConfirmed(dialog, which),
                    (dialog, which) -> dialog.dismiss());
        }
    }

    // 联想列表点击
    private void onAutoCompleteItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Category suggestions come first in the adapter. Example: with 3 of them, position 2
        // fills the input, moves the cursor to the end and searches here, while position 3 opens
        // the product search for that text and closes this screen.
        if (position < autoCompleteAdapter.getResult().getCategorySuggestions().size()) {
            toolbar_search_et_input.setText((String) autoCompleteAdapter.getItem(position));
            toolbar_search_et_input.setSelection(toolbar_search_et_input.getText().length());

            // 执行搜索
            performSearch(false);
        } else {
            new IntentNavigator(this).openSearchProduct((String) autoCompleteAdapter.getItem(position));

            // 关闭当前页面
            finish();
        }
    }

    private void onLoadMore() {
        performSearch(true);
    }

    private void onCategoryClick(CategoryInfo category, int position) {
        // Categories with a null id are ignored. A category that is not a leaf opens its catalog
        // page; a leaf opens its product list with its name.
        if (category.getId() == null) {
            return;
        }
        if (!category.isLeaf()) {
            // 否 跳转到分类详情
            new IntentNavigator(context).openCatalog(category.getId(), null);
        } else {
            // 跳转到商品列表
            new IntentNavigator(context).openCatalogProductList(category.getId(), category.getName(), 1);
        }
    }

    private void onErrorRetry(View view) {
        performSearch(false);
    }

    private void onAutoCompleteResult(AutoCompleteResult autoCompleteResult) {
        // Null results, or results that arrive while the helper is disabled, only hide the list.
        if (autoCompleteResult == null || !autoCompleteHelper.isEnabled()) {
            if (lv_autocomplete.getVisibility() == View.VISIBLE) {
                lv_autocomplete.setVisibility(View.GONE);
            }
            return;
        }
        String latestText = toolbar_search_et_input.getText().toString();
        // Stale responses are dropped: if the user typed "sho" and then "shoe", a late answer for
        // "sho" no longer matches the input and is ignored.
        if (autoCompleteResult.getKeyword().equals(latestText)) {
            autoCompleteAdapter.setResult(autoCompleteResult);
            autoCompleteAdapter.notifyDataSetChanged();
            if (lv_autocomplete.getVisibility() == View.GONE) {
                lv_autocomplete.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onRefreshChanged(Boolean isRefresh) {
        if (isRefresh == null) {
            return;
        }
        // The spinner follows the view model's refreshing flag; null leaves it as it is.
        swipeRefreshLayout.setRefreshing(isRefresh);
    }

    private void onGoogleSearchConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The dialog is dismissed first, then the market page for the named package opens.
        new IntentNavigator(context).openMarketApp("com.google.android.googlequicksearchbox");
    }
}
