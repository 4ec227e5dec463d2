/*
 * Custom header view showing a Spoints balance line on an inflated button panel; tapping the
 * button opens the redeem screen through IntentNavigator.
 */
package com.pelnelia.android_v2.modules.main.account.spoint;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelnelia.android_v2.R;

import app.ui.binding.ButtonPanelBinding2;

import app.navigation.IntentNavigator;

public class SpointsBalanceHeadView extends RelativeLayout {

    public ButtonPanelBinding2 binding;

    public SpointsBalanceHeadView(Context context) {
        super(context);
        initViews();
    }

    public SpointsBalanceHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SpointsBalanceHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor calls this, so binding is ready before setData can run; the panel is
     * inflated straight into this RelativeLayout.
     */
    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = ButtonPanelBinding2.inflateInto(inflater, SpointsBalanceHeadView.this);

        binding.button.setOnClickListener(this::onBalanceClick);
    }

    public final void onBalanceClick(View v) {
        // A new navigator is built from the view's context on each tap, and its argument is passed
        // as null.
        new IntentNavigator(getContext()).openRedeemSpoint(null);
    }

    public void setData(String balance) {
        // Prefixes the localized label: balance "350" gives "<label>: 350", and a null balance
        // prints as "null".
        binding.firstText.setText(String.format("%s: %s", getContext().getString(R.string.spoints_balance), balance));
    }
}
