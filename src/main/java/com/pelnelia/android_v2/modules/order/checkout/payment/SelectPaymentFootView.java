/*
 * Footer for the payment list, with two payment rows, their check boxes and a confirm button;
 * clicks go to a single listener. The activity sets which rows show and calls setData on every
 * order change. setData checks the payment against the currently selected card, shows the confirm
 * button only when it is valid, and checks the box for the order's module 1 or 3. Clicks never
 * toggle the boxes directly, so the checked state always follows the order.
 */
package com.pelnelia.android_v2.modules.order.checkout.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.Order;
import com.pelnelia.android_v2.model.Profile;

import app.store.client.module.order.checkout.CheckoutViewModel;
import app.store.client.module.order.checkout.PaymentChecker;

public class SelectPaymentFootView extends LinearLayout {

    public LinearLayout option1Layout;
    public LinearLayout option3Layout;

    public CheckBox option1Check;
    public CheckBox option3Check;

    public Button submitButton;
    public View footerView;
    /**
     * Only one listener is kept. Setting another replaces it, and clicks made before one is set
     * are dropped.
     */
    public SelectPaymentFootView.OnFootClickListener listener;

    public SelectPaymentFootView(Context context) {
        super(context);
        init(context);
    }

    public SelectPaymentFootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectPaymentFootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        // The view is built in code and added to an adapter, so it sets its own width and height:
        // full width, content height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        setOrientation(VERTICAL);
        inflate(context, R.layout.view_select_payment_view, this);

        footerView = findViewById(R.id.footer_view);
        option1Layout = findViewById(R.id.option1_layout);
        option3Layout = findViewById(R.id.option3_layout);

        option1Check = findViewById(R.id.option1_check);
        option3Check = findViewById(R.id.option3_check);

        submitButton = findViewById(R.id.submit_button);
        submitButton.setText(R.string.update_payment);

        option3Layout.setOnClickListener(v -> onOption3Click(v));
        option1Layout.setOnClickListener(v -> onOption1Click(v));
        submitButton.setOnClickListener(v -> onSubmitClick(v));
    }

    private void onOption3Click(View v) {
        // Tapping a row that is already checked does nothing, so the same module is not selected
        // twice.
        if (option3Check.isChecked()) return;

        if (listener != null) listener.onSelectOption3();
    }

    private void onOption1Click(View v) {
        if (option1Check.isChecked()) return;

        // The check box itself is not changed here; it updates when the resulting order comes back
        // through setData.
        if (listener != null) listener.onSelectOption1();
    }

    private void onSubmitClick(View v) {
        if (listener != null) listener.onConfirm();
    }

    public void hideAllOptions() {
        option3Layout.setVisibility(GONE);
        option1Layout.setVisibility(GONE);
        footerView.setVisibility(GONE);
    }

    public void showAllOptions() {
        option3Layout.setVisibility(VISIBLE);
        option1Layout.setVisibility(VISIBLE);
        footerView.setVisibility(VISIBLE);
    }

    /**
     * footerView shows only when both rows show; with a single row it is hidden.
     */
    public void showOption3Only() {
        option3Layout.setVisibility(VISIBLE);
        option1Layout.setVisibility(GONE);
        footerView.setVisibility(GONE);
    }

    public void showOption1Only() {
        option3Layout.setVisibility(GONE);
        option1Layout.setVisibility(VISIBLE);
        footerView.setVisibility(GONE);
    }

    public void setData(Order order) {
        // On a valid payment, only module 1 or 3 checks a box. Any other module, such as card
        // module 2, clears both boxes.
        if (PaymentChecker.isPaymentValid(false, order, (Profile) CheckoutViewModel.getSelectedCard().getValue())) {
            submitButton.setVisibility(VISIBLE);

            switch (order.getPaymentModuleId()) {
                case 1:
                    option1Check.setChecked(true);
                    option3Check.setChecked(false);
                    break;
                case 3:
                    option1Check.setChecked(false);
                    option3Check.setChecked(true);
                    break;
                default:
                    option1Check.setChecked(false);
                    option3Check.setChecked(false);
                    break;
            }
        } else {
            // On an invalid payment, both boxes are cleared and the confirm button is hidden, so
            // nothing can be confirmed.
            option1Check.setChecked(false);
            option3Check.setChecked(false);
            submitButton.setVisibility(GONE);
        }
    }

    public void setOnViewClickListener(SelectPaymentFootView.OnFootClickListener listener)
    {
        this.listener = listener;
    }

    /**
     * Implemented by the activity: onConfirm validates and closes the screen, and the two select
     * callbacks pick module 3 or 1.
     */
    public interface OnFootClickListener {
        void onConfirm();

        void onSelectOption3();

        void onSelectOption1();
    }
}
