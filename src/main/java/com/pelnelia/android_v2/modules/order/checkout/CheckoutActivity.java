/*
 * Shows checkout for the order held in CheckoutViewModel's shared order LiveData: a list with a
 * header view, the order items and a summary footer, plus a place-order button. setupViews builds
 * the list and subscribes to view-model LiveData. Each one-shot value (completed order, navigation
 * URL, tip, stock errors) is set back to null once handled, and every handler ignores null, so
 * each value is acted on only once. Results from the address chooser, PayPal and web view screens
 * return through onActivityResult, keyed by the request codes passed to IntentNavigator. The
 * shared order is cleared in onDestroy.
 */
package com.pelnelia.android_v2.modules.order.checkout;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.Order;
import com.pelnelia.android_v2.model.OrderItem;
import com.pelnelia.android_v2.modules.order.checkout.head.CheckoutHeadView;
import com.pelnelia.android_v2.modules.share.base.mvvm.old.BaseMVVMActivity;
import com.pelnelia.android_v2.modules.share.ui.dialog.CheckoutLDErrorDialog;
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil;
import com.pelnelia.android_v2.modules.share.util.BarUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.shopper.core.feature.common.ConfigManager;
import event.BusEvent;
import app.navigation.IntentNavigator;
import app.shopper.core.feature.order.checkout.CheckoutAdapter;
import app.shopper.core.feature.order.checkout.CheckoutViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 结账页面
 */
public class CheckoutActivity extends BaseMVVMActivity {


    /**
     * Per-screen view model. The order, finish event and stock errors are reached through static
     * CheckoutViewModel accessors, not through this instance.
     */
    public CheckoutViewModel checkoutViewModel;

    @BindView(4404)
    public RecyclerView recyclerView;

    @BindView(3987)
    public ImageView iv_back;

    @BindView(3546)
    public Button btn_place_order;

    /**
     * 适配器
     */
    public CheckoutAdapter adapter;

    /**
     * 头部视图
     */
    public CheckoutHeadView headView;

    public OrderSummaryView summaryView;


    /**
     * 错误弹窗
     */
    public CheckoutLDErrorDialog errorDialog;


    /**
     * 条目间距
     */
    public int itemSpacing;

    /**
     * 不同section的间距
     */
    public int sectionSpacing;

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkout;
    }

    @Override
    public void setupViews() {
        super.setupViews();

        BarUtils.Companion.setStatusBarColorRes(this, R.color.color_F6F6F6);

        checkoutViewModel = new ViewModelProvider(this).get(CheckoutViewModel.class);


        // With no order there is nothing to show, so the screen closes before any views or
        // observers are set up.
        if (CheckoutViewModel.getOrder().getValue() == null) {
            finish();
            return;
        }


        headView = new CheckoutHeadView(this);
        headView.setViewModel(checkoutViewModel);

        summaryView = new OrderSummaryView(this);


        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        itemSpacing = Tools.dp2px(this, 2);
        sectionSpacing = Tools.dp2px(this, 10);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // The decoration reads adapter, which is only assigned further down. Offsets are
                // requested during layout, which happens after setAdapter.
                int position = parent.getChildAdapterPosition(view);

                // Products after the first get 2dp above them, so the first product sits directly
                // under the header. Section rows get 10dp above and below. All other rows get no
                // offset.
                if (adapter.isProductItem(position)) {
                    // 从第二个开始添加上间距
                    if (position != adapter.getFirstProductPosition()) {
                        outRect.top = itemSpacing;
                    }
                } else if (adapter.isSectionItem(position)) {
                    outRect.top = sectionSpacing;
                    outRect.bottom = sectionSpacing;
                }
            }
        });


        adapter = new CheckoutAdapter(this);
        adapter.setHeaderView(headView);
        adapter.setFooterView(summaryView);
        recyclerView.setAdapter(adapter);


        // 监听订单的变化
        CheckoutViewModel.getOrder().observe(this, this::bindOrder);

        // 监听订单是否完成
        checkoutViewModel.getCompletedOrder().observe(this, this::onOrderCompleted);

        // 监听导航事件
        checkoutViewModel.getNavigation().observe(this, this::navigateTo);

        // 监听加载状态的变化
        checkoutViewModel.getLoading().observe(this, this::onLoadingChanged);

        // 监听提示消息
        checkoutViewModel.getTip().observe(this, this::showTip);

        iv_back.setOnClickListener(this::onBackClicked);
        btn_place_order.setOnClickListener(this::onPlaceOrderClicked);


        // 监听关闭页面及错误信息，以做弹窗提示
        CheckoutViewModel.getFinishEvent().observe(this, this::onFinishRequested);
        CheckoutViewModel.getStockErrors().observe(this, this::showStockErrors);
    }

    /**
     * 完成订单
     */
    private void onOrderCompleted(Order order) {
        // Clearing the value below makes this observer fire again with null; this guard turns that
        // second call into a no-op.
        if (order == null) {
            return;
        }

        new IntentNavigator(this).openOrderDetails(order.getId(), null);

        // 重置goCheckout请求
        checkoutViewModel.getCompletedOrder().setValue(null);

        // 关闭该页面
        finish();

    }


    /**
     * Set to true by the stock-error dialog's remove-items action; null or false keeps the screen
     * open.
     */
    private void onFinishRequested(Boolean flag) {
        if (flag != null && flag) {
            // 关闭该页面
            finish();
        }
    }


    private void showStockErrors(HashMap<String, Object> errors) {

        // A non-null errorDialog means one is already showing, so later errors are dropped until
        // the dialog is closed through one of its actions.
        if (errors == null || errorDialog != null) {
            return;
        }

        // 当前的订单
        Order order = CheckoutViewModel.getOrder().getValue();
        if (order == null) {
            return;
        }

        // 产品ID列表及对应的错误信息
        List<Integer> ids = (List<Integer>) errors.get("ids");
        // The map carries product IDs under "ids" and the message under "errors"; both are cast
        // without type checks.
        String errorMsg = (String) errors.get("errors");

        errorDialog = new CheckoutLDErrorDialog(context, R.style.AppCommon_FullScreenDialog);

        errorDialog.setActionListener(new CheckoutLDErrorDialog.OnActionListener() {
            @Override
            public void onChangeShippingAddress(Dialog dialog) {
                dialog.dismiss();

                // Clearing the field lets the next stock error open a new dialog.
                errorDialog = null;
            }

            @Override
            public void onRemoveItems(Dialog dialog) {

                dialog.dismiss();

                new IntentNavigator(context).openCart();

                // Posting true to the finish event closes this screen through onFinishRequested
                // once the cart has opened.
                CheckoutViewModel.getFinishEvent().setValue(Boolean.TRUE);

                // 错误弹窗
                errorDialog = null;


            }
        });

        // Collects each matching item's image URL once, in the order of ids. For example, ids [7,
        // 3], where two items for product 7 share one URL, yield that URL once, followed by the
        // URL for product 3. The comparison unboxes both IDs, so equal values match.
        List<String> imageUrls = new ArrayList<>();
        for (Integer id : ids) {
            for (OrderItem item : order.getOrderItems()) {
                if (item.getProductId().intValue() == id) {
                    if (!imageUrls.contains(item.getProductImageUrl())) {
                        imageUrls.add(item.getProductImageUrl());
                    }
                }
            }
        }

        errorDialog.show();
        errorDialog.showProductImages(imageUrls);
        errorDialog.setMessage(errorMsg);

        // 重置错误信息
        CheckoutViewModel.getStockErrors().setValue(null);

    }


    /**
     * 导航
     */
    private void navigateTo(String url) {
        if (url == null) {
            return;
        }


        // Request code 1 routes the web view's result to case 1 of onActivityResult.
        new IntentNavigator(this, 1).openWebView(url, false);

        // 重置导航
        checkoutViewModel.getNavigation().setValue(null);
    }

    private void onLoadingChanged(Boolean flag) {

        if (flag == null) {
            return;
        }

        if (flag) {
            showLoading();
        } else {
            dismissLoading();
        }

    }

    private void showTip(String tip) {
        // Empty tips, including the null written back after each tip is shown, are ignored.
        if (TextUtils.isEmpty(tip)) {
            return;
        }


        AlertDialogUtil.tipDialog(this, getString(R.string.tips),
                tip, null);

        // 提示內容
        checkoutViewModel.getTip().setValue(null);
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onPlaceOrderClicked(View v) {
        checkoutViewModel.placeOrder(this);
    }


    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void eventArriving(BusEvent eventMessage) {
        // Only bus events with code 40 are handled; they refresh the header view.
        if (eventMessage.getCode() == 40) {
            headView.refresh();
        }
    }


    // 绑定新订单
    private void bindOrder(Order order) {
        if (order == null) {
            return;
        }

        // Every order change rebinds the header, the footer and the product list together.
        headView.setData(order);

        summaryView.setData(order);


        // 更新产品列表
        adapter.setItems(order.getOrderItems());

        // Auto-navigation runs only once. It opens the address chooser (code 10) if a shipping or
        // decoration address is needed, otherwise PayPal (code 11) when PayPal can be used. The
        // flag is then cleared so later order updates only rebind.
        if (checkoutViewModel.isAutoNavigate()) {


            if (CheckoutViewModel.needsShippingAddress() || CheckoutViewModel.needsDecorationAddress()) {
                new IntentNavigator(this, 10)
                        .openChooseShippingAddress(null);
            } else if (CheckoutViewModel.canUsePaypal()) {
                new IntentNavigator(this, 11)
                        .openPaypal();
            }

            checkoutViewModel.setAutoNavigate(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 当前的订单
        Order order = CheckoutViewModel.getOrder().getValue();

        // User data is refreshed on every returning result, before any request-specific handling.
        ConfigManager.getUserManager().refresh(context, null, null);

        switch (requestCode) {
            case 11:
                if (order == null){
                    return;
                }
                if (resultCode == RESULT_OK) {
                    if (CheckoutViewModel.needsShippingAddress() || CheckoutViewModel.needsDecorationAddress()) {
                        new IntentNavigator(this, 11)
                                .openPaypal();
                    }
                }
                break;
            case 1:
                if (data != null) {
                    if (resultCode == RESULT_OK) {
                        // -1 is the default when "id" is absent and is passed on as null, so no
                        // shipping ID is set.
                        int orderShippingId = data.getIntExtra("id", -1);
                        checkoutViewModel.setShippingId((orderShippingId != -1) ? orderShippingId : null);
                    } else {
                        // 若为失败，则提示错误信息
                        String error = data.getStringExtra("errors");
                        // A non-OK result shows the "errors" extra only when it is non-empty.
                        if (!TextUtils.isEmpty(error)) {
                            AlertDialogUtil.tipDialog(this, null, error, null);
                        }
                    }
                }
                break;
            case 10:

                if (order == null) {
                    return;
                }

                // After the address chooser returns OK, PayPal opens only when it can be used.
                if (resultCode == RESULT_OK) {
                    if (CheckoutViewModel.canUsePaypal()) {
                        new IntentNavigator(this, 11)
                                .openPaypal();
                    }
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        // Clearing the shared order means a later checkout screen opened without a newly set order
        // finishes at once in setupViews.
        super.onDestroy();

        // 重置订单
        CheckoutViewModel.getOrder().setValue(null);

    }
}
