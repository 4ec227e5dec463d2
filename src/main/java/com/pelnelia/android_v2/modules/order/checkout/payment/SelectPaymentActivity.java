/*
 * This screen lets the user pick how to pay for the checkout order. It offers a card list with an
 * add-card header, and a footer with two other payment modules and a confirm button. setupViews
 * builds the list and observes loading and errors on both view models, the cached card list,
 * refresh requests, and the static selected-card and order data. It then starts loading payment
 * data. A refresh request runs refreshPaymentOptions, which uses the cached payment modules to
 * decide which sections show. Every choice goes to CheckoutViewModel.selectPaymentModule with
 * module id 1, 2 or 3, and the resulting order update drives the adapter and the footer again.
 */
package com.pelnelia.android_v2.modules.order.checkout.payment;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.CreditCard;
import com.pelnelia.android_v2.model.Order;
import com.pelnelia.android_v2.model.PaymentModule;
import com.pelnelia.android_v2.model.Profile;
import com.pelnelia.android_v2.modules.main.account.user.credit_card.SelectPaymentHeadView;
import com.pelnelia.android_v2.modules.share.base.mvvm.old.BaseMVVMActivity;
import com.pelnelia.android_v2.modules.share.ui.refresh_load_recycler_view.RefreshLoadRecyclerView;
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil;
import com.pelnelia.android_v2.modules.share.util.BarUtils;
import com.pelnelia.android_v2.modules.share.util.ToastUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import app.store.client.module.common.MemoryCache;
import event.BusEvent;
import app.navigation.IntentNavigator;
import app.store.client.module.order.checkout.CheckoutViewModel;
import app.store.client.module.order.checkout.PaymentChecker;
import app.store.client.module.order.checkout.payment.PaymentCardAdapter;
import app.store.client.module.order.checkout.payment.SelectPaymentViewModel;

import java.util.ArrayList;
import java.util.List;

public class SelectPaymentActivity extends BaseMVVMActivity {

    /**
     * Both view models are scoped to this activity. The selected card and the order are read
     * through static accessors on CheckoutViewModel instead.
     */
    public SelectPaymentViewModel paymentViewModel;
    public CheckoutViewModel checkoutViewModel;

    @BindView(4404)
    public RefreshLoadRecyclerView recyclerView;
    @BindView(4073)
    public ImageView iv_toolbar_back;

    public PaymentCardAdapter paymentAdapter;
    public SelectPaymentHeadView headView;
    public SelectPaymentFootView footView;

    /**
     * Set by refreshPaymentOptions. While it is false, card-list updates from the cache are
     * ignored and the list stays empty.
     */
    public boolean hasCardPayment = false;

    /**
     * Both view models feed this handler. Either one reporting false stops the refresh spinner and
     * dismisses loading, even while the other is still busy.
     */
    private void onLoadingChanged(Boolean isLoading) {
        if (isLoading == null) {
            return;
        }
        if (isLoading) {
            showLoading();
        } else {
            swipeRefreshLayout.setRefreshing(false);
            dismissLoading();
        }
    }

    private void onPaymentError(String msg) {
        if (TextUtils.isEmpty(msg)) return;

        AlertDialogUtil.tipDialog(SelectPaymentActivity.this, null, msg, null);
        // Clearing the message after the dialog is shown stops the same message from showing again
        // when the observer receives the latest value anew.
        paymentViewModel.getErrorMessage().setValue(null);
    }

    private void onCheckoutError(String msg) {
        if (TextUtils.isEmpty(msg)) return;

        AlertDialogUtil.tipDialog(SelectPaymentActivity.this, null, msg, null);
        checkoutViewModel.getErrorMessage().setValue(null);
    }

    private void onPaymentListChanged(List<CreditCard> creditCardList) {
        if (creditCardList == null) return;

        if (hasCardPayment) {
            paymentAdapter.setData(creditCardList);
        }
    }

    private void onRefreshRequested(Boolean refreshRequested) {
        if (refreshRequested == null) return;

        if (refreshRequested) {
            refreshPaymentOptions();
            // Resetting to false makes the request one-shot, so receiving the value again does not
            // rebuild the options.
            paymentViewModel.getRefreshRequest().setValue(false);
        }
    }

    private void onCardSelected(CreditCard creditCard) {
        paymentAdapter.checkCard(creditCard, null);
    }

    private void onOrderChanged(Order order) {
        if (order == null) return;

        // Module 2 is card payment. With a profile on the order, the adapter receives it;
        // otherwise a card on the order is marked checked. Any other module clears the adapter's
        // profile.
        if (order.getPaymentModuleId() != null && order.getPaymentModuleId() == 2) {
            if (order.getProfile() != null) {
                Profile billingAddress = order.getProfile();
                paymentAdapter.setProfile(billingAddress);
            } else if(order.getCreditCard() != null) {
                paymentAdapter.checkCreditCard();
            }
        } else {
            paymentAdapter.setProfile(null);
        }
        // The footer re-checks the payment against the new order to set its check boxes and
        // confirm button.
        footView.setData(order);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_address;
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    public void eventArriving(BusEvent message) {

    }

    @Override
    public void setupViews() {
        super.setupViews();

        BarUtils.Companion.setStatusBarColorRes(this, R.color.color_ffffff);

        paymentViewModel = new ViewModelProvider(this).get(SelectPaymentViewModel.class);
        checkoutViewModel = new ViewModelProvider(this).get(CheckoutViewModel.class);


        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        paymentAdapter = new PaymentCardAdapter(this);
        headView = new SelectPaymentHeadView(this);

        footView = new SelectPaymentFootView(this);
        // The footer and header are adapter items rather than layout siblings, so they scroll
        // together with the cards.
        paymentAdapter.addFooterView(footView);
        paymentAdapter.addHeaderView(headView);

        recyclerView.setAdapter(paymentAdapter);

        int offset = Tools.dp2px(this, 10);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The hidden head view gets no top spacing
                if (view != headView || headView.getVisibility() == View.VISIBLE) {
                    // Every item, footer included, gets the 10dp gap above it. The header is the
                    // only exception, skipped while it is hidden.
                    outRect.top = offset;
                }
            }
        });

        paymentAdapter.setOnItemCheckListener((view, paymentCard) -> onCardItemChecked(view, paymentCard));
        headView.setOnClickListener(v -> onAddCardClick(v));

        iv_toolbar_back.setOnClickListener(v -> onBackClick(v));

        footView.setOnViewClickListener(new SelectPaymentFootView.OnFootClickListener() {
            @Override
            public void onConfirm() {
                // With no order yet, or with a valid payment, confirming returns RESULT_OK and
                // closes the screen. Only an order whose payment fails the check keeps it open
                // with a toast.
                Order order = CheckoutViewModel.getOrderData().getValue();
                if (order != null && !PaymentChecker.isPaymentValid(false, order, (Profile) CheckoutViewModel.getSelectedCard().getValue())) {
                    ToastUtils.showShortToast(getString(R.string.please_adjust_the_payment_method));
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onSelectOption3() {
                // Selects module 3 without a card id, a card or the last argument; the option 1
                // handler does the same for module 1.
                getCheckoutViewModel(SelectPaymentActivity.this).selectPaymentModule(SelectPaymentActivity.this, 3, null, null, null);
            }

            @Override
            public void onSelectOption1() {
                getCheckoutViewModel(SelectPaymentActivity.this).selectPaymentModule(SelectPaymentActivity.this, 1, null, null, null);
            }
        });

        // One observer instance serves both loading sources.
        Observer<Boolean> loadingChangedObserver = (Boolean isLoading) -> onLoadingChanged(isLoading);

        paymentViewModel.getLoading().observe(this, loadingChangedObserver);
        checkoutViewModel.getLoading().observe(this, loadingChangedObserver);

        paymentViewModel.getErrorMessage().observe(this, (String msg) -> onPaymentError(msg));
        checkoutViewModel.getErrorMessage().observe(this, (String msg) -> onCheckoutError(msg));

        // Cards come from the shared MemoryCache store, so changes made there also reach this
        // list.
        MemoryCache.getCreditCardStore().getCreditCards().observe(this, (List<CreditCard> creditCardList) -> onPaymentListChanged(creditCardList));
        paymentViewModel.getRefreshRequest().observe(this, (Boolean refreshRequested) -> onRefreshRequested(refreshRequested));

        CheckoutViewModel.getSelectedCard().observe(this, (CreditCard creditCard) -> onCardSelected(creditCard));
        CheckoutViewModel.getOrderData().observe(this, (Order order) -> onOrderChanged(order));

        // Loading is shown before the request starts; the loading observer hides it once a view
        // model posts false.
        paymentViewModel.getLoading().setValue(true);
        paymentViewModel.loadPaymentData(this);
    }

    private void onCardItemChecked(View view, CreditCard paymentCard) {
        // Choosing a card selects module 2 and passes both the card's id and the card itself.
        checkoutViewModel.selectPaymentModule(this, 2, paymentCard.getId(), paymentCard, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The edited card comes back under the key data. A card with an id reloads the saved
        // cards. Only for request code 2, the code that opening the add-card screen uses, is that
        // card also checked by id.
        if (data != null && data.hasExtra("data")) {
            CreditCard billingAddress = (CreditCard)data.getSerializableExtra("data");
            if (billingAddress != null) {
                if (billingAddress.getId() != null) {
                    paymentViewModel.getLoading().setValue(true);
                    paymentViewModel.refreshCreditCards(this);
                }
                if (requestCode == 2 && billingAddress.getId() != null) {
                    paymentAdapter.checkCard(null, billingAddress.getId());
                }
            }
        }
    }

    private void onAddCardClick(View v) {
        new IntentNavigator(this, 2).openEditCreditCardAccount(null);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * When hidden, the header's height is also set to 0, so its list slot takes no space.
     */
    public final void setHeadVisible(boolean visible) {
        headView.setVisibility(visible ? View.VISIBLE : View.GONE);
        headView.getLayoutParams().height = visible ? RecyclerView.LayoutParams.WRAP_CONTENT : 0;
        headView.requestLayout();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Pull-to-refresh reloads payment data without setting loading to true first.
        paymentViewModel.loadPaymentData(this);
    }

    /**
     * Gives the anonymous footer listener access to this activity's checkout view model.
     */
    private static CheckoutViewModel getCheckoutViewModel(SelectPaymentActivity instance) {
        return instance.checkoutViewModel;
    }

    public final void refreshPaymentOptions() {
        hasCardPayment = false;
        boolean hasPaypalOption = false;
        boolean hasAffirmOption = false;
        // Ids other than 1, 2 and 3 are ignored; a repeated id just sets the same flag again.
        for (PaymentModule paymentModule : MemoryCache.getPaymentModules()) {
            int id = paymentModule.getId();
            switch (id) {
                case 1:
                    hasPaypalOption = true;
                    break;
                case 2:
                    hasCardPayment = true;
                    break;
                case 3:
                    hasAffirmOption = true;
                    break;
            }
        }

        // Without card payment, the header is hidden and the adapter gets an empty list instead of
        // the cached cards.
        if (hasCardPayment) {
            setHeadVisible(true);
            paymentAdapter.setData(MemoryCache.getCreditCardStore().getCreditCards().getValue());
        } else {
            setHeadVisible(false);
            paymentAdapter.setData(new ArrayList<>());
        }

        // If neither flag is set, both rows and the footer section are hidden; if both are set,
        // everything shows. If only id 1 or only id 3 is present, just that row shows.
        if (!hasPaypalOption && !hasAffirmOption) {
            footView.hideAllOptions();
        } else if (hasAffirmOption && hasPaypalOption) {
            footView.showAllOptions();
        } else if (hasPaypalOption) {
            footView.showOption1Only();
        } else {
            footView.showOption3Only();
        }
        // The full refresh runs after the header and footer visibility change, so the list redraws
        // with them.
        paymentAdapter.notifyDataSetChanged();
    }
}
