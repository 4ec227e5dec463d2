/*
 * Shows one refund amount row on the order details page. bindRefund picks a label from
 * totalRefund, formats the refund total as money, and makes the top container open the refund's
 * download link in a web view.
 */
package com.pelnelia.android_v2.modules.order.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.Refund;
import com.pelnelia.android_v2.modules.share.util.MoneyTools;

import app.ui.binding.ListItemBinding;

import app.navigation.IntentNavigator;

public class RefundTotalView extends RelativeLayout {

    public ListItemBinding binding;

    public RefundTotalView(Context context) {
        this(context, null, 0);
    }

    public RefundTotalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefundTotalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateLayout();
    }

    public final void inflateLayout() {
        binding = ListItemBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    public final void onDownloadClick(Refund data, View view) {
        new IntentNavigator(getContext()).openWebView(data.getDownLink(), true);
    }

    /**
     * The label is the chosen string resource followed by a colon; a new click listener replaces
     * the previous one on each bind.
     */
    public void bindRefund(Refund data, boolean totalRefund) {
        int textId;
        if (totalRefund) {
            textId = R.string.total_refund ;
        } else {
            textId = R.string.refund_to_original_payment_method;
        }

        binding.titleText.setText(String.format("%s:", getContext().getString(textId)));
        binding.priceText.setText(MoneyTools.Companion.getMoneyStr(data.getTotal()));
        binding.topContainer.setOnClickListener(view ->
                onDownloadClick(data, view));
    }
}
