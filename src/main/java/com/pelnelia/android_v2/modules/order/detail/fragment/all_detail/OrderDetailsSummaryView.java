/*
 * Renders an order's price breakdown into the rows of an inflated layout, hiding each optional
 * label/value pair whose amount is absent or zero. setData runs top to bottom over the order:
 * discounts, savings, store credit, subtotal, points, shipping, the fee and tax lines, total,
 * currency label and refund. setViewsVisible toggles each pair together, so a rebind with
 * different data hides rows left over from the previous order. init must run first, as every
 * constructor ensures, because setData reads only through binding.
 */
package com.pelnelia.android_v2.modules.order.detail.fragment.all_detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.Order;
import com.pelnelia.android_v2.modules.share.util.MoneyTools;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.ui.binding.OrderInfoBinding;

import java.math.BigDecimal;

public class OrderDetailsSummaryView extends RelativeLayout {

    /**
     * Assigned in init.
     */
    public OrderInfoBinding binding;

    public OrderDetailsSummaryView(Context context) {
        super(context);
        init(context);
    }

    public OrderDetailsSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderDetailsSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        binding = OrderInfoBinding.inflate(LayoutInflater.from(context), this);
        setBackgroundResource(R.color.section_card_background);
        int padding = Tools.dp2px(getContext(), 10);
        setPadding(padding, padding, padding, padding);
    }

    public void setData(Order order) {
        Context context = getContext();
        // The same USD/CAD choice drives both the refund label here and the currency label next to
        // the total.
        int userCurrency = order.isUsedUsd()
                ? R.string.currency_usd
                : R.string.currency_cad;
        // text11 always gets its text, but whether it shows is decided at the end by the refund
        // amount.
        binding.text11.setText(String.format(
                "%s%s",
                context.getString(R.string.refund_total_in),
                context.getString(userCurrency)));
        // Shown only for a strictly positive discount; null, zero and negative values hide the
        // pair.
        if (order.getAfterTaxDiscount() != null && order.getAfterTaxDiscount().compareTo(BigDecimal.ZERO) > 0) {
            setViewsVisible(true, binding.text1, binding.text2);
            binding.text2.setText(String.format(getContext().getString(R.string.minus_amount), MoneyTools.Companion.getMoneyStr(order.getAfterTaxDiscount())));
        } else {
            setViewsVisible(false, binding.text1, binding.text2);
        }
        // The saved amount is a String and goes into the minus_amount format unconverted; null or
        // "" hides the pair.
        if (!TextUtils.isEmpty(order.getPlusSavedAmount())) {
            setViewsVisible(true, binding.text9, binding.text10);
            binding.text10.setText(String.format(getContext().getString(R.string.minus_amount), order.getPlusSavedAmount()));
        } else {
            setViewsVisible(false, binding.text9, binding.text10);
        }
        if (order.getBeforeTaxDiscount() != null && order.getBeforeTaxDiscount().compareTo(BigDecimal.ZERO) > 0) {
            setViewsVisible(true, binding.text3, binding.text4);
            binding.text4.setText(String.format(getContext().getString(R.string.minus_amount), MoneyTools.Companion.getMoneyStr(order.getBeforeTaxDiscount())));
            // Promotions get the before-tax label with a colon appended, and other orders get the
            // plain order discount label.
            if (order.isPromotion()) {
                binding.text3.setText(String.format("%s:", context.getString(R.string.before_tax_discount_label)));
            } else {
                binding.text3.setText(R.string.order_discount_label);
            }
        } else {
            setViewsVisible(false, binding.text3, binding.text4);
        }
        // Unlike the other amounts this one has no null check, so getUsedCreditTotal must be
        // non-null. Any non-zero value, including a negative one, shows the pair.
        if (order.getUsedCreditTotal().compareTo(BigDecimal.ZERO) == 0) {
            setViewsVisible(false, binding.text16, binding.text17);
        } else {
            setViewsVisible(true, binding.text16, binding.text17);
            binding.text17.setText(String.format(context.getString(R.string.minus_amount), MoneyTools.Companion.getMoneyStr(order.getUsedCreditTotal())));
        }

        binding.text19.setText(MoneyTools.Companion.getMoneyStr(order.getSubTotalAfterDiscount()));
        binding.text15.setText(String.format(context.getString(R.string.order_earn_points), String.valueOf(order.getEarnSpoints())));
        // Null or zero shipping shows the free-shipping string instead of a money amount; text14
        // itself is never hidden.
        if (order.getShippingCost() != null && order.getShippingCost().compareTo(BigDecimal.ZERO) != 0) {
            binding.text14.setText(MoneyTools.Companion.getMoneyStr(order.getShippingCost()));
        } else {
            binding.text14.setText(R.string.shipping_cost_free);
        }
        if (order.getTaxEhf() != null && order.getTaxEhf().compareTo(BigDecimal.ZERO) != 0) {
            setViewsVisible(true, binding.text7, binding.text8);
            binding.text8.setText(MoneyTools.Companion.getMoneyStr(order.getTaxEhf()));
        } else {
            setViewsVisible(false, binding.text7, binding.text8);
        }
        // A tax row needs both its name and a non-zero amount, so a named tax of 0.00 is hidden.
        // compareTo treats 0 and 0.00 as equal, which BigDecimal.equals would not.
        if (order.getTaxName1() != null && order.getTax1() != null && order.getTax1().compareTo(BigDecimal.ZERO) != 0) {
            setViewsVisible(true, binding.text20, binding.text21);
            binding.text20.setText(order.getTaxName1());
            binding.text21.setText(MoneyTools.Companion.getMoneyStr(order.getTax1()));
        } else {
            setViewsVisible(false, binding.text20, binding.text21);
        }
        if (order.getTaxName2() != null && order.getTax2() != null && order.getTax2().compareTo(BigDecimal.ZERO) != 0) {
            setViewsVisible(true, binding.text22, binding.text23);
            binding.text22.setText(order.getTaxName2());
            binding.text23.setText(MoneyTools.Companion.getMoneyStr(order.getTax2()));
        } else {
            setViewsVisible(false, binding.text22, binding.text23);
        }
        if (order.getTaxDeposit() != null && order.getTaxDeposit().compareTo(BigDecimal.ZERO) != 0) {
            setViewsVisible(true, binding.text5, binding.text6);
            binding.text6.setText(MoneyTools.Companion.getMoneyStr(order.getTaxDeposit()));
        } else {
            setViewsVisible(false, binding.text5, binding.text6);
        }
        binding.text26.setText(MoneyTools.Companion.getMoneyStr(order.getTotal()));
        if (order.isUsedUsd()) {
            binding.text24.setText(String.format("%s:", context.getString(R.string.currency_usd)));
        } else {
            binding.text24.setText(String.format("%s:", context.getString(R.string.currency_cad)));
        }
        // A non-zero refund shows text11, labelled above, together with text12.
        if (order.getRefundAmount() != null && order.getRefundAmount().compareTo(BigDecimal.ZERO) != 0) {
            setViewsVisible(true, binding.text11, binding.text12);
            binding.text12.setText(MoneyTools.Companion.getMoneyStr(order.getRefundAmount()));
        } else {
            setViewsVisible(false, binding.text11, binding.text12);
        }
    }

    /**
     * GONE is used so hidden rows take no layout space; an empty views array does nothing.
     */
    public final void setViewsVisible(boolean visible, View... views) {
        for (View v : views) {
            v.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
