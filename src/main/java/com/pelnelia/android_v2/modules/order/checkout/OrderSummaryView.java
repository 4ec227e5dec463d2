/*
 * Shows an order's price breakdown: discounts, subtotal, shipping, fee, two taxes, deposit, credit
 * and total. initViews runs from every constructor: it inflates the summary layout into this view
 * with a light background and 10dp padding, and caches every label and value view. setData then
 * fills in the values and hides the optional rows. Amounts are compared with compareTo so that a
 * zero at any scale, such as 0.00, counts as zero, which BigDecimal.equals would not do. Money
 * text comes from MoneyTools, and the discounts and credit use the cad_minus format.
 */
package com.pelnelia.android_v2.modules.order.checkout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.Order;
import com.pelnelia.android_v2.modules.share.util.Tools;
import com.pelnelia.android_v2.modules.share.util.MoneyTools;

import java.math.BigDecimal;

/**
 * 订单摘要视图
 */
public class OrderSummaryView extends RelativeLayout {


    public OrderSummaryView(Context context) {
        super(context);
        initViews();
    }

    public OrderSummaryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public OrderSummaryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Before Tax Label
     */
    public TextView beforeTaxLabel;

    /**
     * Before tax value
     */
    public TextView beforeTaxValue;


    /**
     * subtotal value
     */
    public TextView subTotalValue;

    public TextView shippingValue;


    /**
     * ehf label
     */
    public TextView ehfLabel;

    /**
     * ehf value
     */
    public TextView ehfValue;

    public TextView tax1Label;

    public TextView tax1Value;

    public TextView tax2Label;
    public TextView tax2Value;

    public TextView depositLabel;
    public TextView depositValue;

    /**
     * credit
     */
    public TextView creditLabel;
    public TextView creditValue;

    /**
     * After tax label
     */
    public TextView afterTaxLabel;

    /**
     * After tax value
     */
    public TextView afterTaxValue;

    /**
     * total
     */
    public TextView totalValue;

    public final void initViews() {
        View.inflate(getContext(), R.layout.layout_view_order_summary, this);


        // 配置背景
        setBackgroundResource(R.color.color_F6F6F6);

        // 配置padding
        int padding = Tools.dp2px(getContext(),10);
        setPadding(padding,padding,padding,padding);


        beforeTaxLabel = findViewById(R.id.tv_before_tax_label);
        beforeTaxValue = findViewById(R.id.tv_before_tax_value);

        subTotalValue = findViewById(R.id.tv_sub_total_value);
        shippingValue = findViewById(R.id.tv_shipping_value);


        ehfLabel = findViewById(R.id.tv_ehf_label);
        ehfValue = findViewById(R.id.tv_ehf_value);

        tax1Label = findViewById(R.id.tv_tax_1_label);
        tax1Value = findViewById(R.id.tv_tax_1_value);

        tax2Label = findViewById(R.id.tv_tax_2_label);
        tax2Value = findViewById(R.id.tv_tax_2_value);

        depositLabel = findViewById(R.id.tv_deposit_label);
        depositValue = findViewById(R.id.tv_deposit_value);

        creditLabel = findViewById(R.id.tv_credit_label);
        creditValue = findViewById(R.id.tv_credit_value);

        afterTaxLabel = findViewById(R.id.tv_after_tax_label);
        afterTaxValue = findViewById(R.id.tv_after_tax_value);

        totalValue = findViewById(R.id.tv_total_value);
    }


    /**
     * 批量控制视图组隐藏和显示
     */
    public final void setViewsVisible(boolean show, View... views) {
        // Uses GONE rather than INVISIBLE, so hidden rows take no space and the rows below move
        // up.
        for (View view : views) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * order must be non-null. Each optional row shows only when its amount is present and
     * non-zero, and its label and value are toggled together. Subtotal and total are always
     * written. Each call re-evaluates every row, so a row hidden earlier reappears once its amount
     * becomes non-zero.
     */
    @SuppressLint("StringFormatMatches")
    public void setData(Order order) {


        Context context = getContext();
        // Only a positive after-tax discount is shown; null, zero or a negative amount hides the
        // row.
        if (order.getAfterTaxDiscount() != null && order.getAfterTaxDiscount().compareTo(BigDecimal.ZERO) > 0) {
            setViewsVisible(true, afterTaxLabel, afterTaxValue);
            afterTaxValue.setText(String.format(getContext().getString(R.string.cad_minus),
                    MoneyTools.Companion.getMoneyStr(order.getAfterTaxDiscount())));
        } else {
            // Tax 后折扣为空/0，则不现实该项
            setViewsVisible(false, afterTaxLabel, afterTaxValue);
        }

        if (order.getBeforeTaxDiscount() != null && order.getBeforeTaxDiscount().compareTo(BigDecimal.ZERO) > 0) {
            setViewsVisible(true, beforeTaxLabel, beforeTaxValue);
            beforeTaxValue.setText(String.format(getContext().getString(R.string.cad_minus),
                    MoneyTools.Companion.getMoneyStr(order.getBeforeTaxDiscount())));


            // promotion label
            if (order.isPromotion()) {
                // For promotions the label becomes the promotion string followed by a colon;
                // otherwise it uses the discount string.
                beforeTaxLabel.setText(String.format("%s:", context.getString(R.string.promotion)));
            } else {
                // tax前的折扣
                beforeTaxLabel.setText(R.string.discount);
            }
        } else {
            setViewsVisible(false, beforeTaxLabel, beforeTaxValue);
        }


        // Used credit is read without a null check, so it must be present. Any non-zero value,
        // including a negative one, shows the row.
        if (order.getUsedCreditTotal().compareTo(BigDecimal.ZERO) == 0) {
            setViewsVisible(false, creditLabel, creditValue);
        } else {
            setViewsVisible(true, creditLabel, creditValue);
            creditValue.setText(String.format(context.getString(R.string.cad_minus),
                    MoneyTools.Companion.getMoneyStr(order.getUsedCreditTotal())));
        }

        subTotalValue.setText(MoneyTools.Companion.getMoneyStr(order.getSubTotalAfterDiscount()));

        // A null or zero shipping cost shows the free string instead of an amount; this row is
        // never hidden.
        if (order.getShippingCost() == null || order.getShippingCost().compareTo(BigDecimal.ZERO) == 0) {
            shippingValue.setText(R.string.free);
        } else {
            shippingValue.setText(MoneyTools.Companion.getMoneyStr(order.getShippingCost()));
        }

        if (order.getTaxEhf() == null || order.getTaxEhf().compareTo(BigDecimal.ZERO) == 0) {
            setViewsVisible(false, ehfLabel, ehfValue);
        } else {
            setViewsVisible(true, ehfLabel, ehfValue);
            ehfValue.setText(MoneyTools.Companion.getMoneyStr(order.getTaxEhf()));
        }

        // A tax row needs both its name and a non-zero amount. The order's tax name then replaces
        // the label text from the layout.
        if (order.getTaxName1() == null || order.getTax1() == null || order.getTax1().compareTo(BigDecimal.ZERO) == 0) {
            setViewsVisible(false, tax1Label, tax1Value);
        } else {
            setViewsVisible(true, tax1Label, tax1Value);
            tax1Label.setText(order.getTaxName1());
            tax1Value.setText(MoneyTools.Companion.getMoneyStr(order.getTax1()));
        }

        if (order.getTaxName2() == null || order.getTax2() == null || order.getTax2().compareTo(BigDecimal.ZERO) == 0) {
            setViewsVisible(false, tax2Label, tax2Value);
        } else {
            setViewsVisible(true, tax2Label, tax2Value);
            tax2Label.setText(order.getTaxName2());
            tax2Value.setText(MoneyTools.Companion.getMoneyStr(order.getTax2()));
        }

        if (order.getTaxDeposit() == null || order.getTaxDeposit().compareTo(BigDecimal.ZERO) == 0) {
            setViewsVisible(false, depositLabel, depositValue);
        } else {
            setViewsVisible(true, depositLabel, depositValue);
            depositValue.setText(MoneyTools.Companion.getMoneyStr(order.getTaxDeposit()));
        }

        // The total is written as the order gives it; it is not recomputed from the rows above.
        totalValue.setText(MoneyTools.Companion.getMoneyStr(order.getTotal()));
    }
}
