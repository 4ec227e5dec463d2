/*
 * Shows a two-column product grid drawn from one of four product sources, chosen by the integer
 * "entrance" intent extra, with a sort header, a bottom sort picker and paged loading. Every
 * request goes through loadProducts, which asks the view model for the current page with the
 * chosen sort. The view model reports back through a list-state LiveData and a total-page
 * LiveData, and onListStateChanged turns each state into adapter calls. The page, totalPages and
 * loadMoreFailed fields are shared by the initial load, swipe refresh, sort submit and the
 * adapter's load-more callback. loadProducts depends on the loading dialog, entrance and
 * sortByParam that initView sets up.
 */
package com.pelnelia.android_v2.modules.product.list.column_detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.base.mvvm.BaseMVVMActivityNew;
import com.pelnelia.android_v2.modules.share.ui.customview.BottomSortByView;
import com.pelnelia.android_v2.modules.share.ui.customview.SortByParam;
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil;
import com.pelnelia.android_v2.modules.share.util.BarUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.navigation.IntentNavigator;
import base.shop.app.modules.product.list.column.ColumnDetailListViewModel;
import app.api.facade.RequestRegistry;
import base.shop.app.modules.share.adapter.product.ProductListAdapter;
import event.BusEvent;
import base.shop.app.modules.share.widget.dialog.LoadingDialog;
import base.shop.app.modules.share.widget.decoration.ProductGridSpacingDecoration;
import base.shop.ui.databinding.ActivityColumnDetailListBinding;

import java.util.Arrays;
import java.util.List;

public class ColumnDetailListActivity
    extends BaseMVVMActivityNew<ColumnDetailListViewModel, ActivityColumnDetailListBinding>
{
    //filters
    public int entrance;

    public SortByParam sortByParam;

    //ui
    public RelativeLayout headerView;
    /**
     * One-based page to request next; initial load, refresh and sort submit all reset it to 1.
     */
    public int page = 1;
    /**
     * Filled from the view model's total-page LiveData; loadNextPage never moves page past this
     * value.
     */
    public int totalPages = 1;
    public ProductListAdapter productListAdapter;
    /**
     * Set when the view model reports state -20, so the next load-more request asks for the same
     * page again instead of advancing.
     */
    private boolean loadMoreFailed = false;


    @Override
    public ActivityColumnDetailListBinding createBinding()
    {
        return ActivityColumnDetailListBinding.inflate(getLayoutInflater());
    }

    @Override
    public ColumnDetailListViewModel createViewModel()
    {
        return new ViewModelProvider(this).get(ColumnDetailListViewModel.class);
    }

    @Override
    public boolean isSwipeEnabled()
    {
        return true;
    }

    @Override
    public void onRefresh()
    {
        super.onRefresh();
        // Refresh restarts from the first page and passes false, so the loading dialog is not
        // shown.
        page = 1;
        loadProducts(false);
    }

    @Override
    public SwipeRefreshLayout createRefreshLayout()
    {
        return binding.swipeRefreshLayout;
    }

    @Override
    public void showLoading()
    {

    }

    @Override
    public void eventArriving(BusEvent eventMessage)
    {
        switch (eventMessage.getCode())
        {

            // Code 41 carries a Boolean that restyles the cart badge; code 110 rereads the cart
            // quantity into the badge.
            case 41:
                Boolean ifHighlight = (Boolean) eventMessage.getData();
                updateSortButtonStyle(ifHighlight);
                break;
            case 110:
                updateCartBadge(RequestRegistry.INSTANCE.getCartRepository().getTotalQty());
                break;

        }
    }

    @Override
    public void initView()
    {
        //tool bar
        BarUtils.Companion.setStatusBarColorRes(this, R.color.color_FAFAFA);
        initToolbar();

        // loadProducts calls loadingDialog.isShowing() without a null check, so the dialog has to
        // exist before the first load.
        if (null == loadingDialog)
        {
            loadingDialog = new LoadingDialog(this);
        }
        sortByParam = SortByParam.DEFAULT;
        // With no extra the source falls back to 10, which loadProducts sends to
        // loadPopularProducts.
        entrance = getIntent().getIntExtra("entrance", 10);
        //adapter
        productListAdapter = new ProductListAdapter(this);
        // The adapter is handed the view model's product list once here; later list-state changes
        // only redraw it with notifyDataSetChanged.
        productListAdapter.setData(viewModel.getProducts());
        productListAdapter.enableLoadMore(true, 4);
        productListAdapter.setOnLoadMoreListener(this::loadNextPage);
        //sort by filters bottom view
        binding.bottomSortByView.showFilterView(false);
        List<SortByParam> data = Arrays.asList(SortByParam.values());
        binding.bottomSortByView.setSortByList(data);
        binding.bottomSortByView.setOnSortByFilterSubmitListener(new BottomSortByView.OnSortByFilterSubmitListener() {
            @Override
            public void OnSortBySubmit(SortByParam sortByParam) {
                ColumnDetailListActivity.this.sortByParam = sortByParam;
                //restart from the first page
                page = 1;
                loadProducts(true);
            }

            @Override
            public void OnFilterClick() {
            }
        });

        // Must come after entrance is read and sortByParam is defaulted, because for entrance 10
        // it replaces the sort with NEW_ARRIVALS, and before addHeaderView, which needs the
        // headerView it creates.
        initSortByHeader();
        //add header
        productListAdapter.addHeaderView(headerView);

        //recycle view
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.addItemDecoration(new ProductGridSpacingDecoration(this));
        binding.recyclerView.setAdapter(productListAdapter);
        Tools.initListTopView(this, binding.recyclerView, null, binding.backToTopView);

        // The badge style starts from the profile's isPrimesActive flag; event 41 can change it
        // later.
        updateSortButtonStyle(RequestRegistry.INSTANCE.getProfileRepository().isPrimesActive());
    }

    @Override
    public void observeViewModel()
    {
        super.observeViewModel();
        viewModel.getListState().observe(this, this::onListStateChanged);
        viewModel.getTotalPages().observe(this, this::setTotalPages);
    }

    @Override
    public void initData()
    {
        page = 1;
        // The first load shows the loading dialog, unlike refresh.
        loadProducts(true);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        updateCartBadge(RequestRegistry.INSTANCE.getCartRepository().getTotalQty());
    }

    //////////////////////////  operations /////////////////////////////////

    private void onListStateChanged(Integer state)
    {
        // A null state is ignored, so the switch never unboxes null.
        if (state == null)
        {
            return;
        }

        // -20 flags the failure and shows the adapter's load-more failure; 20 redraws the list; 21
        // also ends load-more; 10 reveals the sort picker and header, hides the empty view and
        // calls finishFirstPage; any other value changes nothing.
        switch (state)
        {
            case -20:
                loadMoreFailed = true;
                productListAdapter.finishLoading();
                productListAdapter.loadMoreFail();
                break;
            case 20:
                loadMoreFailed = false;
                productListAdapter.finishLoading();
                productListAdapter.notifyDataSetChanged();
                break;
            case 21:
                loadMoreFailed = false;
                productListAdapter.finishLoading();
                productListAdapter.loadMoreEnd();
                productListAdapter.notifyDataSetChanged();
                break;
            case 10:
                if (binding.bottomSortByView.getVisibility() == View.GONE)
                {
                    binding.bottomSortByView.setVisibility(View.VISIBLE);
                }
                binding.emptyView.setVisibility(View.GONE);
                if (headerView.getVisibility() == View.GONE)
                {
                    headerView.setVisibility(View.VISIBLE);
                }
                loadMoreFailed = false;
                productListAdapter.finishFirstPage();
                productListAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


    private void setTotalPages(Integer totalPages)
    {
        this.totalPages = totalPages;
    }

    private void onBackClicked(View view)
    {
        finish();
    }

    private void onFilterClicked(View view)
    {
        new IntentNavigator(this).openFilter(null, false);
    }

    private void onCartClicked(View view)
    {

        new IntentNavigator(this).openCart();
    }

    /**
     * Advances only after a successful load and while pages remain; e.g. page 2 of 5 becomes 3,
     * but after a failure page stays 2 so the failed page is requested again, and at page 5 of 5
     * page 5 is requested again. The flag is cleared before loading, so one failure causes one
     * retry.
     */
    private void loadNextPage()
    {
        if (!loadMoreFailed && page < totalPages)
        {
            page = page + 1;
        }
        loadMoreFailed = false;
        loadProducts(false);
    }

    ////////////////////////////////////////////////////////////////
    public void initToolbar()
    {

        binding.toolbar.backButton.setOnClickListener(this::onBackClicked);

        binding.toolbar.filterBar.layout.setVisibility(View.VISIBLE);
        binding.toolbar.filterBar.button.setOnClickListener(this::onFilterClicked);

        //more options
        binding.toolbar.moreButton.setOnClickListener(AlertDialogUtil::showToolBarPopMenu);

        //shopping cart
        binding.toolbar.cartButton.setOnClickListener(this::onCartClicked);

    }

    /**
     * The dialog opens only when asked for and not already showing; entrance 10, 20, 30 and 40
     * each pick a different view model loader, and any other value sends no request.
     */
    public void loadProducts(boolean ifShowDialog)
    {
        if (!loadingDialog.isShowing() && ifShowDialog)
        {
            loadingDialog.show();
        }
        if (entrance == 10)
        {
            viewModel.loadPopularProducts(page, sortByParam.getRequestName());
        }else if(entrance == 20){
            viewModel.loadColumnProducts(page, sortByParam.getRequestName());
        }else if(entrance == 30){
            viewModel.loadCategoryProducts(page, sortByParam.getRequestName());
        }else if(entrance == 40){
            viewModel.loadHomeColumnProducts(page, sortByParam.getRequestName());
        }

    }

    /**
     * Builds the list header, with its title and subtitle chosen by entrance; with any other
     * entrance the texts are left as inflated.
     */
    public final void initSortByHeader()
    {
        //headerview
        headerView = (RelativeLayout) View.inflate(this, R.layout.view_column_detail_sortby_header, null);
        TextView titleTV = headerView.findViewById(R.id.title);
        TextView subTV = (AppCompatTextView) headerView.findViewById(R.id.sub_title);

        if (entrance == 10)
        {
            titleTV.setText(getString(R.string.product_list_title_weekly_popular));
            subTV.setText(getString(R.string.product_list_sub_title_50_product_on_this_list));
            sortByParam = SortByParam.NEW_ARRIVALS;
            binding.bottomSortByView.setSelectedItem(1);
        }
        else if (entrance == 20)
        {
            titleTV.setText(getString(R.string.product_list_title_all_column));
            subTV.setText(getString(R.string.product_list_sub_title_all_column));
        }
        else if (entrance == 30)
        {
            titleTV.setText(getString(R.string.product_list_title_top_categories));
            subTV.setText(getString(R.string.product_list_sub_title_top_categories));
        }
        else if (entrance == 40)
        {
            titleTV.setText(getString(R.string.sp_on_sale));
            subTV.setText(getString(R.string.sp_today_limited_offer));
        }

        // The header stays hidden until the view model reports state 10.
        headerView.setVisibility(View.GONE);

    }

    /**
     * Despite its name, this restyles the toolbar's cart badge: red background with white text
     * when true, cream background with dark text otherwise.
     */
    public final void updateSortButtonStyle(Boolean ifHighlight)
    {
        if (ifHighlight)
        {
            binding.toolbar.cartBadge.setBackgroundResource(R.drawable.background_shape_red);
            binding.toolbar.cartBadge.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
        }
        else
        {
            binding.toolbar.cartBadge.setBackgroundResource(R.drawable.background_shape_cream);
            binding.toolbar.cartBadge.setTextColor(ContextCompat.getColor(this, R.color.color_2C4049));
        }
    }


    /**
     * A count of 0 hides the badge, any other count shows it; the text always comes from
     * Tools.getDisplayCartNum.
     */
    public void updateCartBadge(int count)
    {

        if (count == 0)
        {
            binding.toolbar.cartBadge.setVisibility(View.GONE);
        }
        else
        {
            binding.toolbar.cartBadge.setVisibility(View.VISIBLE);
        }
        binding.toolbar.cartBadge.setText(Tools.getDisplayCartNum(count));
    }


}
