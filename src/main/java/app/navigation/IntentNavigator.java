/*
 * Opens the app's screens by building explicit intents whose target is a class-name string. Each
 * open method fills in extras and then hands off through startWithIntent to launchIntent.
 * launchIntent picks one of three ways to start, set by the constructor used: a registered
 * ActivityResultLauncher, startActivityForResult with a fixed request code, or a plain
 * startActivity on the context. A few members skip that path (dialer, store, browser, share,
 * generic URI) and call context.startActivity with implicit intents, catching the case where no
 * app handles them. Some entries check login state through RequestRegistry, the checkout methods
 * choose the next step from cached addresses and cards, and several cast context to Activity to
 * set a transition.
 */
package app.navigation;

import com.pelnelia.android_v2.R;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.pelnelia.android_v2.model.Address;
import com.pelnelia.android_v2.model.AfterOrderCouponInfo;
import com.pelnelia.android_v2.model.CreditCard;
import com.pelnelia.android_v2.model.Image;
import com.pelnelia.android_v2.model.Order;
import com.pelnelia.android_v2.model.OrderItem;
import com.pelnelia.android_v2.model.Profile;
import com.pelnelia.android_v2.model.SpointReward;
import com.pelnelia.android_v2.modules.main.account.spoint.redeem.gift_product.GiftProductRedeemItemInfo;
import com.pelnelia.android_v2.modules.order.order_return.share.model.ProductReturnInfo;
import com.pelnelia.android_v2.modules.product.search.module.finder.info.FinderInfo;
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil;
import com.pelnelia.android_v2.modules.share.util.ToastUtils;
import com.pelnelia.android_v2.modules.share.util.preference.NewPreferenceUtils;
import com.pelnelia.android_v2.modules.share.util.preference.PreferenceKeys;
import com.pelnelia.android_v2.modules.store.model.StoreHomeInfo;

import app.api.facade.RequestRegistry;
import app.checkout.OrderPaymentValidator;
import support.chat.FreshchatHelper;

import io.card.payment.CardIOActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import deeplink.UriIntentUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

// =============================================================================
// IntentNavigator.java — Central Navigation Abstraction
// =============================================================================

/**
 * Central navigation helper used by UI layers to open app screens consistently.
 */
public class IntentNavigator {

    // Screens are named by class name, so this class does not depend on the screens it opens.
    private static final String MODULES = "com.pelnelia.android_v2.modules.";

    /**
     * Set by every constructor. It binds class names to a package in setClassName and does the
     * plain starts, so all targets are resolved against this context's package.
     */
    public Context context;
    /**
     * Null when the navigator was built from a plain Context. Only the request-code path reads it,
     * and only the Activity-plus-request-code constructor turns that path on.
     */
    public Activity activity;
    /**
     * Non-null only after the AppCompatActivity constructor. When set, it takes priority over both
     * other start paths, and deliverActivityResult needs it to do anything.
     */
    public ActivityResultLauncher<Intent> resultLauncher = null;
    /**
     * True only from the request-code constructor. It has an effect only while resultLauncher is
     * null.
     */
    public boolean useActivityResult;
    /**
     * Ignored unless useActivityResult is true. The started screen's result then comes back to the
     * activity's onActivityResult under this code.
     */
    public int requestCode;

    /**
     * With no activity and no launcher, every screen opens through context.startActivity and no
     * result comes back. Methods that cast context to Activity for a transition need an Activity
     * passed here.
     */
    public IntentNavigator(Context context) {
        this.context = context;
        useActivityResult = false;
    }

    /**
     * Stores the same object as both activity and context, so later casts of context to Activity
     * hold. Starts stay plain startActivity calls until the request-code constructor sets the
     * flag.
     */
    public IntentNavigator(Activity activity) {
        this.activity = activity;
        this.context = activity;
        useActivityResult = false;
    }

    /**
     * Starts every screen with startActivityForResult under the given request code.
     */
    public IntentNavigator(Activity activity, int requestCode) {
        // Delegates first so that activity and context are set before the flag and the code that
        // make launchIntent use them.
        this(activity);
        this.useActivityResult = true;
        this.requestCode = requestCode;
    }

    /**
     * Registers the launcher at once. AndroidX requires registration before the activity reaches
     * STARTED, so this navigator must be created no later than onCreate. useActivityResult stays
     * false, but launchIntent never reaches that check while a launcher exists. Each result
     * arrives in callback, not in onActivityResult.
     */
    public IntentNavigator(AppCompatActivity activity, ActivityResultCallback<ActivityResult> callback) {
        this.activity = activity;
        this.context = activity;
        resultLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), callback);
    }

    /**
     * Every class-name start ends here. The name is bound to the context's package, then the start
     * path is chosen in fixed priority: launcher, then request code, then plain start. Options
     * reach only the two startActivity paths; the launcher path drops them. Example: a navigator
     * built with (activity, 7) and called with null options runs startActivityForResult(intent,
     * 7).
     */
    public final void launchIntent(Intent intent, Bundle options, String targetActivity) {
        // setClassName with a Context uses that context's package name, so each target must be an
        // activity declared by this app.
        intent.setClassName(context, targetActivity);

        // Checked first, so a launcher-based navigator never falls through to
        // startActivityForResult, where requestCode would still be zero.
        if (resultLauncher != null) {
            resultLauncher.launch(intent);
            return;
        }

        // Reached only without a launcher. activity is non-null here because only the Activity
        // constructors set this flag.
        if (useActivityResult) {
            if (options != null) {
                activity.startActivityForResult(intent, requestCode, options);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } else {
            // Default path for navigators built from a Context or a plain Activity.
            if (options != null) {
                context.startActivity(intent, options);
            } else {
                context.startActivity(intent);
            }
        }
    }

    /**
     * Shorthand used by most open methods: no launch options.
     */
    public final void startWithIntent(Intent intent, String targetActivity) {
        launchIntent(intent, null, targetActivity);
    }

    /**
     * Sends the intent through the launcher as given, without setting a class name, so the caller
     * must already have set its target. On a navigator without a launcher the call does nothing.
     */
    public final void deliverActivityResult(Intent intent) {
        if (resultLauncher != null) {
            resultLauncher.launch(intent);
        }
    }

    /**
     * For screens that take no extras. Each call builds a fresh empty Intent, so no flags or
     * extras carry over between calls.
     */
    public final void launchClass(String targetActivity) {
        startWithIntent(new Intent(), targetActivity);
    }

    /**
     * The flag travels as the login_is_expired extra. openLoginExpired passes true, and the
     * login-required paths pass false.
     */
    public final void openLogin(boolean token_expired) {
        Intent intent = new Intent();
        intent.putExtra("login_is_expired", token_expired);
        startWithIntent(intent, MODULES + "main.account.login.login.LoginActivityKT");
    }

    /**
     * Records nothing itself. It pushes the given id, name and email to FreshchatHelper and then
     * opens its conversation screen, so the conversation shown belongs to the user just set.
     */
    public void trackEvent(String user_id, String user_name, String email) {
        FreshchatHelper.INSTANCE.updateUser(user_id, user_name, email);
        FreshchatHelper.INSTANCE.showConversations();
    }

    public void openAccount() {
        launchClass(MODULES + "main.account.AccountActivity");
    }

    /**
     * CLEAR_TOP plus SINGLE_TOP: if MainActivity is already in the task, every activity above it
     * is finished and the existing instance gets the intent in onNewIntent instead of being
     * recreated.
     */
    public void openMainHome() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startWithIntent(intent, MODULES + "main.MainActivity");
    }

    /**
     * total_saved goes through the Serializable overload, since BigDecimal is Serializable. The
     * coupon extra is added only when couponInfo is non-null, so the screen gets no
     * intent_key_get_coupon key otherwise.
     */
    public void openCheckoutSuccess(String order_id, BigDecimal total_saved, AfterOrderCouponInfo couponInfo) {
        Intent intent = new Intent();
        intent.putExtra("intent_key_amount_saved", total_saved);
        intent.putExtra("intent_key_order_id", order_id);

        if (couponInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("intent_key_get_coupon", couponInfo);
            intent.putExtras(bundle);
        }

        startWithIntent(intent, MODULES + "order.checkout.success.CheckoutSuccessActivity");
    }

    /**
     * Always opens without the clear-top flags. Call openCheckout directly when the step screen
     * should reuse an existing instance.
     */
    public void navigateCheckout(int current_step) {
        openCheckout(current_step, false);
    }

    /**
     * Maps a step number to its screen and uses cached data to choose between the add and choose
     * screens. top only affects the address step and the summary; the delivery and payment screens
     * always open without flags. Example: openCheckout(1, true) with no cached addresses opens the
     * add-address screen with clear-top flags, while openCheckout(4, true) opens the summary with
     * clear-top flags and no PayPal extra.
     */
    public final void openCheckout(int current_step, boolean top) {
        // Local step codes. Any value other than 1 to 3, including zero or a negative number,
        // leads to the summary.
        final int CHECKOUT_ADDRESS = 1;
        final int CHECKOUT_DELIVERY = 2;
        final int CHECKOUT_PAYMENT = 3;

        switch (current_step) {
            case CHECKOUT_ADDRESS:
                // Reads only the repository's cached list, so no request is made here. An empty
                // cache sends the user to add a first address.
                if (RequestRegistry.INSTANCE.getAddressRepository().getCachedAddresses().isEmpty()) {
                    openFirstCheckoutAddAddress(top);
                } else {
                    openFirstCheckoutChooseAddress(top);
                }
                break;
            case CHECKOUT_DELIVERY:
                // Opens with no flags whatever top is.
                openFirstCheckoutDelivery();
                break;
            case CHECKOUT_PAYMENT:
                // The current value can be null before the card list has loaded. Null is treated
                // like an empty list and leads to the add-card screen.
                List<CreditCard> cards = RequestRegistry.INSTANCE.getCreditCardRepository().getCreditCards().getValue();
                if (cards == null || cards.isEmpty()) {
                    openFirstCheckoutAddCard();
                } else {
                    openFirstChooseCard();
                }
                break;
            default:
                // any other step goes straight to the order summary
                openCheckoutSummary(top, null);
                break;
        }
    }

    public void openAddToFreeShip() {
        launchClass(MODULES + "main.cart.add_item_to_free_ship.AddToFreeShipActivity");
    }

    /**
     * With top set, an existing instance of this screen is reused and everything above it is
     * finished, so coming back to this step does not stack a second copy.
     */
    public final void openFirstCheckoutChooseAddress(boolean top) {
        Intent intent = new Intent();
        if (top) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        startWithIntent(intent, MODULES + "order.checkout.first.address.choose.FirstCheckoutChooseAddressActivity");
    }

    /**
     * Same flag rule as the choose-address screen. openCheckout picks it when the address cache is
     * empty.
     */
    public final void openFirstCheckoutAddAddress(boolean top) {
        Intent intent = new Intent();
        if (top) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        startWithIntent(intent, MODULES + "order.checkout.first.address.add.FirstCheckoutAddAddressActivity");
    }

    public final void openFirstCheckoutDelivery() {
        launchClass(MODULES + "order.checkout.first.delivery.FirstCheckoutChooseDeliveryActivity");
    }

    public final void openFirstChooseCard() {
        launchClass(MODULES + "order.checkout.first.payment.choose.FirstChooseCreditCardActivity");
    }

    public final void openFirstCheckoutAddCard() {
        launchClass(MODULES + "order.checkout.first.payment.add.FirstCheckoutAddCreditCardActivity");
    }

    /**
     * Passes a non-null true, so the summary gets intent_key_is_paypal_express and opens with
     * clear-top flags.
     */
    public void openCheckoutSummaryPaypal() {
        openCheckoutSummary(true, true);
    }

    /**
     * is_paypal_express is a boxed Boolean so that null can mean no extra at all. openCheckout
     * passes null here, and openCheckoutSummaryPaypal passes true.
     */
    public final void openCheckoutSummary(boolean top, Boolean is_paypal_express) {
        Intent intent = new Intent();
        if (top) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        if (is_paypal_express != null) {
            intent.putExtra("intent_key_is_paypal_express", is_paypal_express);
        }
        startWithIntent(intent, MODULES + "order.checkout.summary.CheckoutSummaryActivity");
    }

    /**
     * Uses the same WebViewActivity as openWebView and openWebViewHtml. Only this variant sets
     * is_payment to true, and it always sends is_authorization as false.
     */
    public void openPaymentWebView(String url) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("is_authorization", false);
        intent.putExtra("is_payment", true);
        startWithIntent(intent, MODULES + "share.webview.WebViewActivity");
    }

    /**
     * A complete payment setup goes to the summary through the default branch of openCheckout;
     * otherwise checkout restarts at the address step. Both routes pass top as true, so an
     * existing instance of the target screen is reused.
     */
    public void openOrderCheckout(Order order) {
        if (OrderPaymentValidator.isComplete(order)) {
            openCheckout(4, true);
        } else {
            openCheckout(1, true);
        }
    }

    public void openSimilarProducts(int id) {
        Intent in = new Intent();
        in.putExtra("sku_id", id);
        startWithIntent(in, MODULES + "main.cart.similar_product.FindSimilarProductsActivity");
    }

    public void openMyFavorites() {
        launchClass(MODULES + "product.wish_list.MyFavoriteActivity");
    }

    public void openAccountSettings() {
        launchClass(MODULES + "main.account.setting.AccountSettingActivity");
    }

    public void openChangeEmailSuccess() {
        launchClass(MODULES + "main.account.user.setting.email.ChangeEmailSuccessActivity");
    }

    public void openAddEmail() {
        launchClass(MODULES + "main.account.user.email.AddEmailActivity");
    }

    /**
     * pageType is boxed so callers can pass null. In that case the page_type extra is left out
     * entirely rather than stored.
     */
    public void openMyBenefits(Integer pageType) {
        Intent intent = new Intent();
        if (pageType != null) {
            intent.putExtra("page_type", pageType);
        }
        startWithIntent(intent, MODULES + "main.account.my_benefits.MyBenefitsActivity");
    }

    public void openCreditCardList() {
        launchClass(MODULES + "main.account.user.credit_card.AccountCreditCardListActivity");
    }

    public void openSPointBalance() {
        launchClass(MODULES + "main.account.spoint.SPointBalanceActivity");
    }

    public void openStoreCredit() {
        launchClass(MODULES + "main.account.spoint.store_credit.StoreCreditActivityKT");
    }

    /**
     * Same optional page_type rule as openMyBenefits.
     */
    public void openRedeemSpoint(Integer pageType) {
        Intent intent = new Intent();
        if (pageType != null) {
            intent.putExtra("page_type", pageType);
        }
        startWithIntent(intent, MODULES + "main.account.spoint.redeem.RedeemSpointActivity");
    }

    /**
     * reward and item are always put, even when null; only pageType is optional.
     */
    public void openRedeemSpointConfirm(Integer pageType, SpointReward reward, GiftProductRedeemItemInfo item) {
        Intent in = new Intent();
        if (pageType != null) {
            in.putExtra("page_type", pageType);
        }
        in.putExtra("spoint_rewards", reward);
        in.putExtra("gift product", item);
        startWithIntent(in, MODULES + "main.account.spoint.redeem.confirm.RedeemSpointConfirmActivity");
    }

    public void openEditCreditCard(Profile profile) {
        Intent in = new Intent();
        in.putExtra("intent_key_credit_card", profile);
        startWithIntent(in, MODULES + "order.checkout.payment.edit_card.CheckoutEditCreditCardActivity");
    }

    /**
     * The card and the optional error share one Bundle merged into the intent. After the start,
     * context is cast to Activity to apply a slide-in-from-bottom enter animation with no exit
     * animation. That call must follow the start directly to affect this transition, and the
     * navigator must wrap an Activity for the cast to hold.
     */
    public void openConfirmSecurityCode(Profile profile, String security_error) {
        Intent in = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_key_credit_card", profile);
        if (security_error != null) {
            bundle.putString("intent_key_error", security_error);
        }
        in.putExtras(bundle);
        startWithIntent(in, MODULES + "order.checkout.payment.ConfirmSecurityCodeActivity");
        ((Activity) context).overridePendingTransition(R.anim.slide_in_from_bottom, 0);
    }

    /**
     * use_btn_text is stored even when null. The same bottom-slide transition and Activity
     * requirement apply as in openConfirmSecurityCode.
     */
    public void openCheckoutEditAddress(Address address, String use_btn_text) {
        Intent in = new Intent();
        in.putExtra("intent_key_address", address);
        in.putExtra("intent_key_use_btn_text", use_btn_text);
        startWithIntent(in, MODULES + "order.checkout.address.edit.CheckoutEditAddressActivity");
        ((Activity) context).overridePendingTransition(R.anim.slide_in_from_bottom, 0);
    }

    public void openAddressBook() {
        launchClass(MODULES + "main.account.user.address.address_book.AddressBookActivity");
    }

    public void openEditAddress(Address entity) {
        Intent in = new Intent();
        in.putExtra("intent_key_address", entity);
        startWithIntent(in, MODULES + "main.account.user.address.edit.AccountEditAddressActivity");
    }

    /**
     * When creditCard is null, no extra is added and the screen gets an intent without
     * intent_key_credit_card.
     */
    public void openEditCreditCardAccount(CreditCard creditCard) {
        Intent in = new Intent();
        if (creditCard != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("intent_key_credit_card", creditCard);
            in.putExtras(bundle);
        }
        startWithIntent(in, MODULES + "main.account.user.credit_card.edit.AccountEditCreditCardActivity");
    }

    /**
     * Opens with the bottom-slide enter transition, so context must be an Activity.
     */
    public void openCheckoutAddCard(String use_btn_text) {
        Intent in = new Intent();
        in.putExtra("intent_key_use_btn_text", use_btn_text);
        startWithIntent(in, MODULES + "order.checkout.payment.add_card.CheckoutAddCreditCardActivity");
        ((Activity) context).overridePendingTransition(R.anim.slide_in_from_bottom, 0);
    }

    /**
     * Opens with the bottom-slide enter transition, so context must be an Activity.
     */
    public void openChooseCreditCard(Profile profile) {
        Intent in = new Intent();
        in.putExtra("intent_key_select_card", profile);
        startWithIntent(in, MODULES + "order.checkout.payment.choose.ChooseCreditCardActivity");
        ((Activity) context).overridePendingTransition(R.anim.slide_in_from_bottom, 0);
    }

    /**
     * Opens with the bottom-slide enter transition, so context must be an Activity.
     */
    public void openChooseShippingAddress(Address entity) {
        Intent in = new Intent();
        in.putExtra("intent_key_select_address", entity);
        startWithIntent(in, MODULES + "order.checkout.address.choose.ChooseShippingAddressActivity");
        ((Activity) context).overridePendingTransition(R.anim.slide_in_from_bottom, 0);
    }

    /**
     * deliveryId is a boxed Integer, which Java resolves to the Serializable overload of putExtra,
     * so a null id is stored as a null extra instead of failing on unboxing.
     */
    public void openChooseDelivery(Integer deliveryId) {
        Intent in = new Intent();
        in.putExtra("intent_key_select_card", deliveryId);
        startWithIntent(in, MODULES + "order.checkout.delivery.ChooseDeliveryActivity");
        ((Activity) context).overridePendingTransition(R.anim.slide_in_from_bottom, 0);
    }

    public void openSelectCoupon() {
        startWithIntent(new Intent(), MODULES + "main.cart.select_coupon.SelectCouponActivity");
    }

    public void openChooseInterest(String first_name, String last_name) {
        Intent in = new Intent();
        in.putExtra("first_name", first_name);
        in.putExtra("last_name", last_name);
        startWithIntent(in, MODULES + "main.account.login.choose_interest.ChooseInterestActivityKT");
    }

    /**
     * Starts the dial action directly on the context and skips launchIntent, so no launcher or
     * request code is involved. number is parsed as a URI exactly as given, with no scheme added.
     * NEW_TASK lets a non-Activity context start it. If no app handles the action, the exception
     * is swallowed and nothing is shown.
     */
    public void dialPhone(String number) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(number));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignore) {
        }
    }

    public void openChangeLanguage() {
        launchClass(MODULES + "main.account.setting.ChangeLanguageActivityKT");
    }

    public void openNotificationSettings() {
        launchClass(MODULES + "main.account.setting.notification.NotificationSettingActivity");
    }

    public void openAccountInformation() {
        launchClass(MODULES + "main.account.user.setting.AccountInformationActivityKT");
    }

    /**
     * Uri is Parcelable, so the list goes in as a Parcelable array list alongside the start index.
     */
    public void openImageZoom(int current_position, ArrayList<Uri> uris) {
        Intent intent = new Intent();
        intent.putExtra("current_img_position", current_position);
        intent.putParcelableArrayListExtra("images", uris);
        startWithIntent(intent, MODULES + "share.album.image_zoom.ImageZoomActivityKT");
    }

    /**
     * A null message skips the dialog and opens login at once. A non-null message shows a
     * two-button dialog: the first listener dismisses it and opens login with the not-expired
     * flag, and the second only dismisses.
     */
    public void showLoginRequiredDialog(String message) {
        if (message != null) {
            AlertDialogUtil.displayDisenableCancelSureAndCancelBtnDialog(
                    context,
                    null,
                    message,
                    context.getString(R.string.login_required_message), context.getString(R.string.login_dialog_login),
                    (dialog, which) -> {
                        // Dismissed before navigating, so the dialog does not stay over this
                        // screen when the user comes back.
                        dialog.dismiss();
                        openLogin(false);
                    },
                    (dialog, which) -> dialog.dismiss());
        } else {
            openLogin(false);
        }
    }

    /**
     * Login state is checked at call time. Because null is passed, logged-out users go straight to
     * the login screen with no dialog.
     */
    public void openDailyBonus() {
        if (RequestRegistry.INSTANCE.getProfileRepository().isLoggedIn()) {
            launchClass(MODULES + "day_bonus.DailyBonusActivity");
        } else {
            showLoginRequiredDialog(null);
        }
    }

    /**
     * Targets the store app with a market: URI. NEW_TASK allows a non-Activity context. If no app
     * handles it, the stack trace is printed and a short toast reports that nothing can open it.
     */
    public void openMarketApp(String package_name) {
        try {
            Uri uri = Uri.parse("market://details?id=" + package_name);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showShortToast(context.getString(R.string.no_app_to_open));
        }
    }

    public void openProductReturnInput(OrderItem order_item) {
        Intent in = new Intent();
        in.putExtra("order_item", order_item);
        startWithIntent(in, MODULES + "order.order_return.input.ProductReturnInputActivity");
    }

    /**
     * The numeric id and the method string go under the generic keys id and data.
     */
    public void openReturnOrReplace(int id, String method) {
        Intent in = new Intent();
        in.putExtra("id", id);
        in.putExtra("data", method);
        startWithIntent(in, MODULES + "order.order_return.list.ReturnOrReplaceActivity");
    }

    public void openReturnPolicy() {
        startWithIntent(new Intent(), MODULES + "order.order_return.policy.ReturnOrReplacePolicyActivity");
    }

    public void openOrderList() {
        launchClass(MODULES + "order.list.OrderListActivityKT");
    }

    /**
     * Both ids are boxed. order_id is always put, null included, through the Serializable
     * overload; package_id is added only when non-null.
     */
    public void openOrderDetails(Integer id, Integer package_id) {
        Intent in = new Intent();
        if (package_id != null) {
            in.putExtra("package_id", package_id);
        }
        in.putExtra("order_id", id);
        startWithIntent(in, MODULES + "order.detail.OrderDetailsActivity");
    }

    public void openReorder(Order order) {
        Intent in = new Intent();
        in.putExtra("data", order);
        startWithIntent(in, MODULES + "order.reorder.ReOrderActivityKT");
    }

    /**
     * Wrapped in a chooser so the user picks the target each time. The text is placed both in
     * EXTRA_TEXT and under sms_body for messaging apps that read that key. The subject and the
     * chooser title are empty strings.
     */
    public void shareText(String text) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "");
        share.putExtra(Intent.EXTRA_TEXT, text);
        share.putExtra("sms_body", text);
        context.startActivity(Intent.createChooser(share, ""));
    }

    /**
     * Same login gate as openDailyBonus: logged-out users go straight to login.
     */
    public void openNotifications() {
        if (RequestRegistry.INSTANCE.getProfileRepository().isLoggedIn()) {
            launchClass(MODULES + "main.account.notification_center.NotificationsActivity");
        } else {
            showLoginRequiredDialog(null);
        }
    }

    /**
     * Sends only html_str, with no url or flags, to the shared web view screen.
     */
    public void openWebViewHtml(String html_str) {
        Intent in = new Intent();
        in.putExtra("html_str", html_str);
        startWithIntent(in, MODULES + "share.webview.WebViewActivity");
    }

    /**
     * Unlike openPaymentWebView, this sets no is_payment extra, and the caller chooses
     * is_authorization.
     */
    public void openWebView(String url, boolean is_authorization) {
        Intent in = new Intent();
        in.putExtra("url", url);
        in.putExtra("is_authorization", is_authorization);
        startWithIntent(in, MODULES + "share.webview.WebViewActivity");
    }

    /**
     * BROWSABLE limits matches to activities that accept links opened from a browser. Any
     * exception, including no matching app, is printed and otherwise ignored, so the call returns
     * normally.
     */
    public void openUrlInBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);

        try {
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * store_id is a primitive int, while id is boxed and stored even when null.
     */
    public void openStoreCatalog(int store_id, Integer id, StoreHomeInfo info) {
        Intent in = new Intent();
        in.putExtra("store_id", store_id);
        in.putExtra("store_info", info);
        in.putExtra("id", id);
        startWithIntent(in, MODULES + "store.catalog.StoreCatalogActivity");
    }

    public void openStoreHome(int id) {
        Intent in = new Intent();
        in.putExtra("id", id);
        startWithIntent(in, MODULES + "store.StoreHomeActivity");
    }

    /**
     * category_id is boxed and stored even when null.
     */
    public void openStoreProduct(int store_id, Integer category_id, StoreHomeInfo info) {
        Intent in = new Intent();
        in.putExtra("store_id", store_id);
        in.putExtra("store_info", info);
        in.putExtra("category_id", category_id);
        startWithIntent(in, MODULES + "store.product_page.StoreProductActivity");
    }

    public void openBrandDetail(int id) {
        Intent in = new Intent();
        in.putExtra("id", id);
        startWithIntent(in, MODULES + "brands.detail.BrandsDetailActivity");
    }

    public void openShopByBrands() {
        launchClass(MODULES + "brands.brands_list.ShopByBrandsActivity");
    }

    public void openTwentyFourHours() {
        launchClass(MODULES + "product.list.twenty_four_hours.TwentyFourHoursActivity");
    }

    /**
     * key_word is added only when non-null, so a plain search open carries no key_word extra.
     */
    public void openSearchProduct(String key_word) {
        Intent in = new Intent();
        if (key_word != null) {
            in.putExtra("key_word", key_word);
        }
        startWithIntent(in, MODULES + "product.search.SearchProductActivity");
    }

    public void openClearance() {
        launchClass(MODULES + "activity_page.clearance.ClearanceActivity");
    }

    /**
     * Null title and api_url are turned into empty strings before storing, so both extras are
     * always present and non-null. Both booleans are always stored too.
     */
    public void openSimpleProductList(String title, String api_url, boolean sort_by_enable, boolean filter_enable) {
        if (api_url == null) {
            api_url = "";
        }
        if (title == null) {
            title = "";
        }
        Intent in = new Intent();
        in.putExtra("filter_enable", filter_enable);
        in.putExtra("sort_by_enable", sort_by_enable);
        in.putExtra("api_url", api_url);
        in.putExtra("title", title);
        startWithIntent(in, MODULES + "product.list.simple.SimpleProductListActivity");
    }

    public void openSceneChannel(int id) {
        Intent in = new Intent();
        in.putExtra("id", id);
        startWithIntent(in, MODULES + "activity_page.scene_channel.page.SceneChannelActivity");
    }

    public void openRecentlyViewed() {
        startWithIntent(new Intent(), MODULES + "product.list.recently_viewed.RecentlyViewedActivity");
    }

    /**
     * id and title are stored as given, null included.
     */
    public void openCatalog(Integer id, String title) {
        Intent in = new Intent();
        in.putExtra("id", id);
        in.putExtra("title", title);
        startWithIntent(in, MODULES + "main.catalog.CatalogActivity");
    }

    /**
     * The id is stored under the key entrance.
     */
    public void openTopicProductList(int id) {
        Intent in = new Intent();
        in.putExtra("entrance", id);
        startWithIntent(in, MODULES + "product.list.topic_list.TopicProductListActivity");
    }

    /**
     * redeem_cash_type is stored under the plain key type.
     */
    public void openCatalogProductList(Integer id, String title, int redeem_cash_type) {
        Intent in = new Intent();
        in.putExtra("id", id);
        in.putExtra("title", title);
        in.putExtra("type", redeem_cash_type);
        startWithIntent(in, MODULES + "product.list.CatalogProductListActivity");
    }

    public void openNewArrivals() {
        launchClass(MODULES + "activity_page.new_arrival.NewArrivalsActivity");
    }

    public void openCustomization(int id) {
        Intent in = new Intent();
        in.putExtra("id", id);
        startWithIntent(in, MODULES + "product.group.CustomizationActivity");
    }

    public void openWriteReviewList(int id) {
        Intent in = new Intent();
        in.putExtra("id", id);
        startWithIntent(in, MODULES + "review.list.WriteReviewListActivity");
    }

    /**
     * spu_id and star_num are always stored, and each other field only when non-null, so a missing
     * extra means the caller had no value. Example: a call with name "Lamp" and every other
     * optional argument null gives an intent holding only spu_id, name and star_num.
     */
    public void openWriteReview(Integer spu_id, String name, String img, Integer order_item_id, String price,
                                Integer qty, String show_tips, float star_num) {
        Intent in = new Intent();
        in.putExtra("spu_id", spu_id);
        if (name != null) {
            in.putExtra("name", name);
        }
        if (img != null) {
            in.putExtra("img", img);
        }
        if (qty != null) {
            in.putExtra("qty", qty);
        }
        if (order_item_id != null) {
            in.putExtra("order_item_id", order_item_id);
        }
        if (price != null) {
            in.putExtra("price", price);
        }
        if (show_tips != null) {
            in.putExtra("show_tips", show_tips);
        }
        in.putExtra("star_num", star_num);
        startWithIntent(in, MODULES + "review.write.WriteReviewActivity");
    }

    public void openReviewImageDetail(String id, int position) {
        Intent in = new Intent();
        in.putExtra("intent_key_attachment_id", id);
        in.putExtra("intent_key_spu_id", position);
        startWithIntent(in, MODULES + "product.detail.review.images.ReviewImageDetailActivity");
    }

    /**
     * product_id is always put; sku_product_id is added only when non-null.
     */
    public void openProductDetail(Integer product_id, Integer sku_product_id) {
        Intent in = new Intent();
        in.putExtra("product_id", product_id);
        if (sku_product_id != null) {
            in.putExtra("sku_product_id", sku_product_id);
        }
        startWithIntent(in, MODULES + "product.detail.ProductDetailActivity");
    }

    public void openProductReviews(int product_id, String product_img, String product_name) {
        Intent in = new Intent();
        in.putExtra("product_id", product_id);
        in.putExtra("product_img", product_img);
        in.putExtra("product_name", product_name);
        startWithIntent(in, MODULES + "product.detail.review.ProductReviewListActivity");
    }

    public void openCustomerReviews(Integer id, String name) {
        Intent in = new Intent();
        in.putExtra("id", id);
        in.putExtra("name", name);
        startWithIntent(in, MODULES + "review.personal_reviews.CustomerReviewedListActivity");
    }

    /**
     * Opens card.io's scanner through the normal class-name path, so its result comes back through
     * the launcher or request code like any other screen. The extras require expiry, skip CVV and
     * postal code, hide the logo, suppress manual entry and turn off keeping the app theme.
     */
    public void openCardScanner() {
        Intent in = new Intent();
        in.putExtra("io.card.payment.requireExpiry", true);
        in.putExtra("io.card.payment.requireCVV", false);
        in.putExtra("io.card.payment.requirePostalCode", false);
        in.putExtra("io.card.payment.hideLogo", true);
        in.putExtra("io.card.payment.suppressManual", true);
        in.putExtra("io.card.payment.keepApplicationTheme", false);
        startWithIntent(in, CardIOActivity.class.getName());
    }

    public void openCart() {
        if (RequestRegistry.INSTANCE.getProfileRepository().isLoggedIn()) {
            launchClass(MODULES + "main.cart.CartActivity");
        } else {
            showLoginRequiredDialog(null);
        }
    }

    /**
     * The order id goes under the generic key id.
     */
    public void openCancelOrder(int order_id) {
        Intent in = new Intent();
        in.putExtra("id", order_id);
        startWithIntent(in, MODULES + "order.cancel.CancelOrderActivityKT");
    }

    /**
     * Stored with putSerializable, which ArrayList supports. The elements must also be
     * serializable for the bundle to be written when the screen starts.
     */
    public void openScanPhoto(int current_position, ArrayList<? extends com.pelnelia.android_v2.model.MediaItem> list) {
        Intent in = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", list);
        bundle.putInt("index", current_position);
        in.putExtras(bundle);
        startWithIntent(in, MODULES + "product.detail.scan_photo.ScanPhotoActivity");
    }

    /**
     * The url goes under the key id. Unlike the bottom-slide methods, this checks instanceof
     * before casting, so a plain Context skips the zero-duration transition that turns off the
     * default animation.
     */
    public void openVideoPreview(String url) {
        Intent in = new Intent();
        in.putExtra("id", url);
        startWithIntent(in, MODULES + "product.detail.scan_photo.VideoPreviewActivity");
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * Like openUrlInBrowser but without the BROWSABLE category, so any app that handles the URI's
     * scheme can match. Failures are printed and swallowed.
     */
    public void openUri(String uri_str) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        try {
            intent.setData(Uri.parse(uri_str));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openFinderFilter(int page_type, FinderInfo brand, FinderInfo model) {
        Intent in = new Intent();
        in.putExtra("intent_key_page_type", page_type);
        in.putExtra("intent_key_select_brand", brand);
        in.putExtra("intent_key_select_model", model);
        startWithIntent(in, MODULES + "product.search.module.finder.FinderFilterActivity");
    }

    public void openProductReturnHistory(ProductReturnInfo item) {
        Intent in = new Intent();
        in.putExtra("data", item);
        startWithIntent(in, MODULES + "order.order_return.history.ProductReturnHistoryActivity");
    }

    /**
     * Opens the same history screen as openProductReturnHistory, but from two ids instead of a
     * loaded item. The two methods send different extra keys.
     */
    public void openReturnHistory(int order_id, int id) {
        Intent in = new Intent();
        in.putExtra("order_id", order_id);
        in.putExtra("return_request_id", id);
        startWithIntent(in, MODULES + "order.order_return.history.ProductReturnHistoryActivity");
    }

    /**
     * Analytics for the app's start: BaseActivity.initTracking reports it once per run.
     */
    public void trackFirstLaunch() {
        // Logs the standard APP_OPEN event with no parameters. Each call logs again, since nothing
        // here records that it already ran.
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.APP_OPEN, null);
    }

    public void openLoginExpired() {
        openLogin(true);
    }

    /**
     * Builds the intent from the URI through UriIntentUtils and sends it only through the result
     * launcher. With no launcher nothing opens, and no class name is set here.
     */
    public void openImageUri(Uri uri) {
        Intent intent = UriIntentUtils.fromUri(uri);
        deliverActivityResult(intent);
    }

    /**
     * Shows the wish-list dialog screen at most once per stored preference: read the flag with
     * default false, open the screen, then write the flag true. If the start throws, the flag
     * stays false and a later call tries again. Example: the first call reads false, opens the
     * screen and writes true; each later call returns early.
     */
    public void openWishListAddedDialog() {
        NewPreferenceUtils utils = NewPreferenceUtils.INSTANCE;
        PreferenceKeys preferenceKeys = PreferenceKeys.INSTANCE;
        Boolean data = utils.getPreData(preferenceKeys.getKEY_IS_ADDED_WISH_LIST_SHOWED(), false);

        if (data) {
            return;
        }

        Intent intent = new Intent();
        // NEW_TASK lets the dialog screen start even when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startWithIntent(intent, MODULES + "product.wish_list.WishListAddedDialogActivity");

        // Written after the start, so the flag is only set once launching has returned normally.
        utils.setPreData(preferenceKeys.getKEY_IS_ADDED_WISH_LIST_SHOWED(), true);
    }
}
