/*
 * Stacks the checkout header's shipping, payment and store-credit sections in one vertical layout.
 * It passes the order, the checkout view model and credit refreshes down to those child views.
 * Each constructor runs init, so the child references are set before any other method is called.
 */
package com.pelnelia.android_v2.modules.order.checkout.head;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.Order;
import com.pelnelia.android_v2.modules.order.share.CheckoutPaymentView;
import com.pelnelia.android_v2.modules.order.share.CheckoutShippingView;

import app.store.client.module.order.checkout.CheckoutViewModel;

public class CheckoutHeadView extends LinearLayout {

    public CheckoutShippingView shippingView;
    public CheckoutPaymentView paymentView;
    public CheckoutStoreCreditView storeCreditView;

    public CheckoutHeadView(Context context) {
        super(context);
        init(context);
    }

    public CheckoutHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CheckoutHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with this view as the root attaches the children directly, so findViewById can
     * find them right after.
     */
    public final void init(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_checkout_head_view, this);

        shippingView = findViewById(R.id.shopping_view);
        paymentView = findViewById(R.id.payment_view);
        storeCreditView = findViewById(R.id.store_credit_view);

    }

    public void refreshStoreCredit() {
        storeCreditView.refreshCredit();
    }

    /**
     * Shipping and payment both receive the order with the same true flag. The store-credit
     * section keeps the order and recomputes its own visibility from it.
     */
    public void setData(Order order) {
        shippingView.bindOrder(order, true);
        storeCreditView.setData(order);
        paymentView.bindOrder(order, true);
    }


    /**
     * Only the store-credit section takes the view model; without it, that section's apply and
     * remove clicks do nothing.
     */
    public void setViewModel(CheckoutViewModel viewModel) {
        storeCreditView.setViewModel(viewModel);
    }
}
