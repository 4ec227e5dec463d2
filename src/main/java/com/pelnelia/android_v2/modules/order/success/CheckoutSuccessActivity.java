/*
 * Shows the checkout success screen: an order header above a two-column grid of recommended
 * products that loads page by page. setupViews gets the view models and resolves the order from
 * the view model, from data saved on the activity stack under "cart_order", or by loading it. It
 * then builds the adapter and header and starts observing. The list stays hidden until an order
 * value arrives, each order update refills the header, and each load state from the checkout view
 * model updates the recommend title and the adapter's footer. Leaving through onBackPressed also
 * opens the main home screen.
 */
package com.pelnelia.android_v2.modules.order.success;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.Order;
import com.pelnelia.android_v2.modules.share.base.mvvm.old.BaseMVVMActivity;
import com.pelnelia.android_v2.modules.share.ui.refresh_load_recycler_view.RefreshLoadRecyclerView;
import com.pelnelia.android_v2.modules.share.util.BarUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;

import lib.shop.app.common.core.stack.ActivityStack;
import event.AppEventBus;
import event.BusEvent;
import shop.app.client.core.common.widget.decoration.OrderItemDecoration;
import shop.app.client.core.module.checkout.CheckoutAdapter;
import shop.app.client.core.module.checkout.CheckoutViewModel;
import shop.app.client.core.module.checkout.OrderViewModel;
import app.navigation.IntentNavigator;

/**
 * 订单成功界面
 */
public class CheckoutSuccessActivity extends BaseMVVMActivity {
	@BindView(4404) public RefreshLoadRecyclerView recyclerView;
	@BindView(3987) public ImageView iv_back;
	@BindView(4079) public ImageView iv_top;
	
	public OrderViewModel orderViewModel;

	public CheckoutViewModel checkoutViewModel;
	
	public CheckoutAdapter adapter;
	
	public CheckoutSuccessHeadView headView;
	
	@Override
	public void setupViews() {
		super.setupViews();
		BarUtils.Companion.setStatusBarColorRes(this, R.color.pure_white);

		orderViewModel = new ViewModelProvider(this).get(OrderViewModel.class);

		checkoutViewModel = new ViewModelProvider(this).get(CheckoutViewModel.class);

		Intent intent = getIntent();
		// The default -1 is used when the intent carries no id; a cached order found below
		// replaces this id with its own.
		orderViewModel.setOrderId(intent.getIntExtra("id", -1));

		boolean shouldRefresh = intent.getBooleanExtra("should_refresh", false);
		AppEventBus.getInstance().post(new BusEvent(214));

		BusEvent eventMessage = new BusEvent(200);
		AppEventBus.getInstance().post(eventMessage);
		
		// 可能会有订单数据
		Order order = orderViewModel.getOrderData().getValue();
		// The view model may already hold an order, in which case the stack lookup and loading are
		// skipped.
		if (order == null) {
			order = (Order) ActivityStack.getInstance().getData(CheckoutSuccessActivity.class, "cart_order");
			// 不管订单是否为null，都先设置到vm中
			orderViewModel.setOrder(order);
			// A cached order is used as is unless the intent asked for a refresh; with no cached
			// order, or with a refresh request, the order is loaded instead.
			if (order != null && shouldRefresh == false) {
				orderViewModel.setOrderId(order.getId());
				orderViewModel.getOrderData().setValue(order);
			} else {
				orderViewModel.loadOrder(this);
			}
		}

		adapter = new CheckoutAdapter(CheckoutSuccessActivity.this, checkoutViewModel.getRecommendList());
		// 设置加载更多监听器
		adapter.setOnLoadMoreListener(this::loadMore);
		//设置加载更多样式风格
		adapter.setLoadMoreStyle(true, 3);
		headView = new CheckoutSuccessHeadView(CheckoutSuccessActivity.this);
		adapter.addHeaderView(headView);
		recyclerView.setLayoutManager(new GridLayoutManager(CheckoutSuccessActivity.this, 2));
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new OrderItemDecoration(CheckoutSuccessActivity.this));
		Tools.initListTopView(this, recyclerView, null, iv_top);

		// Hidden until onOrderChanged receives a non-null order, so the header never shows empty
		// fields.
		recyclerView.setVisibility(View.GONE);
		
		// Observing after the order may already have been set still shows it, since LiveData hands
		// its current value to a newly active observer.
		observeData();
		
		// The title is set here from the current data and again on every load state change.
		if (adapter.getDataCount() > 0) {
			headView.setRecommendTitleVisible(true);
		} else {
			headView.setRecommendTitleVisible(false);
		}
		adapter.loadFirstPage();
	}
	
	private void loadMore() {
		checkoutViewModel.loadMore(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_checkout_success;
	}
	
	@Override
	public boolean useEventBus() {
		return false;
	}

	@Override
	public void eventArriving(BusEvent message) {
	}
	
	@Override
	public void setupToolbar() {
		iv_back.setVisibility(View.VISIBLE);
		iv_back.setOnClickListener(this::onBackClick);
	}
	
	private void onBackClick(View view) {
		onBackPressed();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 1 matches the one the header's track order link uses, so a successful
		// result from that screen closes this one too.
		if (resultCode == RESULT_OK && requestCode == 1) {
			onBackPressed();
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();

		AppEventBus.getInstance().post(new BusEvent(100));
		
		new IntentNavigator(this).openMainHome();
	}

    public final void observeData() {
    	orderViewModel.getLoadingState().observe(this, this::handleLoadingState);
    	orderViewModel.getOrderData().observe(this, this::onOrderChanged);
    	checkoutViewModel.getLoadState().observe(this, this::handleStateChanged);
    }

	private void handleLoadingState(Boolean isShowing) {
		if (isShowing == null) {
			return;
		}

		if (isShowing) {
			showLoading();
		} else {
			dismissLoading();
		}

		// Resetting to null, which this handler ignores, keeps a re-attached observer from
		// replaying an old show or dismiss.
		orderViewModel.getLoadingState().setValue(null);
	}

	private void onOrderChanged(Order order) {
    	if (order == null) {
    		return;
		}

		if (recyclerView.getVisibility() == View.GONE) {
			recyclerView.setVisibility(View.VISIBLE);
		}

		// The flag lives in the view model, so the first-show step runs once per view model even
		// though order updates repeat.
		if (orderViewModel.isFirstShow()) {
			orderViewModel.onFirstShow(activity, order);
			orderViewModel.setFirstShow(false);
		}

		headView.setData(order);
	}
	
	private void handleStateChanged(Integer state) {
		if (state == null) {
			return;
		}

		if (adapter.getDataCount() > 0) {
			headView.setRecommendTitleVisible(true);
		} else {
			headView.setRecommendTitleVisible(false);
		}

		// -20 shows the load error footer, 20 refreshes the list and ends the load-more state, and
		// 21 refreshes and shows the no-more footer; any other value only updates the title.
		switch (state) {
			case -20:
				adapter.showLoadError();
				break;
			case 20:
				adapter.notifyDataSetChanged();
				adapter.finishLoadMore();
				break;
			case 21:
				adapter.notifyDataSetChanged();
				adapter.showNoMore();
				break;
		}
	}
}
