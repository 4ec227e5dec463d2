/*
 * The checkout step for choosing a shipping address and a shipping method for the order held in
 * CheckoutViewModel's static LiveData. ShippingViewModel loads addresses and shipping modules, and
 * ShippingAdapter displays them and reports clicks through a listener. Choosing an address writes
 * it to the order. The order observer then reloads the shipping modules when the address has
 * changed and copies the selections into the adapter. Method ids 3, 8, 16 and 17 open sub-screens,
 * and a successful result from any of them closes this screen too. Address pickers use request
 * codes 5 and 6. Checkout errors open one dialog at a time.
 */
package com.pelnelia.android_v2.modules.order.checkout.shipping;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.Address;
import com.pelnelia.android_v2.model.Order;
import com.pelnelia.android_v2.model.OrderItem;
import com.pelnelia.android_v2.modules.share.base.mvvm.old.BaseMVVMActivity;
import com.pelnelia.android_v2.modules.share.ui.dialog.CheckoutLDErrorDialog;
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil;
import com.pelnelia.android_v2.modules.share.util.BarUtils;
import com.pelnelia.android_v2.modules.share.util.ToastUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;

import androidx.lifecycle.ViewModelProvider;

import app.client.android.feature.common.MemoryCache;
import event.BusEvent;
import app.client.android.feature.common.view.loading.LoadingController;
import app.navigation.IntentNavigator;
import app.client.android.feature.order.checkout.CheckoutViewModel;
import app.client.android.feature.order.checkout.shipping.ShippingAdapter;
import app.client.android.feature.order.checkout.shipping.ShippingViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectShippingActivity extends BaseMVVMActivity {
    @BindView(R.id.iv_toolbar_back) public ImageView iv_toolbar_back;
    @BindView(R.id.recyclerView) public RecyclerView recyclerView;

    public ShippingAdapter shippingAdapter;
    /**
     * The gap between rows in pixels, converted from 10 dp in setupViews.
     */
    public int itemSpacing;
    public ShippingViewModel viewModel;
    public CheckoutViewModel orderViewModel;
    /**
     * Non-null while an error dialog is open, which stops a second one from opening. The dialog's
     * actions reset it to null.
     */
    public CheckoutLDErrorDialog errorDialog;

    @Override
    public boolean isToolbarHidden() {
        return false;
    }
    @Override
    public void eventArriving(BusEvent messageEvent) {

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_select_shipping;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        BarUtils.Companion.setStatusBarColorRes(this, R.color.pure_white);
        viewModel = new ViewModelProvider(this).get(ShippingViewModel.class);
        orderViewModel = new ViewModelProvider(this).get(CheckoutViewModel.class);

        Order order = CheckoutViewModel.getOrder().getValue();
        // Without an order, setup stops here: no adapter, listeners or observers are attached, and
        // no addresses are loaded.
        if (order == null) return;

        shippingAdapter = new ShippingAdapter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The pixel value scales with screen density; for example, 10 dp at density 3.0 gives 30
        // px.
        itemSpacing = Tools.dp2px(this, 10.0F);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                // Header and footer rows get no extra spacing.
                if (!shippingAdapter.isHeader(pos) && !shippingAdapter.isFooter(pos)) {
                    // space above an item unless it directly follows a view type 1 item or is of view type 5
                    if ((pos == 0 || shippingAdapter.getItemViewType(pos - 1) != 1) && shippingAdapter.getItemViewType(pos) != 5) {
                        outRect.top = itemSpacing;
                    }
                    // Rows of view type 7 also get a gap below them.
                    if (shippingAdapter.getItemViewType(pos) == 7) {
                        outRect.bottom = itemSpacing;
                    }
                }
            }
        });
        recyclerView.setAdapter(shippingAdapter);

        iv_toolbar_back.setOnClickListener((View v) -> {
            onBackClick(v);
        });

        shippingAdapter.setOnSelectShippingClickListener(new ShippingAdapter.OnSelectShippingClickListener() {
            @Override
            public void onConfirmClick() {
                // Confirming is blocked, with a toast, while shipping is not ready or the checkout
                // is a buy-now. Otherwise the screen closes with RESULT_OK and no data.
                if (CheckoutViewModel.isShippingNotReady()) {
                    ToastUtils.showShortToast(getString(R.string.select_pickup_location));
                    return;
                }
                if (CheckoutViewModel.isBuyNow()) {
                    ToastUtils.showShortToast(getString(R.string.select_pickup_time));
                    return;
                }
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onAddAddressClick() {
                String toastString = null;
                if (CheckoutViewModel.isBuyNow()) {
                    toastString = getString(R.string.select_shipping_method_tip);
                }
                // Request code 6. The address that comes back is applied in onActivityResult.
                new IntentNavigator(SelectShippingActivity.this, 6).manageAddresses(0, null, toastString);
            }

            @Override
            public void onAddressClick(Address address) {
                // The adapter's selection is not changed here. It follows later, when the updated
                // order reaches applyOrderToShipping.
                orderViewModel.setShippingAddress(SelectShippingActivity.this, address);
            }

            @Override
            public void onChangeAddressClick() {
                // Request code 5, and the picker is passed the current selection.
                new IntentNavigator(SelectShippingActivity.this, 5).openChooseShippingAddress(shippingAdapter.getSelectedAddress());
            }

            @Override
            public void onShippingModuleClick(int method, String extra) {
                // Methods 3, 8, 16 and 17 open their own settings screens, and the request codes
                // match the cases in onActivityResult. Any other method is sent to the order only
                // if it differs from the current selection. For example, with 5 selected, tapping
                // 5 does nothing and tapping 9 calls setShippingModule.
                switch (method) {
                    case 3:
                        new IntentNavigator(SelectShippingActivity.this, 2).openPickupPlace();
                        break;
                    case 8:
                        new IntentNavigator(SelectShippingActivity.this, 3).openCanadaPostSettings(extra);
                        break;
                    case 16:
                        new IntentNavigator(SelectShippingActivity.this, 4).openSpeedySettings(extra);
                        break;
                    case 17:
                        new IntentNavigator(SelectShippingActivity.this, 1).openShippingPoint();
                        break;
                    default:
                        if (shippingAdapter.getSelectedShippingModuleId() == null || shippingAdapter.getSelectedShippingModuleId().intValue() != method) {
                            orderViewModel.setShippingModule(SelectShippingActivity.this, method, null, null, LoadingController.create(SelectShippingActivity.this));
                        }
                        break;
                }
            }
        });

        viewModel.getAddresses().observe(this, this::onAddressesLoaded);
        viewModel.getShippingModules().observe(this, this::onShippingModulesLoaded);
        viewModel.getError().observe(this, this::showShippingError);
        orderViewModel.getError().observe(this, this::showOrderError);
        viewModel.getLoading().observe(this, this::onShippingLoadingChanged);
        viewModel.getShippingHint().observe(this, this::onShippingHintChanged);
        orderViewModel.getLoading().observe(this, this::onOrderLoadingChanged);
        CheckoutViewModel.getOrder().observe(this, this::applyOrderToShipping);
        CheckoutViewModel.getFinishEvent().observe(this, this::onOrderSaved);
        CheckoutViewModel.getCheckoutErrors().observe(this, this::showCheckoutErrors);

        // Addresses are requested only after every observer is attached, so the result reaches
        // onAddressesLoaded.
        viewModel.loadAddresses(this);
    }

    /**
     * If both the loaded list and the cached address list are empty, the address manager opens
     * (request code 6) so an address can be added. The adapter still receives the empty list.
     */
    private void onAddressesLoaded(List<Address> addresses) {
        if (addresses == null) return;
        List<Address> list = MemoryCache.getInstance().getAddresses().getValue();
        if (addresses.isEmpty() && (list == null || list.isEmpty())) {
            String text = null;
            if (CheckoutViewModel.isBuyNow()) {
                text = getString(R.string.select_shipping_method_tip);
            }
            new IntentNavigator(SelectShippingActivity.this, 6).manageAddresses(0, null, text);
        }
        shippingAdapter.setAddresses(addresses);
    }

    private void onShippingModulesLoaded(List shippingModules) {
        if (shippingModules == null) return;
        shippingAdapter.setShippingModules(shippingModules);
    }

    private void showShippingError(String errorString) {
        // After the dialog is shown, the error is reset to null so the same value is not shown
        // again when it is delivered a second time.
        if (errorString == null) return;
        AlertDialogUtil.tipDialog(context, getString(R.string.error_title), errorString,null);
        viewModel.getError().setValue(null);
    }

    /**
     * Shows errors from the checkout view model in the same kind of dialog used for shipping
     * errors.
     */
    private void showOrderError(String errorString) {
        if (errorString == null) return;
        AlertDialogUtil.tipDialog(context, getString(R.string.error_title), errorString,null);
        viewModel.getError().setValue(null);
    }

    /**
     * Both this stream and the order's loading stream drive the same loading indicator. Null
     * values are ignored.
     */
    private void onShippingLoadingChanged(Boolean isLoading) {
        if (isLoading == null) return;
        if (isLoading) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    /**
     * The hint is passed to the adapter as it is, including null.
     */
    private void onShippingHintChanged(String hint) {
        shippingAdapter.setShippingHint(hint);
    }

    private void onOrderLoadingChanged(Boolean isLoading) {
        if (isLoading == null) return;
        if (isLoading) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    /**
     * Shipping modules are reloaded only when the order's address is new or differs from the
     * selected one by valueEquals. The selection is updated after that comparison, so getting the
     * same address again does not trigger a reload. A null module id leaves the adapter's current
     * module selection as it was.
     */
    private void applyOrderToShipping(Order order) {
        if (order == null) return;
        if (order.getShippingAddress() != null) {
            Address currentShippingAddress = order.getShippingAddress();
            if (shippingAdapter.getSelectedAddress() == null || !shippingAdapter.getSelectedAddress().valueEquals(currentShippingAddress)) {
                viewModel.loadShippingModules(this, order.getDuoDealInfo() != null, order.getId());
            }
            shippingAdapter.setSelectedAddress(currentShippingAddress);
        }
        if (order.getShippingModuleId() != null) {
            shippingAdapter.setSelectedShippingModuleId(order.getShippingModuleId());
        }
    }

    /**
     * Only a true value closes the screen. onRemoveItems sets this event to true as well.
     */
    private void onOrderSaved(Boolean isSaved) {
        if (isSaved != null && isSaved) {
            finish();
        }
    }

    /**
     * Expects "ids" to be a list of product ids and "errors" to be the message text. Does nothing
     * if an error dialog is already open or there is no order. Each matching product image URL is
     * added once, so two items with product id 7 and the same image give one entry. The LiveData
     * is reset to null at the end so the same errors are not shown again.
     */
    private void showCheckoutErrors(HashMap<String, Object> res) {
        if (res == null) {
            return;
        }
        if (errorDialog != null) {
            return;
        }
        Order order = CheckoutViewModel.getOrder().getValue();
        if (order == null) return;
        List<Integer> productIdList = (List<Integer>) res.get("ids");
        String errors = (String) res.get("errors");
        errorDialog = new CheckoutLDErrorDialog(context, R.style.PopupDialogTheme);
        errorDialog.setActionListener(new CheckoutLDErrorDialog.OnActionListener() {
            @Override
            public void onChangeShippingAddress(Dialog dialog) {
                dialog.dismiss();
                // Clearing the field lets the next checkout error open a new dialog.
                errorDialog = null;
            }

            @Override
            public void onRemoveItems(Dialog dialog) {
                dialog.dismiss();
                new IntentNavigator(context).openCart();
                // Setting the finish event to true makes onOrderSaved close this screen after the
                // cart opens.
                CheckoutViewModel.getFinishEvent().setValue(true);
                errorDialog = null;
            }
        });
        // images of the order items named in the error
        List<String> itemList = new ArrayList<>();
        for (int id : productIdList) {
            for (OrderItem orderItem : order.getOrderItems()) {
                if (orderItem.getProductId() == id && !itemList.contains(orderItem.getProductImageUrl())) {
                    itemList.add(orderItem.getProductImageUrl());
                }
            }
        }
        errorDialog.show();
        errorDialog.showProductImages(itemList);
        errorDialog.setMessage(errors);
        CheckoutViewModel.getCheckoutErrors().setValue(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1 to 4 come from the shipping sub-screens: success closes this screen as well, and
        // a cancel keeps it open. Codes 5 and 6 come from the address screens and apply the
        // returned address to the order.
        switch (requestCode) {
            case 1:
            case 2:
            case 3:
            case 4:
                if (resultCode != RESULT_OK) break;
                finish();
                break;
            case 5:
            case 6:
                if (data != null && resultCode == RESULT_OK && data.hasExtra("data")) {
                    Address address = (Address) data.getSerializableExtra("data");
                    if (address != null) {
                        orderViewModel.setShippingAddress(SelectShippingActivity.this, address);
                    }
                }
                break;
        }
    }

    private void onBackClick(View v) {
        finish();
    }
}
