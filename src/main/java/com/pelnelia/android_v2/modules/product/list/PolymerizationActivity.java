/*
 * Shows a two-column product grid for one category, choosing its data source from the title passed
 * in the launching Intent. initView reads the Intent and wires the adapter, header view, sort
 * sheet and toolbar, then initData asks the ProductListViewModel for page 1. Results come back
 * through the LiveData observers registered in observeViewModel, which switch footers, status view
 * and header on integer state codes. pageIndex, pageCount, sortParam and loadMoreFailed are shared
 * by the paging listener, the sort callback and those observers, so a new sort or a retry resets
 * pageIndex to 1 before requesting again.
 */
package com.pelnelia.android_v2.modules.product.list;

import com.pelnelia.android_v2.R;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnelia.android_v2.modules.share.base.mvvm.BaseMVVMActivityNew;
import com.pelnelia.android_v2.modules.share.ui.customview.BottomSortByView;
import com.pelnelia.android_v2.modules.share.ui.customview.SortByParam;
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.navigation.IntentNavigator;
import app.core.base.modules.product.list.ProductListViewModel;
import app.api.facade.RequestRegistry;
import event.BusEvent;
import app.core.base.modules.share.list.adapter.ProductListAdapter;
import app.core.base.modules.share.ui.decoration.ProductGridSpacingDecoration;
import app.core.views.databinding.ActivityProductListBinding;

import java.util.Arrays;
import java.util.List;

public class PolymerizationActivity extends BaseMVVMActivityNew<ProductListViewModel, ActivityProductListBinding> {

    public PolymerizationHeadView headView;

    /**
     * Read from the Intent extra "id" and left at 0 when the extra is missing, in which case
     * initData skips selectCategory.
     */
    public Integer categoryId;
    /**
     * Starts as SortByParam.DEFAULT in initView and is replaced by the sort sheet's choice; its
     * request name is sent with every product request.
     */
    public SortByParam sortParam;
    /**
     * 1-based page to request; initData, retry and a new sort reset it to 1, and only loadNextPage
     * advances it.
     */
    public int pageIndex = 1;
    /**
     * Last total page count posted by the view model; loadNextPage stops advancing pageIndex once
     * it reaches this value.
     */
    public int pageCount = 1;
    /**
     * Set by list state 21 and cleared by state 10 or by loadNextPage, so a page that failed is
     * requested again instead of skipped.
     */
    private boolean loadMoreFailed = false;
    /**
     * 2 routes requests to the secondary loader; any other value, including 0 when the title
     * matches neither string, goes to loadProducts.
     */
    public int listType;
    public ProductListAdapter adapter;
    /**
     * Must hold the title before the header view is built, because the header copies it once
     * during its init.
     */
    public String title = "";
    public String getCategoryTitle() {
        return title;
    }

    @Override
    public ActivityProductListBinding createBinding() {
        return ActivityProductListBinding.inflate(getLayoutInflater());
    }


    @Override
    public ProductListViewModel createViewModel() {
        return new ViewModelProvider(this).get(ProductListViewModel.class);
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public SwipeRefreshLayout createRefreshLayout() {
        return null;
    }

    /**
     * Also makes the sort indicator visible; the sort button hands sorting to
     * IntentNavigator.openSort, and the menu button opens the shared toolbar popup.
     */
    public final void initHeaderListeners() {
        binding.toolbar.backButton.setOnClickListener(this::onBackClick);
        binding.toolbar.sortContainer.sortIndicator.setVisibility(View.VISIBLE);
        binding.toolbar.sortContainer.sortButton.setOnClickListener(this::onSortClick);

        binding.toolbar.filterButton.setOnClickListener(this::onFilterClick);
        binding.toolbar.menuButton.setOnClickListener(AlertDialogUtil::showToolBarPopMenu);
    }

    /**
     * Back first closes an open sort picker and only finishes the activity when the picker is
     * hidden, the same rule onKeyDown applies to the hardware key.
     */
    private void onBackClick(View v) {
        if (binding.sortByView.getRl_picker_group().getVisibility() == View.VISIBLE) {
            binding.sortByView.closeSortView();
        } else {
            finish();
        }
    }

    private void onSortClick(View v) {
        new IntentNavigator(PolymerizationActivity.this).openSort(
                null,
                false
        );
    }

    private void onFilterClick(View v) {
        new IntentNavigator(this).openFilter();
    }

    /**
     * Example: pageIndex 2, pageCount 5, no earlier failure, so page 3 is requested. After a
     * failure the flag blocks the increment, page 2 is asked for again, and the flag is cleared
     * either way.
     */
    private void loadNextPage() {
        if (!loadMoreFailed && pageIndex < pageCount) {
            pageIndex++;
        }
        loadMoreFailed = false;
        requestProducts();
    }

    /**
     * 请求产品列表
     */
    public void requestProducts() {
        // Reads the current pageIndex and sortParam, so callers set those before calling.
        if (listType == 2) {
            viewModel.loadSecondaryProducts(categoryId, pageIndex, sortParam.getRequestName());
        } else {
            viewModel.loadProducts(categoryId, pageIndex, sortParam.getRequestName());
        }
    }

    /**
     * Shows the loading view, then reloads from page 1 through initData.
     */
    private void onRetryClick(View v) {
        binding.statusView.showLoadingView();
        pageIndex = 1;
        initData();
    }

    /**
     * The flag comes from isPrimesActive at start and from bus event 41 later; true uses the
     * unread badge background with white text, false the read background with red text.
     */
    public final void setCartButtonState(Boolean cartEnabled) {
        if (cartEnabled) {
            binding.toolbar.cartBadge.setBackgroundResource( R.drawable.bg_cart_badge_unread );
            binding.toolbar.cartBadge.setTextColor( ContextCompat.getColor(PolymerizationActivity.this,R.color.pure_white));
        } else {
            binding.toolbar.cartBadge.setBackgroundResource( R.drawable.bg_cart_badge_read);
            binding.toolbar.cartBadge.setTextColor(ContextCompat.getColor(PolymerizationActivity.this,R.color.cart_badge_text_red) );
        }
    }

    @Override
    public void eventArriving(BusEvent event) {
        // Code 110 re-reads the total quantity from the cart repository, and code 41 carries a
        // Boolean for the badge style; other codes are ignored.
        switch (event.getCode()) {
            case 110:
                updateCartNum(RequestRegistry.INSTANCE.getCartRepository().getTotalQty());
                break;
            case 41:
                setCartButtonState((Boolean) event.getData());
                break;
        }
    }

    /**
     * A count of 0 hides the badge; any other count is formatted by Tools.getDisplayCartNum before
     * the badge is shown.
     */
    public void updateCartNum(int cartNum) {
        if (cartNum == 0) {
            binding.toolbar.cartBadge.setVisibility(View.GONE);
        } else {
            binding.toolbar.cartBadge.setText(Tools.getDisplayCartNum(cartNum));
            binding.toolbar.cartBadge.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        initHeaderListeners();
        sortParam = SortByParam.DEFAULT;
        Intent intent = getIntent();
        categoryId = intent.getIntExtra("id",0);
        title = intent.getStringExtra("title");
        // Without a title the page shows the load-fail view and returns here, so the adapter,
        // header, sort sheet and retry listener are never set up.
        if (TextUtils.isEmpty(title)) {
            binding.statusView.setVisibility(View.VISIBLE);
            binding.statusView.showLoadFailView();
            return;
        }
        adapter = new ProductListAdapter(this);
        // The title text picks the list: the new-arrivals string selects the secondary source and
        // listType 2, the best-sellers string the primary source and listType 1.
        if(title.equals(getResources().getString(R.string.new_arrivals_list_title)) ){
            listType = 2;
            adapter.setDataList(viewModel.getSecondarySource());
        }else if(title.equals( getResources().getString(R.string.best_sellers_title))){
            listType = 1;
            adapter.setDataList(viewModel.getPrimarySource());
        }
        // 分页加载
        adapter.setOnLoadMoreListener(this::loadNextPage);
        adapter.configLoadMore(true, 4);

        // Built only after title is read so the header can copy it, then added as the adapter's
        // header row above the grid.
        headView = new PolymerizationHeadView(this,this);
        adapter.addHeaderView(headView);
        binding.recyclerView.addItemDecoration(new ProductGridSpacingDecoration(this));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.refreshLayout();

        Tools.initListTopView(this, binding.recyclerView, null, binding.backTopButton);

        // The drawer is locked closed and the sort sheet's filter part is hidden, so filtering
        // only goes through the toolbar button.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        binding.sortByView.showFilterView(false);
        List<SortByParam> sortByList = Arrays.asList(SortByParam.values());
        binding.sortByView.setSortByList(sortByList);
        // Choosing a sort restarts from page 1 with the new request name; OnFilterClick does
        // nothing.
        binding.sortByView.setOnSortByFilterSubmitListener(new BottomSortByView.OnSortByFilterSubmitListener() {
            @Override
            public void OnSortBySubmit(SortByParam sortByParam) {
                sortParam = sortByParam;
                pageIndex = 1;
                requestProducts();
            }

            @Override
            public void OnFilterClick() {

            }
        });

        binding.statusView.setOnErrorButtonClickListener(this::onRetryClick);

        setCartButtonState(RequestRegistry.INSTANCE.getProfileRepository().isPrimesActive());
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        viewModel.getBannerState().observe(this, this::onBannerStateChanged);
        viewModel.getListState().observe(this, this::onListStateChanged);
        viewModel.getSecondaryListState().observe(this, this::onSecondaryListStateChanged);
        viewModel.getResultCount().observe(this, this::updateResultCount);
        viewModel.getPageCount().observe(this, this::updatePageCount);
        viewModel.getEmptyState().observe(this, this::showEmptyState);
        viewModel.getLoadFailState().observe(this, this::showLoadFailure);

    }

    private void showEmptyState(Boolean emptyFlag) {
        // Null counts as no signal. Writing false back means the last value, when LiveData
        // delivers it again to an observer, does not show the empty view a second time.
        if (emptyFlag != null && emptyFlag) {
            binding.sortByView.setVisibility(View.GONE);
            binding.statusView.setVisibility(View.VISIBLE);
            binding.statusView.showEmptyView(false);
            // Reset to false
            viewModel.getEmptyState().setValue(false);
        }
    }

    private void showLoadFailure(Boolean failFlag) {
        if (failFlag != null && failFlag) {
            // A failure replaces the screen only while no products are loaded; when products are
            // already shown the list stays and only the flag is reset.
            if (viewModel.getProducts() == null || viewModel.getProducts().isEmpty()) {
                binding.statusView.setVisibility(View.VISIBLE);
                binding.statusView.showLoadFailView();
            }
            // Reset to false
            viewModel.getLoadFailState().setValue(false);
        }
    }

    /**
     * Unboxes the Integer, so the view model must post a non-null count.
     */
    private void updatePageCount(Integer pageCount) {
        this.pageCount = pageCount;
    }

    private void updateResultCount(Integer resultCount) {
        // Counts of 0 or less leave the label as it is; a positive count fills the
        // polymerization_results format with the value read back from getResultCount.
        if (resultCount > 0) {
            headView.getTv_result_num().setVisibility(View.VISIBLE);
            headView.getTv_result_num().setText(String.format(getResources().getString(R.string.polymerization_results), String.valueOf(viewModel.getResultCount().getValue())));
        }
    }

    /**
     * State -20 shows the loading footer; 21 sets loadMoreFailed and shows the fail footer; 20
     * refreshes rows, then shows the load-more footer; 10 shows the sort bar and header labels,
     * hides the status view and clears loadMoreFailed. Null and other codes are ignored.
     */
    private void onListStateChanged(Integer state) {
        if (state == null) {
            return;
        }
        switch (state) {
            case -20:
                adapter.showLoadingFooter();
                break;
            case 21:
                loadMoreFailed = true;
                adapter.showLoadFailFooter();
                adapter.notifyDataSetChanged();
                break;
            case 20:
                adapter.notifyDataSetChanged();
                adapter.showLoadMoreFooter();
                break;
            case 10:
                if (binding.sortByView.getVisibility() == View.GONE) {
                    binding.sortByView.setVisibility(View.VISIBLE);
                }
                binding.statusView.setVisibility(View.GONE);
                headView.tv_category_title.setVisibility(View.VISIBLE);
                headView.tv_result_num.setVisibility(View.VISIBLE);
                loadMoreFailed = false;
                adapter.refreshHeader();
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Same handling as onListStateChanged for the secondary list, except that state 20 switches
     * the footer before refreshing the rows.
     */
    private void onSecondaryListStateChanged(Integer state) {
        if (state == null) {
            return;
        }
        switch (state) {
            case -20:
                adapter.showLoadingFooter();
                break;
            case 21:
                loadMoreFailed = true;
                adapter.showLoadFailFooter();
                adapter.notifyDataSetChanged();
                break;
            case 20:
                adapter.showLoadMoreFooter();
                adapter.notifyDataSetChanged();
                break;
            case 10:
                if (binding.sortByView.getVisibility() == View.GONE) {
                    binding.sortByView.setVisibility(View.VISIBLE);
                }
                binding.statusView.setVisibility(View.GONE);
                headView.tv_category_title.setVisibility(View.VISIBLE);
                headView.tv_result_num.setVisibility(View.VISIBLE);
                loadMoreFailed = false;
                adapter.refreshHeader();
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * State 10 hands the view model's promotions to the header, shows the banner and refreshes the
     * header row; -10 hides the banner. Null and other codes are ignored.
     */
    private void onBannerStateChanged(Integer state) {
        if (state == null) {
            return;
        }
        switch (state) {
            case 10:
                binding.statusView.setVisibility(View.GONE);
                headView.setPromotionList(viewModel.getPromotions());
                headView.showBanner();
                adapter.refreshHeader();
                break;
            case -10:
                headView.hideBanner();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only while the sort picker is open; otherwise the base class
        // handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.sortByView.getRl_picker_group().getVisibility() == View.VISIBLE) {
            binding.sortByView.closeSortView();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on resume keeps the badge count current after returning from another screen,
        // even if no bus event arrived.
        updateCartNum(RequestRegistry.INSTANCE.getCartRepository().getTotalQty());
    }

    @Override
    public void initData() {
        // 设置参数
        if (categoryId != 0) {
            // An id of 0 is treated as no category and is not selected.
            viewModel.selectCategory(categoryId);
        }
        // Reset here as well because retry reaches the first load through initData.
        pageIndex = 1;
        // 请求服务获取产品列表
        if(listType == 2){
            // The first load passes the sort name that sortParam currently holds.
            viewModel.loadSecondaryProducts(categoryId, 1, sortParam.getRequestName());
        } else {
            viewModel.loadProducts(categoryId, 1, sortParam.getRequestName());
        }
    }
}
