/*
 * Shows the signed-in customer's store credit at checkout and lets the user apply or remove it.
 * setData stores the order and calls refreshCredit. That hides the whole view when there is no
 * current customer, or when the customer's credit is null or not above zero. Otherwise it shows
 * either the available balance or, once the order uses credit, the used amount and the balance
 * left. The apply and remove rows only send a flag to the view model given through setViewModel.
 * The displayed state changes only when refreshCredit runs again.
 */
package com.pelnelia.android_v2.modules.order.checkout.head;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.Order;
import com.pelnelia.android_v2.modules.share.ui.customview.MySwitch;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.api.facade.RequestRegistry;
import app.store.client.module.order.checkout.CheckoutViewModel;

import java.math.BigDecimal;

public class CheckoutStoreCreditView extends RelativeLayout {

    public MySwitch appliedCreditSwitch;
    public MySwitch availableCreditSwitch;

    public RelativeLayout removeCreditLayout;
    public RelativeLayout applyCreditLayout;

    public Order order;
    /**
     * Stays null until setViewModel is called; clicks made before that are ignored.
     */
    public CheckoutViewModel viewModel;

    public CheckoutStoreCreditView(Context context) {
        super(context);
        init();
    }

    public CheckoutStoreCreditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CheckoutStoreCreditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        Context context = getContext();
        inflate(context, R.layout.view_checkout_store_credit_view, this);

        setBackgroundResource(R.color.color_ffffff);
        // 10dp is converted to pixels for the screen density, e.g. 20px at density 2.
        int padding = Tools.dp2px(context, 10f);
        setPadding(padding,padding,padding,padding);

        appliedCreditSwitch = findViewById(R.id.applied_credit_switch);
        availableCreditSwitch = findViewById(R.id.available_credit_switch);

        removeCreditLayout = findViewById(R.id.remove_credit_layout);
        applyCreditLayout = findViewById(R.id.apply_credit_layout);

        // The listeners capture the context read at the start of init and pass it to the view
        // model along with the chosen flag.
        removeCreditLayout.setOnClickListener(v -> onRemoveCreditClick(context, v));
        applyCreditLayout.setOnClickListener(v -> onApplyCreditClick(context, v));

    }

    private void onRemoveCreditClick(Context context, View v) {
        if (viewModel != null) {
            viewModel.setUseCredit(context, false);
        }
    }

    private void onApplyCreditClick(Context context, View v) {
        if (viewModel != null) {
            viewModel.setUseCredit(context, true);
        }
    }

    public void refreshCredit() {
        // Until setData has supplied an order, the view keeps its current visibility, so an early
        // refresh from the header does nothing.
        if (order == null) {
            return;
        }
        if (RequestRegistry.INSTANCE.getProfileRepository().getCurrentCustomer() == null) {
            setVisibility(GONE);
            return;
        }

        BigDecimal currentCredit = RequestRegistry.INSTANCE.getProfileRepository().getCurrentCustomer().getCurrentCredit();
        if (currentCredit ==  null || currentCredit.compareTo(BigDecimal.ZERO) <= 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // A used-credit total that is null or exactly zero counts as not applied.
            if (order.getUsedCreditTotal() == null || order.getUsedCreditTotal().floatValue() == 0) {
                // 未应用
                removeCreditLayout.setVisibility(GONE);
                availableCreditSwitch.setVisibility(VISIBLE);
                // The formatted text is parsed as HTML, so markup in the string resource is
                // rendered.
                availableCreditSwitch.setText(Html.fromHtml(String.format(getContext().getString(R.string.available_credits_s), Tools.getMoneyStr(getContext(), currentCredit))));
            } else {
                availableCreditSwitch.setVisibility(GONE);
                removeCreditLayout.setVisibility(VISIBLE);
                // The balance left is the customer's credit minus the amount this order uses, e.g.
                // 50.00 credit with 12.50 used shows 37.50.
                BigDecimal remainingCredit = currentCredit.subtract(order.getUsedCreditTotal());
                appliedCreditSwitch.setText(String.format(getContext().getString(R.string.store_credit_s_remaining_balance_s), Tools.getMoneyStr(getContext(), order.getUsedCreditTotal()), Tools.getMoneyStr(getContext(), remainingCredit)));
            }
         }
    }

    public void setData(Order order) {
        this.order = order;
        refreshCredit();
    }

    public void setViewModel(CheckoutViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
