/*
 * Creates the header row for payment selection: it inflates the head layout into a white,
 * full-width, wrap-height horizontal row. Its children are centred vertically, and padding of 10
 * (converted by Tools.dp2px) is applied on every side. Each constructor calls initView, so the
 * layout exists by the time construction ends.
 */
package com.pelnelia.android_v2.modules.main.account.user.credit_card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.util.Tools;

public class SelectPaymentHeadView extends LinearLayout {
    public SelectPaymentHeadView(Context context) {
        super(context);
        initView();
    }

    public SelectPaymentHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SelectPaymentHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Unlike CreditCardItemView, the layout is inflated before the row's layout params,
        // orientation and padding are set.
        inflate(getContext(), R.layout.view_select_payment_head, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.color.pure_white);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = Tools.dp2px(getContext(), 10);
        setPadding(padding, padding, padding, padding);
    }
}
