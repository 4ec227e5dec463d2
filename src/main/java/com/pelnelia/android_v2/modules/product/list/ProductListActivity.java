/*
 * Shows a category's products as a two-column grid under a header of promotion banners, on-sale
 * and new-arrival strips, with sort and filter controls. initView builds the adapter, header,
 * drawer and sort listeners, and initData fires the four view-model requests. The observers
 * registered in observeViewModel turn each LiveData state code into view changes. Paging state
 * (page, maxPage, loadMoreFailed) is shared between loadNextPage and the list-state handler. Every
 * sort, filter or retry sets page back to 1 before calling loadProducts, which sends the current
 * sort, brand id and selected filter values.
 */
package com.pelnelia.android_v2.modules.product.list;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.ProductCategoryData;
import com.pelnelia.android_v2.model.PropertyGroup;
import com.pelnelia.android_v2.modules.product.list.search.FilterDrawerView;
import com.pelnelia.android_v2.modules.share.base.mvvm.BaseMVVMActivityNew;
import com.pelnelia.android_v2.modules.share.ui.customview.BottomSortByView;
import com.pelnelia.android_v2.modules.share.ui.customview.SortByParam;
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.core.generated.databinding.ActivityProductListBinding;
import app.navigation.IntentNavigator;
import app.core.main.modules.product.viewmodel.ProductListViewModel;
import app.api.facade.RequestRegistry;
import app.core.main.modules.share.list.adapter.ProductListAdapter;
import app.core.main.modules.share.ui.decoration.ProductGridSpacingDecoration;
import event.BusEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductListActivity extends BaseMVVMActivityNew<ProductListViewModel, ActivityProductListBinding> {

    /**
     * Read from the "id" intent extra in initView, defaulting to 0; it is passed to every
     * view-model request and to the header view.
     */
    public Integer categoryId;
    /**
     * Brand id chosen in the filter drawer; null until the drawer submits, and sent as-is by
     * loadProducts.
     */
    public Integer filterId;
    /**
     * Page number for the next products request; starts at 1 and is reset to 1 by sort, filter and
     * retry.
     */
    public int page = 1;
    /**
     * Last page number, kept in step with the view model's max-page LiveData; loadNextPage only
     * advances page while it is below this value.
     */
    public int maxPage = 1;
    /**
     * Set when a further page fails, so the next load-more asks for the same page instead of
     * skipping it; cleared by a first-page load and at the start of every loadNextPage.
     */
    private boolean loadMoreFailed = false;
    /**
     * Values chosen in the filter drawer; the constructor makes it empty so initData can send it
     * before any filter is chosen.
     */
    public List<String> selectedFilters;
    public ProductListAdapter adapter;
    public SortByParam sortBy;
    public ProductListHeadView headView;
    /**
     * Category title from the "title" intent extra; the state handlers show the header title view
     * only when this is non-empty.
     */
    public String title = "";

    public ProductListActivity() {
        super();
        selectedFilters = new ArrayList<>();
    }

    private void setMaxPage(Integer maxPage) {
        this.maxPage = maxPage;
    }

    /**
     * Handles the empty event: on true it hides the sort bar and shows the state view without its
     * empty layout. It then writes false back, so the observer runs again with false, which does
     * nothing, and the same event is not acted on twice.
     */
    private void handleLoadingState(Boolean isLoading) {
        if (isLoading != null && isLoading) {
            binding.sortView.setVisibility(View.GONE);
            binding.stateView.setVisibility(View.VISIBLE);
            binding.stateView.showEmptyView(false);
            viewModel.getEmptyEvent().setValue(false);
        }
    }

    /**
     * Switches to the full-screen fail view only when the product list is null or empty, so a
     * failure while paging leaves the products already loaded on screen. The event is reset to
     * false in both cases.
     */
    private void handleLoadFailState(Boolean isLoadFailed) {
        if (isLoadFailed != null && isLoadFailed) {
            if (viewModel.getProductList() == null || viewModel.getProductList().isEmpty()) {
                binding.sortView.setVisibility(View.GONE);
                binding.stateView.setVisibility(View.VISIBLE);
                binding.stateView.showLoadFailView();
            }

            viewModel.getLoadFailEvent().setValue(false);
        }
    }

    /**
     * Runs when category data arrives: with at least one brand or property group the drawer
     * receives them; otherwise the sort bar's filter entry is hidden.
     */
    private void showCategoryFilters(ProductCategoryData categoryData){
        List<PropertyGroup> filters = buildFilterGroups(categoryData);
        if(filters.size() > 0){
            binding.filterDrawer.setPropertyGroups(filters);
        }else {
            binding.sortView.showFilterView(false);
        }
    }


    // 10: loaded, -10: failed
    private void handlePromotionState(Integer state) {
        if (state == null) {
            return;
        }
        switch (state) {
            case 10:
                binding.stateView.setVisibility(View.GONE);
                headView.setPromotionList(viewModel.getPromotionList());
                headView.showPromotions();
                break;
            case -10:
                // A failed promotions request hides only the banner container; the rest of the
                // header is unaffected.
                headView.fl_banner.setVisibility(View.GONE);
                break;
        }
    }

    private void handleOnSaleState(Integer state) {
        if (state == null) {
            return;
        }
        switch (state) {
            case 10:
                binding.stateView.setVisibility(View.GONE);
                // Each section handler repeats this title check, so the title row appears
                // whichever of the header or list responses arrives first.
                if (!TextUtils.isEmpty(title)) {
                    headView.tv_category_title.setVisibility(View.VISIBLE);
                }
                headView.setOnSaleList(viewModel.getOnSaleList());
                headView.showOnSales();
                break;
            case -10:
                headView.fl_on_sales_single_hor.setVisibility(View.GONE);
                break;
        }
    }

    private void handleNewArrivalState(Integer state) {
        if (state == null) {
            return;
        }
        switch (state) {
            case 10:
                binding.stateView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(title)) {
                    headView.tv_category_title.setVisibility(View.VISIBLE);
                }
                headView.setNewArrivalList(viewModel.getNewArrivalList());
                headView.showNewArrivals();
                break;
            case -10:
                headView.fl_news_arrivals_single_hor.setVisibility(View.GONE);
                break;
        }
    }

    // 10: first page loaded, -20 / 20 / 21: results of loading a further page
    private void handleListState(Integer state) {
        if (state == null) {
            return;
        }
        switch (state) {
            // -20 marks the failure so that loadNextPage requests the same page again.
            case -20:
                loadMoreFailed = true;
                adapter.loadMoreFail();
                break;
            // 20 means a further page was added to the shared list; refresh and let the adapter
            // accept more load-more calls.
            case 20:
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
                break;
            // 21 means the last page arrived; loadMoreEnd tells the adapter no more pages follow.
            case 21:
                adapter.loadMoreEnd();
                adapter.notifyDataSetChanged();
                break;
            // 10 is a fresh first page (initial load, sort, filter or retry): show the sort bar
            // and header labels, clear the failure flag and reset the adapter's load-more state so
            // paging starts over.
            case 10:
                if (binding.sortView.getVisibility() == View.GONE) {
                    binding.sortView.setVisibility(View.VISIBLE);
                }

                binding.stateView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(title)) {
                    headView.tv_category_title.setVisibility(View.VISIBLE);
                }
                headView.tv_result_num.setVisibility(View.VISIBLE);

                loadMoreFailed = false;
                adapter.resetLoadMore();
                adapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * The string is formatted with the LiveData's current value, which is the count passed in; a
     * count of 0 leaves the label as it was.
     */
    private void showResultCount(Integer countNumber) {
        if (countNumber > 0) {
            headView.getTv_result_num().setVisibility(View.VISIBLE);
            headView.getTv_result_num().setText(String.format(getResources().getString(R.string.result_num_hint), String.valueOf(viewModel.getResultCount().getValue())));
        }
    }


    @Override
    public ActivityProductListBinding createBinding() {
        return ActivityProductListBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    /**
     * No swipe-refresh layout is given to the base activity; reloading comes from sort, filter and
     * retry.
     */
    @Override
    public SwipeRefreshLayout createRefreshLayout() {
        return null;
    }

    @Override
    public ProductListViewModel createViewModel() {
        return new ViewModelProvider(this).get(ProductListViewModel.class);
    }

    /**
     * Each LiveData is observed with this activity as lifecycle owner, so updates arrive only
     * while it is at least started and observers are dropped on destroy.
     */
    @Override
    public void observeViewModel() {
        super.observeViewModel();

        viewModel.getPromotionState().observe(this, this::handlePromotionState);
        viewModel.getOnSaleState().observe(this, this::handleOnSaleState);
        viewModel.getNewArrivalState().observe(this, this::handleNewArrivalState);
        viewModel.getListState().observe(this, this::handleListState);

        viewModel.getResultCount().observe(this, this::showResultCount);
        viewModel.getMaxPage().observe(this, this::setMaxPage);
        viewModel.getEmptyEvent().observe(this, this::handleLoadingState);
        viewModel.getLoadFailEvent().observe(this, this::handleLoadFailState);
        viewModel.getCategoryData().observe(this, this::showCategoryFilters);
    }

    public String getCategoryTitle() {
        return title;
    }

    /**
     * The toolbar filter button opens a separate filter screen through the navigator, while the
     * sort bar's filter entry opens the in-page drawer.
     */
    public final void bindClickListeners() {
        binding.toolbar.backButton.setOnClickListener(this::onBackClick);
        binding.toolbar.filterLayout.filterBadge.setVisibility(View.VISIBLE);
        binding.toolbar.filterLayout.filterButton.setOnClickListener(this::onFilterClick);
        binding.toolbar.cartButton.setOnClickListener(this::onCartClick);
        binding.toolbar.menuButton.setOnClickListener(AlertDialogUtil::showToolBarPopMenu);
    }

    @Override
    public void initView() {
        bindClickListeners();
        // loadProducts dereferences sortBy, so it has to be set before any sort, filter or retry
        // can run.
        sortBy = SortByParam.DEFAULT;

        // With no "id" extra the category id becomes 0.
        categoryId = getIntent().getIntExtra("id", 0);
        if(getIntent().getStringExtra("title") != null){
            title = getIntent().getStringExtra("title");
        }

        // The adapter is handed the view model's product list, and the list-state handlers only
        // notify it of changes rather than passing new data.
        adapter = new ProductListAdapter(this);
        adapter.setDataList(viewModel.getProductList());
        // Load-more is automatic and routes to loadNextPage, which decides which page to request.
        adapter.setOnLoadMoreListener(this::loadNextPage);
        adapter.setAutoLoadMore(true, 4);

        // The header must be created after title is read, because its initViews copies the
        // activity's title into the title view.
        headView = new ProductListHeadView(this, this, categoryId);
        adapter.addHeaderView(headView);

        binding.recyclerView.addItemDecoration(new ProductGridSpacingDecoration(this));
        // Two columns; the header is added through the adapter rather than the layout manager.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.disableItemAnimations();

        Tools.initListTopView(this, binding.recyclerView, null, binding.listTopView);

        // Locked closed, the drawer cannot be swiped open; it opens only through openDrawer from
        // the sort bar's filter entry, and the drawer's own listener sees open and close events.
        binding.drawerLayout.addDrawerListener(binding.filterDrawer.drawerListener);
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Every SortByParam constant is offered in the sort bar, in declaration order.
        List<SortByParam> sortByParams = Arrays.asList(SortByParam.values());
        binding.sortView.setSortByList(sortByParams);
        binding.sortView.setOnSortByFilterSubmitListener(new BottomSortByView.OnSortByFilterSubmitListener() {
            @Override
            public void OnFilterClick() {
                binding.drawerLayout.openDrawer(GravityCompat.END);
            }

            @Override
            public void OnSortBySubmit(SortByParam sortByParam) {
                // A new sort restarts from page 1 with the current brand and filters kept.
                sortBy = sortByParam;
                page = 1;
                loadProducts();
            }
        });

        binding.filterDrawer.setFilterViewClickListener(new FilterDrawerView.FilterViewClickListener() {
            @Override
            public void onFilterChanged(List<String> selectedValues, Integer selectedBrand) {
                // The selection is replaced wholesale, paging restarts from page 1, and the drawer
                // closes after the request is sent.
                selectedFilters = selectedValues;
                filterId = selectedBrand;

                page = 1;
                loadProducts();
                binding.drawerLayout.closeDrawer(GravityCompat.END);
            }

            @Override
            public void onCloseRequested() {
                binding.drawerLayout.closeDrawer(GravityCompat.END);
            }
        });

        binding.stateView.setOnErrorButtonClickListener(this::onRetryClick);
        // Badge colours follow the current login state here; later changes arrive as bus event 41.
        updateCartButtonStyle(RequestRegistry.INSTANCE.getProfileRepository().isLoggedIn());
    }

    @Override
    public void eventArriving(BusEvent event) {
        // 41 carries a Boolean login state; 110 means the cart count in the cart repository has changed.
        switch (event.getCode()) {
            case 41:
                updateCartButtonStyle((Boolean) event.getData());
                break;

            case 110:
                updateCartBadge(RequestRegistry.INSTANCE.getCartRepository().getTotalQty());
                break;
        }
    }

    /**
     * The first load sends page 1 with no sort and no brand, only the still-empty filter list;
     * each header section resolves through its own state LiveData.
     */
    @Override
    public void initData() {
        viewModel.requestPromotions(categoryId);
        viewModel.requestOnSales(categoryId);
        viewModel.requestNewArrivals(categoryId);
        viewModel.requestProducts(categoryId, page, null, null, selectedFilters);
    }

    /**
     * While the full-screen state view is shown its own loading layout is used; otherwise the base
     * activity's loading indicator is shown.
     */
    @Override
    public void showLoading() {
        if(binding.stateView.getVisibility() == View.VISIBLE){
            binding.stateView.showLoadingView();
        }else {
            super.showLoading();
        }
    }

    private void onCartClick(View view) {
        new IntentNavigator(this).openCart();
    }

    /**
     * After a failure page is not incremented, so the same page is requested again. Example: with
     * maxPage 5 the request for page 3 fails and state -20 sets the flag; the next call keeps page
     * 3, clears the flag and reloads it. Without a failure, page 3 becomes 4.
     */
    private void loadNextPage() {
        if (!loadMoreFailed && page < maxPage) {
            page++;
        }
        loadMoreFailed = false;
        loadProducts();
    }

    /**
     * The toolbar back button first closes an open sort picker and only finishes the activity when
     * none is open.
     */
    private void onBackClick(View view) {
        if (binding.sortView.getRl_picker_group().getVisibility() == View.VISIBLE) {
            binding.sortView.closeSortView();
        } else {
            finish();
        }
    }

    private void onFilterClick(View view) {
        new IntentNavigator(this).openFilter(null, false);
    }

    /**
     * Retry reloads the header sections as well, and sends the current sort, brand and filters.
     */
    private void onRetryClick(View view) {
        page = 1;
        viewModel.requestPromotions(categoryId);
        viewModel.requestOnSales(categoryId);
        viewModel.requestNewArrivals(categoryId);
        loadProducts();
    }

    /**
     * Callers set page first; the brand id may be null and the filter list may be empty.
     */
    public void loadProducts() {
        viewModel.requestProducts(categoryId, page, sortBy.getRequestName(), filterId, selectedFilters);
    }

    /**
     * isAuth is unboxed, so a null value would throw; logged-in and logged-out states use
     * different badge backgrounds and text colours.
     */
    public final void updateCartButtonStyle(Boolean isAuth) {
        if (isAuth) {
            binding.toolbar.cartCountView.setBackgroundResource(R.drawable.bottom_fifth_bg_shape);
            binding.toolbar.cartCountView.setTextColor(ContextCompat.getColor(this, R.color.fifth_text_lightgrey_color));
        } else {
            binding.toolbar.cartCountView.setBackgroundResource(R.drawable.bottom_third_bg_shape);
            binding.toolbar.cartCountView.setTextColor(ContextCompat.getColor(this, R.color.third_badge));
        }
    }

    /**
     * Back precedence: with the sort picker open, an open end drawer closes first, otherwise the
     * picker closes. With the picker closed, only an open drawer consumes the key. Returning true
     * stops further back handling; every other case goes to the base handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (binding.sortView.getRl_picker_group().getVisibility() == View.VISIBLE){

                if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.END);

                } else {
                    binding.sortView.closeSortView();
                }
                return true;
            }else{

                if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.END);
                    return true;
                }
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshed on every resume, since the cart count may have changed while this screen was
        // in the background.
        updateCartBadge(RequestRegistry.INSTANCE.getCartRepository().getTotalQty());
    }

    /**
     * A count of 0 hides the badge; other counts are formatted by Tools.getDisplayCartNum before
     * being shown.
     */
    public void updateCartBadge(int cartCount) {
        if (cartCount == 0) {
            binding.toolbar.cartCountView.setVisibility(View.GONE);
        } else {
            binding.toolbar.cartCountView.setText(Tools.getDisplayCartNum(cartCount));
            binding.toolbar.cartCountView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts a synthetic "Brands" group with id 1 first, holding a new list of the brands, followed
     * by the category's own property groups. Example: 3 brands and 2 groups give 3 entries, the
     * first with count 3. No brands and no groups give an empty list, which makes
     * showCategoryFilters hide the filter entry.
     */
    public final List<PropertyGroup> buildFilterGroups(ProductCategoryData categoryData){
        List<PropertyGroup> result = new ArrayList<>();

        if(categoryData.getBrands() != null && categoryData.getBrands().size() > 0){
            PropertyGroup brandGroup = new PropertyGroup();
            brandGroup.setName("Brands");
            brandGroup.setCount(categoryData.getBrands().size());
            brandGroup.setId(1);
            brandGroup.setProperties(new ArrayList<>(categoryData.getBrands()));

            result.add(brandGroup);
        }

        if(categoryData.getPropertyGroups() != null && categoryData.getPropertyGroups().size() > 0){
            result.addAll(categoryData.getPropertyGroups());
        }

        return result;
    }

}
