/*
 * Lists purchased products the user can still review, in one of two modes chosen by the "id"
 * intent extra. With a non-zero order id it loads that one order and shows its items whose product
 * ids are not in the order's reviewed set; with zero it pages through reviewable products,
 * appending each page on load-more. The view model owns the review item list the adapter displays,
 * and the activity refills that list from two LiveData streams, order updates and event codes.
 * Pull-to-refresh and an activity result with request code 1 reload from the start of the current
 * mode.
 */
package com.pelnelia.android_v2.modules.product.detail.product_info.review.can_review;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.Customer;
import com.pelnelia.android_v2.model.Order;
import com.pelnelia.android_v2.model.OrderItem;
import com.pelnelia.android_v2.model.ReviewListItemData;
import com.pelnelia.android_v2.modules.share.base.mvvm.BaseMVVMActivityNew;
import com.pelnelia.android_v2.modules.share.util.BarUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;

import androidx.lifecycle.ViewModelProvider;

import app.api.facade.RequestRegistry;
import event.BusEvent;
import app.navigation.IntentNavigator;
import shop.app.core.feature.product.detail.review.write.list.ReviewListAdapter;
import shop.app.core.feature.product.detail.review.write.list.ReviewListViewModel;
import shop.app.ui.databinding.ActivityWriteReviewListBinding;

import java.util.ArrayList;
import java.util.List;

public class WriteReviewListActivity extends BaseMVVMActivityNew<ReviewListViewModel, ActivityWriteReviewListBinding> {

    /**
     * Zero, the default when the intent has no "id" extra, selects paged product mode; any other
     * value selects single-order mode.
     */
    public int orderId;

    public ReviewListAdapter reviewAdapter;
    /**
     * Last page shown; advanced only in handleReviewEvent when a next page arrives, and reset to 1
     * on every reload.
     */
    public int page = 1;


    @Override
    public ActivityWriteReviewListBinding createBinding() {
        return ActivityWriteReviewListBinding.inflate(getLayoutInflater());
    }

    @Override
    public ReviewListViewModel createViewModel() {
        return new ViewModelProvider(this).get(ReviewListViewModel.class);
    }

    @Override
    public void eventArriving(BusEvent event) {
        switch (event.getCode()) {
            // In order mode the product id carried by the event is added to the current order's
            // reviewed set, and nothing is redrawn here, so the item is left out only when the
            // list is next built from an order; in product mode the list reloads from page 1.
            case 160:
                if (orderId != 0) {
                    // Skipped while no order has loaded yet.
                    if (viewModel.getOrder().getValue() != null)
                        viewModel.getOrder().getValue().getReviewedProducts().add((Integer) event.getData());//将评论过的商品ID添加到订单的已评论集合
                } else {
                    page = 1;
                    viewModel.loadProducts(1);
                }
                break;
        }
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public SwipeRefreshLayout createRefreshLayout() {
        return binding.swipeRefreshLayout;
    }

    @Override
    public void initView() {
        BarUtils.Companion.setStatusBarColorRes(this, R.color.bg);
        // onLoadMore, onRefresh, eventArriving and onActivityResult all branch on this value.
        orderId = getIntent().getIntExtra("id", 0);

        // The adapter is given the view model's review item list; the handlers below refill that
        // same list in place and then call notifyDataSetChanged rather than handing over a new
        // list.
        reviewAdapter = new ReviewListAdapter(this, viewModel.getReviewItems(), this);
        View view = View.inflate(this, R.layout.header_view, null);
        // Tapping the header opens the signed-in customer's own reviews.
        view.setOnClickListener(this::onReviewerClick);

        reviewAdapter.addHeaderView(view);
        reviewAdapter.enableLoadMore(true, 4);
        // Load-more requests are acted on only in product mode; see onLoadMore.
        reviewAdapter.setOnLoadMoreListener(this::onLoadMore);


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(reviewAdapter);
        Tools.initListTopView(this, binding.recyclerView, null, binding.topButton);
        binding.backButton.setOnClickListener(this::onBackClick);
    }

    @Override
    public void initData() {
        // Shows the refresh spinner, when the base class supplies a refresh layout, while the
        // first load runs.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
        onRefresh();
    }

    //点击头部进入当前用户的页面
    private void onReviewerClick(View view) {
        Customer customer = RequestRegistry.INSTANCE.getProfileRepository().getCurrentCustomer();
        // Does nothing when no customer is signed in or the customer has no id.
        if (customer != null && customer.getCustomerId() != null) {
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(customer.getFirstName())) {
                stringBuilder.append(customer.getFirstName());
                stringBuilder.append(" ");
            }
            if (!TextUtils.isEmpty(customer.getLastName())) {
                stringBuilder.append(customer.getLastName());
            }
            new IntentNavigator(this).openCustomerReviews(customer.getCustomerId(), null);
        }
    }

    //加载更多
    private void onLoadMore() {
        if (orderId == 0) {
            // The page is incremented only once the next page arrives, so a failed load is
            // requested again on retry.
            viewModel.loadProducts(page + 1);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        if (orderId != 0) {
            viewModel.loadOrder(orderId);
        } else {
            page = 1;
            viewModel.loadProducts(1);
        }
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // Order emissions rebuild the whole list, while event codes drive the paged product flow
        // and its load-more footer.
        viewModel.getOrder().observe(this, this::refreshReviewList);
        viewModel.getEventCode().observe(this, this::handleReviewEvent);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void showLoading() {

    }

    //更新列表
    private void refreshReviewList(Order order) {
        // A null order leaves the current list as it is.
        if (order == null)
            return;
        // Refilled in place because the adapter was given this list object in initView.
        viewModel.getReviewItems().clear();
        viewModel.getReviewItems().addAll(buildReviewItems(order));
        reviewAdapter.notifyDataSetChanged();
    }

    /**
     * Builds rows only for order items not yet reviewed and marks the reviewed ones on the order
     * item itself; a null item list gives an empty result.
     */
    public final List<ReviewListItemData> buildReviewItems(Order order) {
        List<OrderItem> orderItems = order.getOrderItems();
        List<ReviewListItemData> list = new ArrayList<>();
        if (orderItems == null) {
            return list;
        }
        List<Integer> reviewedProducts = order.getReviewedProducts();
        for (int i = 0; i < orderItems.size(); i++) {
            OrderItem orderItem = orderItems.get(i);
            // The reviewed set is used without a null check, so it must be non-null whenever items
            // exist; items for products 5 and 7 with reviewed set [7] give one row, for product 5,
            // and flag item 7 as reviewed.
            if (reviewedProducts.contains(orderItem.getProductId())) {
                orderItem.setReview(true);
            } else {
                list.add(toReviewItem(orderItem));
            }
        }
        return list;
    }

    private void handleReviewEvent(Integer integer) {
        if (integer == null)
            return;
        // Code 10 replaces the list with the first page and resets load-more, 20 advances page and
        // appends the next page, 21 closes the current load and stops further load-more, and -20
        // marks the load as failed without touching page.
        switch (integer) {
            case 10:
                viewModel.getReviewItems().clear();
                viewModel.getReviewItems().addAll(convertItems(viewModel.getOrderItems()));
                reviewAdapter.resetLoadMore();
                reviewAdapter.notifyDataSetChanged();
                break;

            case 20:
                page++;
                viewModel.getReviewItems().addAll(convertItems(viewModel.getOrderItems()));
                reviewAdapter.finishLoadMore();
                reviewAdapter.notifyDataSetChanged();
                break;

            case 21:
                reviewAdapter.finishLoadMore();
                reviewAdapter.endLoadMore();
                reviewAdapter.notifyDataSetChanged();
                break;

            case -20:
                reviewAdapter.failLoadMore();
                reviewAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Converts every order item with no reviewed filter, unlike buildReviewItems; used for the
     * pages the view model returns.
     */
    public final List<ReviewListItemData> convertItems(List<OrderItem> orderItems) {
        List<ReviewListItemData> list = new ArrayList<>();
        for (int i = 0; i < orderItems.size(); i++) {
            OrderItem orderItem = orderItems.get(i);
            list.add(toReviewItem(orderItem));
        }
        return list;
    }

    public ReviewListItemData toReviewItem(OrderItem orderItem) {
        ReviewListItemData item = new ReviewListItemData();
        item.setProductId(orderItem.getProductId());
        item.setStanderProductId(orderItem.getStandardProductId());
        item.setOrderItemId(orderItem.getId());
        item.setImgUrl(orderItem.getProductImageUrl());
        item.setName(orderItem.getName());
        // Price is the unit price, while total below is unit price times quantity, so 12.50 and 2
        // give 25.00 before Tools.getMoneyStr formats it.
        item.setPrice(Tools.getMoneyStr(this, orderItem.getUnitPrice()));
        item.setQuantity(orderItem.getQuantity().toString());
        // Every row starts at rating 0.
        item.setRating(0);
        item.setTotal(Tools.getMoneyStr(this, orderItem.getUnitPrice().multiply(orderItem.getQuantity())));
        // A tip is set only for a positive bonus, so 50 points fills the bonus_point string with
        // "50"; zero or null leaves tips unset.
        if (orderItem.getReviewBonusPoints() != null && orderItem.getReviewBonusPoints().intValue() > 0) {
            item.setTips(String.format(getResources().getString(R.string.bonus_point),
                String.valueOf(orderItem.getReviewBonusPoints())));
        }
        return item;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 triggers the same reload as pull-to-refresh for the current mode.
        if (requestCode == 1) {
            if (orderId != 0) {
                viewModel.loadOrder(orderId);
            } else {
                page = 1;
                viewModel.loadProducts(1);
            }
        }
    }
}
