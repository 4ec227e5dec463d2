/*
 * Bottom-anchored overlay that asks for a postal code and passes it to a CheckoutCart to check.
 * Each constructor records the context and runs initView, which inflates the layout, fills the
 * child fields through ButterKnife and wires three click handlers. A tap on the overlay itself or
 * on the close icon hides it, resets the cart's options action to its default and clears the
 * input. The check button forwards non-empty text to the cart. setViewModel must be called before
 * any click, because every handler reads viewModel.
 */
package com.pelnelia.android_v2.modules.product.detail.page_modules.options;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnelia.android_v2.R;

import app.core.main.logic.viewmodel.product.CheckoutCart;

public class PostalCodeCheckView extends RelativeLayout {

    @BindView(R.id.iv_close)
    public ImageView iv_close;

    @BindView(R.id.tv_postal_code_check_tips)
    public TextView tv_postal_code_check_tips;

    @BindView(R.id.et_postal_code)
    public EditText et_postal_code;

    @BindView(R.id.btn_check)
    public Button btn_check;

    public Context context;
    public CheckoutCart viewModel;

    public PostalCodeCheckView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public PostalCodeCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public PostalCodeCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Registered on the overlay root, so it fires for taps that reach the root instead of a
     * clickable child.
     */
    private void onOutsideClick(View view) {
        this.setVisibility(View.GONE);
        viewModel.getOptionsAction().setValue(viewModel.defaultOptionsAction);
        et_postal_code.setText(null);
    }

    private void onCloseClick(View view) {
        this.setVisibility(View.GONE);
        viewModel.getOptionsAction().setValue(viewModel.defaultOptionsAction);
        et_postal_code.setText(null);
    }

    private void onCheckClick(View view) {
        // An empty field only moves focus to the input so the user can type; nothing is sent to
        // the cart.
        if (et_postal_code.getText().toString().isEmpty()) {
            et_postal_code.requestFocus();
        } else {
            viewModel.checkPostalCode(context, et_postal_code.getText().toString());
        }
    }

    public void initView() {
        // Inflation must come before ButterKnife.bind, because binding looks the children up by id
        // inside this view.
        inflate(getContext(), R.layout.view_product_details_postal_code_check, this);
        ButterKnife.bind(this);

        // Pushes the inflated content to the lower edge, leaving the area above it as the tappable
        // outside region.
        setGravity(Gravity.BOTTOM);

        setOnClickListener(view -> onOutsideClick(view));

        iv_close.setOnClickListener(view -> onCloseClick(view));

        btn_check.setOnClickListener(view -> onCheckClick(view));
    }

    public Button getBtn_check() {
        return btn_check;
    }

    public EditText getEt_postal_code() {
        return et_postal_code;
    }

    public TextView getTv_postal_code_check_tips() {
        return tv_postal_code_check_tips;
    }

    public void setViewModel(CheckoutCart viewModel) {
        this.viewModel = viewModel;
    }
}
