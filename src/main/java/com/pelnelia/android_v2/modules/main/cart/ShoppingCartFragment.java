/*
 * Shows the shopping cart screen as a two-column RecyclerView grid, fed by ShoppingCartViewModel
 * and by the cart LiveData held in MemoryCache, with a checkout bar and loading, failure and empty
 * states around it. initData, the observers and the click handlers all use cartAdapter,
 * layoutManager and divider, and these are null until initView has run. Every reload goes through
 * the view model's loadCart, and loadCart here skips the request when the user is not logged in.
 * The results return as LiveData that update the adapter and views. Checkout has two steps: the
 * button asks the view model to check out, and navigation happens only once the order, checkout
 * flag and agreement LiveData all hold their required values.
 */
package com.pelnelia.android_v2.modules.main.cart;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.GlobalFreebiesInfo;
import com.pelnelia.android_v2.model.NoticeInfo;
import com.pelnelia.android_v2.model.Order;
import com.pelnelia.android_v2.model.WishListData;
import com.pelnelia.android_v2.modules.main.MainActivity;
import com.pelnelia.android_v2.modules.share.base.mvvm.BaseMVVMFragmentNew;
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil;
import com.pelnelia.android_v2.modules.share.util.BarUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.navigation.IntentNavigator;
import shared.lib.app.core.main.cart.ShoppingCartAdapter;
import shared.lib.app.core.main.cart.ShoppingCartViewModel;
import shared.lib.app.core.data.MemoryCache;
import app.api.facade.RequestRegistry;
import event.BusEvent;
import shared.lib.ui.databinding.FragmentShoppingCartBinding;

public class ShoppingCartFragment extends BaseMVVMFragmentNew<ShoppingCartViewModel, FragmentShoppingCartBinding> {

    /**
     * Lets onResume skip its reload on the first resume only; every later resume while the
     * fragment is visible reloads the cart.
     */
    public boolean firstResume = true;
    public GridLayoutManager layoutManager;
    /**
     * Pixel sizes converted in initView from 10, 1, 4 and 2.5 dp, and read by the item decoration
     * for the gaps between rows and between grid columns.
     */
    public int itemSpacing, dividerSpacing, sectionSpacing, gridSpacing;

    public ShoppingCartAdapter cartAdapter;
    /**
     * Footer spacer set on the adapter; updateEmptyState sets its height from the host activity
     * and from whether the cart has items.
     */
    public View divider;

    @Override
    public boolean shouldUseSwipeRefresh() {
        return true;
    }

    @Override
    public boolean shouldShowTitleBar() {
        return true;
    }

    @Override
    public FragmentShoppingCartBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentShoppingCartBinding.inflate(inflater, container, false);
    }

    @Override
    public ShoppingCartViewModel createViewModel() {
        return new ViewModelProvider(this).get(ShoppingCartViewModel.class);
    }

    /**
     * Events with code 61 or 200 show the loading view before reloading both cart and
     * recommendations. Any other code is ignored.
     */
    @Override
    public void onEvent(BusEvent event) {
        // 收到对应事件时，重新请求购物车数据
        if (event.getCode() == 61 || event.getCode() == 200) {
            viewModel.getLoading().setValue(true);
            loadCart(false);
        }
    }

    @Override
    public SwipeRefreshLayout createRefreshLayout() {
        return binding.swipeRefreshLayout;
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // Detaches loadingObserver and tipObserver from these two LiveData, so updateLoadingState
        // and showErrorTip, attached just below, are their only handlers in this fragment.
        viewModel.getLoading().removeObserver(loadingObserver);
        viewModel.getTipMessage().removeObserver(tipObserver);

        viewModel.getLoading().observe(this, this::updateLoadingState);

        viewModel.getTipMessage().observe(this, this::showErrorTip);

        viewModel.getWishList().observe(this, this::showWishList);

        viewModel.getOrder().observe(this, this::onOrderChanged);
        viewModel.getCheckoutFlag().observe(this, this::onCheckoutFlagChanged);
        viewModel.getAgreementChecked().observe(this, this::onAgreementChanged);

        viewModel.getFreebies().observe(this, this::showFreebies);
        viewModel.getNotice().observe(this, this::showNotice);

        viewModel.getCartStatus().observe(this, this::handleCartStatus);
        viewModel.getLoadFailed().observe(this, this::updateLoadFailView);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Inside MainActivity the title bar is pushed down by the status bar height, and the
        // content is padded at the bottom by the bottom navigation height.
        if (getActivity() instanceof MainActivity) {
            binding.titleBar.setPadding(0, BarUtils.Companion.getStatusBarHeight(), 0, 0);
        }

        Bundle bundle = getArguments();
        // The close button shows only when the arguments carry is_activity set to true. A missing
        // bundle, a missing key or false all hide it.
        if (bundle != null && bundle.containsKey("is_activity") && bundle.getBoolean("is_activity")) {
            binding.btnClose.setVisibility(View.VISIBLE);
        } else {
            binding.btnClose.setVisibility(View.GONE);
        }

        if (getContext() instanceof MainActivity) {
            binding.contentLayout.setPadding(0, 0, 0, (int) getContext().getResources().getDimension(R.dimen.height_bottom_nav));
        } else {
            binding.contentLayout.setPadding(0, 0, 0, 0);
        }

        // The divider gets layout params up front because updateEmptyState reads and changes
        // getLayoutParams().height directly. It stays 1 px until then.
        divider = new View(getContext());
        divider.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        cartAdapter = new ShoppingCartAdapter(getContext(), viewModel);
        cartAdapter.setFooterView(divider);

        int columnCount = 2;
        layoutManager = new GridLayoutManager(getContext(), columnCount, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return cartAdapter.getItemViewType(position) == 9 ?
                        1 : layoutManager.getSpanCount();
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(cartAdapter);

        itemSpacing = Tools.dp2px(getContext(), 10f);
        dividerSpacing = Tools.dp2px(getContext(), 1f);
        sectionSpacing = Tools.dp2px(getContext(), 4f);
        gridSpacing = Tools.dp2px(getContext(), 2.5f);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // getChildAdapterPosition can return NO_POSITION (-1) for a view being removed,
                // and isValidPosition decides whether any offsets are applied at all.
                int position = parent.getChildAdapterPosition(view);
                int nextPosition = position + 1;
                if ((cartAdapter.isValidPosition(position))) {
                    // 首个条目上方留出间隔
                    if (cartAdapter.getFirstItemPosition() == position && cartAdapter.getItemViewType(position) != 0) {
                        if (cartAdapter.getItemViewType(position) == 10) {
                            outRect.top = sectionSpacing;
                        } else {
                            outRect.top = itemSpacing;
                        }
                    }
                    switch (cartAdapter.getItemViewType(position)) {
                        case 3:
                            outRect.bottom = 0;
                            break;
                        case 4:
                        case 5:
                            // Example with 8 items: a type 4 or 5 row at 5, followed by a type 5
                            // row at 6, gets 1 dp because 6 < 7. A row at 6 followed by a type 5
                            // row at 7 gets 10 dp because 7 is not below 7.
                            if (nextPosition < cartAdapter.getItemCount() - 1 && cartAdapter.getItemViewType(nextPosition) == 5) {
                                outRect.bottom = dividerSpacing; // 下一个条目紧接着时只留分割线间距
                            } else {
                                outRect.bottom = itemSpacing; // 下方留出间隔
                            }
                            break;
                        case 9:
                            // 双列网格条目，按所在列设置左右间距
                            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                            // An even span index is the left column: it gets 10 dp on its outer
                            // edge and 2.5 dp toward the middle. The right column mirrors this, so
                            // the inner edges add up to a 5 dp gutter.
                            if (layoutParams.getSpanIndex() % 2 == 0) {
                                outRect.left = itemSpacing;
                                outRect.right = gridSpacing;
                            } else {
                                outRect.right = itemSpacing;
                                outRect.left = gridSpacing;
                            }
                            // Integer division halves the row gap, so an itemSpacing of 25 px
                            // becomes 12 px below each grid cell.
                            outRect.bottom = itemSpacing / 2;

                            break;
                        default:
                            // 下方留出间隔
                            outRect.bottom = itemSpacing;
                            break;
                    }
                }
            }
        });

        Tools.initListTopView(getContext(), binding.recyclerView, null, binding.backTopView);
        // The action layout and checkout bar start hidden until onCartLoaded sees a cart with
        // items.
        updateEmptyState(false);

        binding.loadStateView.setOnErrorButtonClickListener(this::onRetryClicked);

        cartAdapter.setLoadMoreEnabled(true, 4);
        cartAdapter.setOnLoadMoreListener(this::loadMoreCart);

        binding.btnClose.setOnClickListener(this::onCloseClicked);

        binding.btnCheckout.setOnClickListener(this::onCheckoutClicked);

        // The cart data shared through MemoryCache is observed with this fragment as owner, so
        // updates from any loader reach onCartLoaded while the fragment is active.
        MemoryCache.getCartManager().getCartData().observe(this, this::onCartLoaded);
    }

    @Override
    public void initData() {
        // Clears any earlier failure view and shows loading before the first full request.
        // loadCart switches loading off again when the user is not logged in.
        viewModel.getLoadFailed().setValue(false);
        viewModel.getLoading().setValue(true);
        loadCart(false);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Pull-to-refresh passes true to reload the cart part only. The spinner stops in
        // updateLoadingState once loading turns false.
        loadCart(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the cart is reloaded through the view model with
        // both flags false. Within MainActivity the status bar is also recoloured.
        if (!hidden) {
            viewModel.loadCart(false, false);
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                BarUtils.Companion.setStatusBarColorWithHolderViewRes(getActivity(), R.color.colorPrimary);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) firstResume = false;
        else if (!isHidden()) {
            viewModel.loadCart(false, false);
        }
    }

    private void onCartLoaded(Cart cart) {
        if (cart == null) {
            return;
        }
        viewModel.getNotice().setValue(cart.getNotice());
        cartAdapter.setCart(cart);

        boolean hasItem = !(cart.getCartItems().isEmpty());
        boolean lastEmpty = viewModel.isCartEmpty();
        // lastEmpty equals hasItem only when the cart changes state: it was empty and now has
        // items, or it had items and is now empty. In either case the list jumps back to the top;
        // a cart that stays empty or stays filled keeps its scroll position.
        if (lastEmpty == hasItem) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        }

        updateEmptyState(hasItem);
        // Stored after the comparison above, so the next update compares against this result.
        viewModel.setCartEmpty(!hasItem);
    }

    private void onCheckoutClicked(View view) {
        if (!RequestRegistry.INSTANCE.getProfileRepository().isLoggedIn()) {
            // A user who is not logged in gets a login dialog instead of a checkout request.
            new IntentNavigator(getContext()).showLoginRequiredDialog(getContext().getString(R.string.err_login));
            return;
        }
        // Only starts the request. Navigation happens later in startCheckout, when the order and
        // flags arrive.
        viewModel.checkout();
    }

    private void onCloseClicked(View view) {
        // Casts the context to Activity and finishes it; the button is visible only when
        // is_activity was set.
        Activity activity = (Activity) getContext();
        activity.finish();
    }

    /**
     * 加载失败，重试
     */
    private void onRetryClicked(View view) {
        // 加载失败，重试
        binding.loadStateView.showLoadingView();
        loadCart(true);
    }

    private void loadMoreCart() {
        // Load more refreshes the adapter only when the cart has items. It then requests
        // recommendations unless a request is already running, passing whether the recommendation
        // list is still empty.
        if (!viewModel.isCartEmpty()) {
            cartAdapter.refresh();
        }
        if (!viewModel.isRecommendLoading())
            viewModel.loadRecommend(viewModel.getRecommendList().isEmpty());
    }

    /**
     * 请求购物车数据
     */
    public void loadCart(boolean isLoadCartOnly) {
        // 若未登录则直接跳过
        if (!RequestRegistry.INSTANCE.getProfileRepository().isLoggedIn()) {
            viewModel.getLoading().setValue(false);
            return;
        }

        // The cart request and a recommendation request with true are started together.
        viewModel.loadCart(isLoadCartOnly, true);
        viewModel.loadRecommend(true);
    }

    public final void updateEmptyState(boolean hasItem) {
        // 有商品时显示
        binding.cartActionLayout.setVisibility(hasItem ? View.VISIBLE : View.GONE);
        binding.checkoutBar.setVisibility(hasItem ? View.VISIBLE : View.GONE);

        // 把整个内容区域撑满， 设置最后一个条目的高度
        int dividerHeight = 1;
        if (getContext() instanceof MainActivity) {
            dividerHeight += (int) getResources().getDimension(R.dimen.height_bottom_nav);
        }
        if (hasItem) {
            dividerHeight = (int) (dividerHeight + getResources().getDimension(R.dimen.height_shopping_bottom));
        }
        // The height is changed in place on the existing params, so requestLayout is needed for it
        // to take effect.
        divider.getLayoutParams().height = dividerHeight;
        divider.requestLayout();
    }

    private void showErrorTip(String message) {
        if (message == null) {
            return;
        }
        AlertDialogUtil.tipDialog(
                getContext(),
                getString(R.string.title_dialog_default),
                message,
                null);
        // The message is cleared because LiveData redelivers its last value to an observer that
        // becomes active again. With null stored, the null check above skips it and the same
        // dialog is not shown twice.
        viewModel.getTipMessage().setValue(null);
    }

    private void showWishList(WishListData products) {
        if (products == null) {
            return;
        }
        cartAdapter.setWishList(products);
    }

    private void handleCartStatus(Integer cartStatus) {
        // -20 and -10 end a load-more round and release the updating flag. 10 and 20 hand the
        // latest recommendations to the adapter before refreshing it. 21 starts the adapter's
        // load-more state. Other values are ignored.
        switch (cartStatus) {
            case -20:
            case -10:
                cartAdapter.finishLoadMore();
                viewModel.setCartUpdating(false);
                break;
            case 10:
            case 20:
                cartAdapter.setRecommendList(viewModel.getRecommendList());
                cartAdapter.refresh();
                viewModel.setCartUpdating(false);
                break;
            case 21:
                cartAdapter.startLoadMore();
                break;
        }
    }

    private void updateLoadFailView(Boolean isReload) {
        if (isReload == null) {
            return;
        }
        // true shows the failure view, whose error button runs onRetryClicked; false hides the
        // whole state view.
        if (isReload) {
            binding.loadStateView.setVisibility(View.VISIBLE);
            binding.loadStateView.showLoadFailView();
        } else {
            binding.loadStateView.setVisibility(View.GONE);
        }
    }

    private void updateLoadingState(Boolean isLoading) {
        if (isLoading == null) {
            return;
        }
        if (isLoading) {
            binding.loadingView.setVisibility(View.VISIBLE);
        } else {
            binding.loadingView.setVisibility(View.GONE);
            // Switching loading off also stops the pull-to-refresh spinner, so the spinner stays
            // until loading is set to false.
            refreshLayout.setRefreshing(false);
        }
    }

    private void showNotice(NoticeInfo notices) {
        cartAdapter.setNotice(notices);
    }

    private void showFreebies(GlobalFreebiesInfo freebies) {
        // A missing freebies object and an empty freebie list both clear the freebies section.
        if (freebies == null || freebies.getDatumList().isEmpty()) {
            cartAdapter.setFreebies(false, null);
        } else
            cartAdapter.setFreebies(true, freebies);
    }

    private void onCheckoutFlagChanged(Boolean flag) {
        if (flag == null) {
            return;
        }
        // The order, checkout flag and agreement each retry startCheckout when they change, so
        // whichever value arrives last triggers navigation.
        startCheckout();
    }

    private void onOrderChanged(Order order) {
        if (order == null) {
            return;
        }
        startCheckout();
    }

    private void onAgreementChanged(Boolean flag) {
        if (flag == null) {
            return;
        }
        startCheckout();
    }

    public final void startCheckout() {
        Order order = viewModel.getOrder().getValue();
        Boolean flag = viewModel.getCheckoutFlag().getValue();
        Boolean isSelected = viewModel.getAgreementChecked().getValue();
        // Navigates only when an order exists and both flags are true. For example, an order with
        // the agreement still false does nothing until onAgreementChanged sees it become true.
        // Loading is switched off before the checkout screen opens.
        if (order != null && flag != null && flag && isSelected != null && isSelected) {
            viewModel.getLoading().setValue(false);
            new IntentNavigator(getContext()).openOrderCheckout(order);
        }
    }
}
