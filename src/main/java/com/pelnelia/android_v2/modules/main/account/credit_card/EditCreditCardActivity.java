/*
 * Lets the user add a new credit card, or edit one passed in under the "data" extra, and hands the
 * result back to the caller. setupViews picks the mode, copies checkout state into
 * CreditCardViewModel, registers LiveData observers and wires the buttons. Clicks and returned
 * results only write into the view models (the expiration array and the billing-address flag), and
 * the observers redraw the views. Card scanning and address editing come back through
 * onActivityResult, told apart by the two request codes. onSaveClicked validates the form, fills
 * in number, type and CVV, and calls saveCreditCard; a true saveSuccess then leads to
 * finishWithCard.
 */
package com.pelnelia.android_v2.modules.main.account.credit_card;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.Address;
import com.pelnelia.android_v2.model.CreditCard;
import com.pelnelia.android_v2.model.Order;
import com.pelnelia.android_v2.model.Profile;
import com.pelnelia.android_v2.model.SendAPIAddress;
import com.pelnelia.android_v2.modules.main.account.user.address.AddressEditText;
import com.pelnelia.android_v2.modules.share.base.mvvm.old.BaseMVVMActivity;
import com.pelnelia.android_v2.modules.share.ui.customview.MySwitch;
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil;
import com.pelnelia.android_v2.modules.share.util.BarUtils;
import com.pelnelia.android_v2.modules.share.util.ToastUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.navigation.IntentNavigator;
import app.core.lib.modules.account.payment.card.CardScanHelper;
import app.core.lib.modules.account.payment.card.CreditCardViewModel;
import app.core.lib.modules.checkout.viewmodel.CheckoutViewModel;
import event.BusEvent;

import io.card.payment.CardIOActivity;

import java.util.Calendar;
import java.util.Locale;

public class EditCreditCardActivity extends BaseMVVMActivity {

    @BindView(R.id.iv_toolbar_back)     public ImageView     iv_toolbar_back;
    @BindView(R.id.btn_save)            public Button        btn_save;
    @BindView(R.id.et_cart_num)         public AddressEditText et_cart_num;
    @BindView(R.id.tv_scan)             public TextView      tv_scan;
    @BindView(R.id.tv_expiration_date)  public TextView      tv_expiration_date;
    @BindView(R.id.tv_title)            public TextView      tv_title;
    @BindView(R.id.ll_save_card)        public LinearLayout  ll_save_card;
    @BindView(R.id.sw_save_card)        public MySwitch       sw_save_card;
    @BindView(R.id.tv_add_billing_address)public TextView tv_add_billing_address;
    @BindView(R.id.ll_billing_address)    public LinearLayout ll_billing_address;
    @BindView(R.id.tv_name)                         public TextView       tv_name;
    @BindView(R.id.tv_address)                      public TextView       tv_address;
    @BindView(R.id.tv_btn_edit_address)             public TextView       tv_btn_edit_address;

    @BindView(R.id.et_security_code)   public AddressEditText  et_security_code;

    public CreditCardViewModel creditCardViewModel;    // address & card & entrance
    /**
     * This CheckoutViewModel supplies address loading and error state, and it is passed into
     * saveCreditCard.
     */
    public CheckoutViewModel addressViewModel;
    /**
     * Request codes that onActivityResult uses to tell a scan result from an address-edit result.
     */
    private static final int SCAN_CARD_CODE = 1;
    private static final int EDIT_ADDRESS_CODE = 2;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_creditcard;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        BarUtils.Companion.setStatusBarColorRes(this, R.color.head_Color);
        creditCardViewModel = new ViewModelProvider(this).get(CreditCardViewModel.class);
        addressViewModel = new ViewModelProvider(this).get(CheckoutViewModel.class);
        CreditCard creditCard = null;
        // entrance defaults to 1 when the caller sends none. Value 1 gives a new card the "save"
        // label, lets initView offer the save-card toggle and makes finishWithCard move on to the
        // next screen.
        int entrance = getIntent().getIntExtra("entrance",1);
        creditCardViewModel.setEntrance(entrance);

        Bundle bundle = getIntent().getExtras();                    // check update creditCard or add new card
        if (bundle != null && bundle.containsKey("data")) {
            creditCard = (CreditCard) bundle.getSerializable("data");
            tv_title.setText(R.string.checkout_editCreditCard);
            creditCardViewModel.setUpdateMode(true);    // isUpdateMode == true
            btn_save.setText(R.string.common_update);
        }
        else {
            tv_title.setText(R.string.checkout_addNewCard);
            creditCard = new CreditCard();
            creditCardViewModel.setUpdateMode(false);    // isUpdateMode == false
            if ( creditCardViewModel.getEntrance() == 1 ){
                btn_save.setText(R.string.common_save);
            } else {
                btn_save.setText(R.string.common_update);
            }
        }
        creditCardViewModel.setCreditCard(creditCard);

        // Records whether the card equals the checkout profile. A selected checkout profile is
        // used first, then the order's profile. An order without a profile counts as a match, and
        // with neither the flag is left untouched.
        Order order = CheckoutViewModel.getOrder().getValue();
        if (creditCard != null) {
            if (CheckoutViewModel.hasSelectedProfile()) {
                creditCardViewModel.setMatchesCheckoutProfile(creditCard.valueEquals(CheckoutViewModel.getProfile().getValue()));
            } else if (order != null) {
                if (order.getProfile() != null) {
                    creditCardViewModel.setMatchesCheckoutProfile(creditCard.valueEquals(order.getProfile()));
                } else {
                    creditCardViewModel.setMatchesCheckoutProfile(true);
                }
            }
        }

        // initView runs before the observers are attached. The expiration it posts is still shown,
        // because a LiveData observer receives the latest value once the activity is active.
        initView();
        creditCardViewModel.getBillingAddressChanged().observe(this, this::onAddressUpdated);
        creditCardViewModel.getExpiration().observe(this, this::onExpirationDateChanged);
        addressViewModel.getLoading().observe(this, this::onAddressLoadingChanged);
        addressViewModel.getErrorMessage().observe(this, this::showAddressErrorDialog);
        creditCardViewModel.getErrorMessage().observe(this, this::showCardErrorDialog);
        creditCardViewModel.getSaveSuccess().observe(this, this::onCardSaveResult);
        creditCardViewModel.getLoading().observe(this, this::onProcessingChanged);

        ll_save_card.setOnClickListener(this::toggleSaveCard);
        iv_toolbar_back.setOnClickListener(this::onBackClicked);

        btn_save.setOnClickListener(this::onSaveClicked);

        // a new card defaults its billing address to the order's shipping address
        if (!creditCardViewModel.isUpdateMode() && order != null && order.getShippingAddress() != null) {
            creditCardViewModel.getCreditCard().setBillingAddress(order.getShippingAddress());
            // The flag is raised after the observers exist, so onAddressUpdated redraws the
            // address section with the copied shipping address.
            creditCardViewModel.getBillingAddressChanged().setValue(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts only when the returned intent carries its expected extra, so a screen
        // that returns no data changes nothing.
        switch (requestCode) {
            case SCAN_CARD_CODE:
                if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                    io.card.payment.CreditCard scanResult = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
                    if (scanResult == null) {
                        return;
                    }
                    et_cart_num.setText(scanResult.cardNumber);

                    // A valid expiry is rebuilt through Calendar into the same {year, 1-based
                    // month, last day of month} array the picker produces. For example, month 2 of
                    // a non-leap year gives {year, 2, 28}.
                    if (scanResult.isExpiryValid()) {
                        Calendar calendar = Calendar.getInstance();
                        // the scanned month is 1-based, Calendar months are 0-based
                        calendar.set(scanResult.expiryYear, scanResult.expiryMonth - 1, 1);
                        Integer[] value = new Integer[]{
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH) + 1,
                                calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                        };
                        // Posting to the LiveData lets onExpirationDateChanged both display the
                        // date and store it on the card.
                        creditCardViewModel.getExpiration().setValue(value);
                    }

                    // The scanner is launched without requiring a CVV, so cvv may be null; an
                    // already typed code is then kept.
                    String cvv = scanResult.cvv;
                    if (cvv != null) {
                        et_security_code.setText(cvv);
                    }
                }
                break;
            case EDIT_ADDRESS_CODE:
                if (data != null && data.hasExtra("data")) {
                    Address address = (Address) data.getSerializableExtra("data");
                    // The returned address replaces the billing address, and the flag makes
                    // onAddressUpdated redraw it.
                    creditCardViewModel.getCreditCard().setBillingAddress(address);
                    creditCardViewModel.getBillingAddressChanged().setValue(true);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission outcome on to CardScanHelper, the helper scanCard goes through to
        // start scanning.
        CardScanHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void eventArriving(BusEvent eventMessage) {
    }

    private void onAddressUpdated(Boolean isUpdated) {
        if (isUpdated == null) {
            return;
        }

        if (isUpdated) {
            // displays either "no billing address" or the current one
            refreshBillingAddress();
            // Resetting the flag to false means a later observer of the same view model does not
            // redraw again for a change already handled.
            creditCardViewModel.getBillingAddressChanged().setValue(false);
        }
    }

    /**
     * value is {year, month 1-12, last day of month}; null or shorter arrays are ignored. For
     * example, {Y, 3, 31} shows "03/Y" and stores "Y-03-31" on the card, the form that initView
     * parses back.
     */
    private void onExpirationDateChanged(Integer[] value) {
        if (value == null || value.length < 3) {
            return;
        }
        tv_expiration_date.setText(String.format(Locale.getDefault(), "%02d/%d", value[1], value[0]));
        if (creditCardViewModel.getCreditCard() != null) {
            creditCardViewModel.getCreditCard().setExpirationDate(String.format(Locale.getDefault(), "%d-%02d-%02d", value[0], value[1], value[2]));
        }
    }

    private void onAddressLoadingChanged(Boolean isLoading) {
        if (isLoading == null) {
            return;
        }
        // The address and card view models both drive this one loading indicator, and whichever
        // reports last decides whether it is shown.
        if (isLoading) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    private void showAddressErrorDialog(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        AlertDialogUtil.tipDialog(this,null,message, null);
        // Clearing the message stops the same error from appearing again when the LiveData
        // redelivers its value to a new observer.
        addressViewModel.getErrorMessage().setValue(null);
    }

    private void showCardErrorDialog(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        AlertDialogUtil.tipDialog(this,null,message, null);
        // Cleared for the same reason as the address error: a redelivered message would reopen the
        // dialog.
        creditCardViewModel.getErrorMessage().setValue(null);
    }

    private void onCardSaveResult(Boolean isSuccess) {
        if (isSuccess == null) {
            return;
        }
        if (isSuccess) {
            finishWithCard(creditCardViewModel.getCreditCard());
            // saveSuccess is reset so a redelivered true cannot return the card a second time.
            creditCardViewModel.getSaveSuccess().setValue(false);
        }
    }

    private void onProcessingChanged(Boolean isProcessing) {
        if (isProcessing == null) {
            return;
        }
        if (isProcessing) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    private void toggleSaveCard(View view) {
        // Tapping anywhere on the row flips the switch.
        sw_save_card.setChecked(!sw_save_card.isChecked());
    }

    private void onBackClicked(View view) {
        // Finishes without calling setResult, so the caller receives the default RESULT_CANCELED.
        finish();
    }

    private void onSaveClicked(View view) {
        //Form Validation Logic
        boolean isFormError = false;
        // A true return from validate counts as a field error. Every check runs before returning,
        // so all bad fields are flagged at once.
        if (et_cart_num.validate()) {
            isFormError = true;
        }
        if (et_security_code.validate()) {
            isFormError = true;
        }

        CreditCard creditCard = creditCardViewModel.getCreditCard();
        // The expiration date is set only through onExpirationDateChanged, so null means no month
        // was picked or scanned. The field turns red in that case and back to grey once a date
        // exists.
        if (creditCard.getExpirationDate() == null) {
            isFormError = true;
            tv_expiration_date.setBackgroundResource(R.drawable.edittext_red);
        } else {
            tv_expiration_date.setBackgroundResource(R.drawable.edittext_grey);
        }
        if (isFormError) {
            AlertDialogUtil.tipDialog(context,null, getResources().getString(R.string.editCreditCard_field_error), null);
            return;
        }
        // The billing address is checked only after the field checks pass, so the user gets one
        // error dialog at a time.
        if (creditCard.getBillingAddress() == null) {
            AlertDialogUtil.tipDialog(context,null, getResources().getString(R.string.editCreditCard_billingAddress_error), null);
            return;
        }

        // The card type comes from the first digit of the typed number: 3 gives amex, 4 visa, 5 or
        // 2 mastercard, and anything else null. For example, a number starting with 5 is saved as
        // mastercard.
        creditCard.setNumber(this.et_cart_num.getText().toString());
        if (creditCard.getNumber().startsWith("3")) {
            creditCard.setCardType("amex");
        } else if (creditCard.getNumber().startsWith("4")) {
            creditCard.setCardType("visa");
        } else if (creditCard.getNumber().startsWith("5") || creditCard.getNumber().startsWith("2")) {
            creditCard.setCardType("mastercard");
        } else {
            creditCard.setCardType(null);
        }
        creditCard.setCcv(this.et_security_code.getText().toString());

        creditCardViewModel.setCreditCard(creditCard);
        // The switch state is passed along with the address view model. The outcome comes back
        // through the saveSuccess, errorMessage and loading observers registered in setupViews.
        creditCardViewModel.saveCreditCard(this, addressViewModel, this.sw_save_card.isChecked());
    }

    private void onOpenSettingsClicked(DialogInterface dialog, int which) {
        // Dismisses the dialog before opening the app's detail settings screen through Tools.
        dialog.dismiss();
        Tools.getAppDetailSettingIntent(context);
    }

    private void scanCard(View v) {
        // using scanner to get creditcard
        CardScanHelper.scanCardWithPermissionCheck(this);
    }

    public void showPermissionDialog() {
        // The confirm button leads to app settings through onOpenSettingsClicked; cancel only
        // dismisses the dialog.
        AlertDialogUtil.displayDisenableCancelSureAndCancelBtnDialog(
                context,
                context.getString(R.string.dialog_permission_title),
                getString(R.string.dialog_permission_message),
                null,
                null,
                this::onOpenSettingsClicked,
                (dialog, which) -> {
                    dialog.dismiss();
                });
    }

    private void onAddBillingAddressClicked(View view) {
        // Both address buttons open the address editor under EDIT_ADDRESS_CODE. Adding starts from
        // no address, and editing starts from the current billing address.
        new IntentNavigator(this, EDIT_ADDRESS_CODE)
            .openEditAddress(null);
    }

    private void onEditBillingAddressClicked(View view) {
        new IntentNavigator(this, EDIT_ADDRESS_CODE)
                .openEditAddress(creditCardViewModel.getCreditCard().getBillingAddress());
    }

    private void onExpirationDateClicked(View view) {
        Integer defaultYear = null;
        Integer defaultMonth = null;

        // Seeds the picker with the stored year and month. If no expiration is set, both stay null
        // and the picker opens at the current month.
        if (creditCardViewModel.getExpiration().getValue() != null) {
            defaultYear = creditCardViewModel.getExpiration().getValue()[0];
            defaultMonth = creditCardViewModel.getExpiration().getValue()[1];
        }

        this.showExpiryPicker(defaultYear, defaultMonth);
    }

    public final void refreshBillingAddress() {
        // The card is read here as a Profile, the type whose billing address is shown.
        Profile billCard = creditCardViewModel.getCreditCard();
        // Shows the "add" prompt when no billing address exists; otherwise it hides the prompt and
        // shows the name and formatted address.
        if (billCard.getBillingAddress() == null) {
            tv_add_billing_address.setVisibility(View.VISIBLE);
            ll_billing_address.setVisibility(View.GONE);
        } else {
            tv_add_billing_address.setVisibility(View.GONE);
            ll_billing_address.setVisibility(View.VISIBLE);
            SendAPIAddress address = billCard.getBillingAddress();
            // Missing name parts become empty strings, so "null" never appears. A first name alone
            // is shown followed by a single space.
            String firstName = address.getFirstName() != null ? address.getFirstName() : "";
            String lastName = address.getLastName() != null ? address.getLastName() : "";
            tv_name.setText(String.format("%s %s", firstName, lastName));
            tv_address.setText(address.addressFormat());
        }
    }

    public void startCardScanner() {
        Intent scanIntent = new Intent(this, CardIOActivity.class);

        // The scanner must read the expiry but not the CVV or postal code. It hides its logo,
        // allows no manual entry and uses its own theme. Its result arrives in onActivityResult
        // under SCAN_CARD_CODE.
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false);

        scanIntent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, false);

        startActivityForResult(scanIntent, SCAN_CARD_CODE);
    }

    public final void finishWithCard(CreditCard creditCard) {
        Intent retIntent = new Intent();

        Bundle bundle = new Bundle();
        // The card is returned under "data" with RESULT_OK in every case, before the branch below.
        bundle.putSerializable("data", creditCard);

        retIntent.putExtras(bundle);
        setResult(RESULT_OK, retIntent);

        int entrance = creditCardViewModel.getEntrance();
        // From entrance 1 with a new card, the next screen opens and finish is not called here.
        // Every other case finishes.
        if (entrance == 1) {
            if (!creditCardViewModel.isUpdateMode()) {
                new IntentNavigator(this).openNext(null);
                return;
            }
        }
        finish();
    }

    public final void hideSaveCard() {
        ll_save_card.setVisibility(View.GONE);
    }

    public final void updateSaveCardVisibility() {
        // A card with no id is not stored yet, so only such a card is offered the save-card
        // toggle.
        if (creditCardViewModel.getCreditCard().getId() == null) {
            ll_save_card.setVisibility(View.VISIBLE);
        } else {
            ll_save_card.setVisibility(View.GONE);
        }
    }

    public final void showExpiryPicker(Integer expiryYear, Integer expiryMonth) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BottomSheetDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_expiration_picker, null);
        builder.setView(view);

        NumberPicker monthPicker = view.findViewById(R.id.numberPicker_month);
        NumberPicker yearPicker = view.findViewById(R.id.numberPicker_year);
        monthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;

        // A given month is normalised through Calendar, so an out-of-range month such as 13
        // becomes January of the next year. Years more than 20 ahead are cut to the picker's last
        // year.
        if (expiryMonth != null && expiryYear != null) {
            Calendar calendar1 = Calendar.getInstance();
            // day 1 keeps the selected month from rolling over into the next one
            calendar1.set(expiryYear, expiryMonth - 1, 1);
            year = calendar1.get(Calendar.YEAR);
            if ((year - Calendar.getInstance().get(Calendar.YEAR)) > 20) {
                year = Calendar.getInstance().get(Calendar.YEAR) + 20;
            }
            month = calendar1.get(Calendar.MONTH) + 1;
        }

        // Years run from the current one to 20 years ahead and months from 1 to 12; neither wheel
        // wraps around.
        yearPicker.setMinValue(Calendar.getInstance().get(Calendar.YEAR));
        yearPicker.setMaxValue(Calendar.getInstance().get(Calendar.YEAR) + 20);
        yearPicker.setValue(year);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(month);

        monthPicker.setWrapSelectorWheel(false);
        yearPicker.setWrapSelectorWheel(false);

        // Done builds the same {year, month, last day} array as the scan path and posts it to the
        // expiration LiveData. Cancel only closes the dialog.
        builder.setPositiveButton(getResources().getString(R.string.common_done), (dialog, which) -> {
            Calendar calendar2 = Calendar.getInstance();
            calendar2.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
            Integer[] value = new Integer[]{
                    calendar2.get(Calendar.YEAR),
                    calendar2.get(Calendar.MONTH) + 1,
                    calendar2.getActualMaximum(Calendar.DAY_OF_MONTH)
            };
            creditCardViewModel.getExpiration().setValue(value);
            dialog.cancel();
        });

        builder.setNegativeButton(getResources().getString(R.string.common_cancel), null);
        // No dialog is shown once the activity is finishing, because its window may already be
        // gone.
        if (!this.isFinishing()) {
            builder.create().show();
        }
    }

    public final void initView() {
        CreditCard creditCard = creditCardViewModel.getCreditCard();
        // A stored date such as "Y-MM-DD" is split on '-' and needs at least three parts. Any
        // non-numeric part leaves value null, so the expiration stays unset.
        if (!TextUtils.isEmpty(creditCard.getExpirationDate())) {
            String[] expirationDate = creditCard.getExpirationDate().split("-");
            if (expirationDate.length > 2) {
                Integer[] value = null;
                try {
                    value = new Integer[]{
                            Integer.valueOf(expirationDate[0]),
                            Integer.valueOf(expirationDate[1]),
                            Integer.valueOf(expirationDate[2])
                    };
                } catch (NumberFormatException ignored) {
                }
                if (value != null) {
                    creditCardViewModel.getExpiration().setValue(value);
                }
            }
        }
        // Only entrance 1 can offer the save-card toggle; other entrances always hide it.
        if (creditCardViewModel.getEntrance() == 1 ) {
            updateSaveCardVisibility();
        } else {
            hideSaveCard();
        }

        refreshBillingAddress();
        // The address, expiration and scan click handlers are wired here rather than in
        // setupViews.
        tv_add_billing_address.setOnClickListener(this::onAddBillingAddressClicked);
        tv_btn_edit_address.setOnClickListener(this::onEditBillingAddressClicked);
        tv_expiration_date.setOnClickListener(this::onExpirationDateClicked);
        tv_scan.setOnClickListener(this::scanCard);
    }

    public void onPermissionDenied() {
        // Tells the user with a long toast that the permission was refused.
        ToastUtils.showLongToast(getString(R.string.permission_denied_message));
    }
}
