/*
 * Lets the user type a gift card code and send it to the view model for redemption. The submit
 * button and the keyboard's done action both go through onSubmitClick, so the empty check always
 * runs before redeemGiftCard is called. Results come back through the view model's message
 * LiveData, which observeViewModel subscribes to. A non-null message is shown as a toast, clears
 * the input and is then reset to null, so an observer that attaches later receives null and shows
 * nothing.
 */
package com.pelnelia.android_v2.modules.main.account.redeem_gift_card;

import com.pelnelia.android_v2.R;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnelia.android_v2.modules.share.base.mvvm.BaseMVVMActivityNew;
import com.pelnelia.android_v2.modules.share.util.BarUtils;
import com.pelnelia.android_v2.modules.share.util.ToastUtils;

import androidx.lifecycle.ViewModelProvider;

import app.navigation.IntentNavigator;
import app.core.logic.modules.account.giftcard.redeem.GiftCardRedeemViewModel;
import event.BusEvent;
import app.core.generated.databinding.GiftCardPasswordInputBinding;

public class GiftCardPasswordInputActivity extends BaseMVVMActivityNew<GiftCardRedeemViewModel, GiftCardPasswordInputBinding>{

    private void onBackClick(View view) {
        finish();
    }

    private void onTermsClick(View view) {
        new IntentNavigator(this).openTerms();
    }

    private boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Routes the done action through the submit button's click listener, so the empty
            // check and the redeem call live in one place.
            binding.submitButton.performClick();
            // Returning true consumes the done action; any other action returns false so the
            // default editor handling still runs.
            return true;
        }

        return false;
    }

    private void onSubmitClick(View view) {
        // TextUtils.isEmpty treats null and zero length as empty, but whitespace-only input passes
        // and is sent as is.
        if (TextUtils.isEmpty(binding.passwordEditText.getText())) {
            ToastUtils.showShortToast(getString(R.string.sign_edit_tips_empty));
            return;
        }

        viewModel.redeemGiftCard(binding.passwordEditText.getText().toString());
    }

    private void showVersionDialog(String message){
        if(message==null){return;}
        ToastUtils.showDoneMsgToast(message);
        binding.passwordEditText.setText("");
        // Clearing the value keeps the same message from being toasted again when the observer is
        // re-attached, for example after the activity is recreated.
        viewModel.getMessageLiveData().setValue(null);
    }

    @Override
    public GiftCardPasswordInputBinding createBinding() {
        return GiftCardPasswordInputBinding.inflate(getLayoutInflater());
    }

    @Override
    public GiftCardRedeemViewModel createViewModel() {
        return new ViewModelProvider(this).get(GiftCardRedeemViewModel.class);
    }

    @Override
    public void initView() {
        BarUtils.Companion.setStatusBarColorRes(this, R.color.pure_white);

        binding.backButton.setOnClickListener(view -> onBackClick(view));
        binding.termsButton.setOnClickListener(view -> onTermsClick(view));
        binding.passwordEditText.setOnEditorActionListener((view, actionId, event) -> onEditorAction(view, actionId, event));
        binding.submitButton.setOnClickListener(view -> onSubmitClick(view));
    }

    @Override
    public void observeViewModel(){
        super.observeViewModel();
        // The activity is passed as the lifecycle owner, so messages are delivered only while the
        // screen is active.
        viewModel.getMessageLiveData().observe(this,message -> showVersionDialog(message));
    }

    @Override
    public boolean useSwipeRefresh() {
        return false;
    }

    @Override
    public SwipeRefreshLayout createRefreshLayout() {
        return null;
    }

    @Override
    public void initData() {

    }

    /**
     * Bus events are ignored on this screen.
     */
    @Override
    public void eventArriving(BusEvent msg) {}

}
