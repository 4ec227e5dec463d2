/*
 * Shows the gift card terms as one block of text with a close button that ends the screen with a
 * fade-out. It has no view model, because createViewModel returns null, and it turns off the event
 * bus.
 */
package com.pelnelia.android_v2.modules.main.account.redeem_gift_card.terms_of_service;

import com.pelnelia.android_v2.R;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnelia.android_v2.modules.share.base.mvvm.BaseMVVMActivityNew;

import viewmodel.BaseViewModel;
import event.BusEvent;
import app.ui.binding.GiftCardTermsOfServiceBinding;

public class GiftCardTermsOfServiceActivity extends BaseMVVMActivityNew<BaseViewModel,GiftCardTermsOfServiceBinding> {

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    public GiftCardTermsOfServiceBinding createBinding() {
        return GiftCardTermsOfServiceBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit uses fade_out for this screen and no animation (0)
        // for the screen being revealed.
        overridePendingTransition(0, R.anim.fade_out);
    }

    @Override
    public void initView() {
        binding.closeButton.setOnClickListener(view -> onCloseClick(view));
        // Joins the five terms strings with a blank line between each. Adding a paragraph needs
        // both another "%s" in the pattern and another argument.
        binding.contentText.setText(String.format("%s\n\n%s\n\n%s\n\n%s\n\n%s", getString(R.string.gift_card_terms_1), getString(R.string.gift_card_terms_2), getString(R.string.gift_card_terms_3), getString(R.string.gift_card_terms_4), getString(R.string.gift_card_terms_5)));
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public SwipeRefreshLayout createRefreshLayout() {
        return null;
    }

    @Override
    public void eventArriving(BusEvent msg) {}

}
