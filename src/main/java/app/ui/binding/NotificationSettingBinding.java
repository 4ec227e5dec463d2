/*
 * Collects twenty-seven bound members of a settings screen into final fields, next to the
 * ScrollView root. The title bar is bound through TitleBarBinding, and the permission banner is a
 * plain LinearLayout. The rest come as five groups, each a row layout, a title, a tips text, a
 * BlueSwitch and a progress bar. Both inflate methods pass the inflated root to bind, which checks
 * every id in the order the constructor takes them and throws on the first one missing. The
 * constructor is private, so bind is the only way to obtain an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.BlueSwitch;

/**
 * Binds the notification settings page (NotificationSettingActivity): a title bar, the banner that
 * asks for the system permission, and one row per notification kind with its title, tips, switch and
 * progress bar. Written from the screen's use of it; none of the views may be missing.
 */
public final class NotificationSettingBinding implements ViewBinding {

    /**
     * The scrolling root; unlike the other fields it is not looked up but cast from the view
     * handed to bind, so the layout's outermost element must be a ScrollView.
     */
    public final ScrollView rootView;

    /**
     * A nested binding: the title bar's own views are its fields, filled by TitleBarBinding.bind
     * from the view with id layout_title.
     */
    public final TitleBarBinding layoutTitle;
    /**
     * Kept only as its LinearLayout container; no view inside it has a field of its own here.
     */
    public final LinearLayout includePermission;
    /**
     * First of five row groups; each group is a RelativeLayout, two TextViews, a BlueSwitch and a
     * ProgressBar, in that order in both the fields and the lookups.
     */
    public final RelativeLayout rlCustomerService;
    public final TextView tvCustomerService;
    public final TextView tvCustomerServiceTips;
    public final BlueSwitch swCustomerService;
    /**
     * Looked up right after sw_customer_service, so in lookup order it closes the first group.
     */
    public final ProgressBar emailProgressbar;
    public final RelativeLayout rlShoppingCart;
    public final TextView tvShoppingCart;
    public final TextView tvShoppingCartTips;
    public final BlueSwitch swShoppingCart;
    public final ProgressBar privacyProgressbar;
    public final RelativeLayout rlPromotionAndSales;
    public final TextView tvPromotionAndSales;
    public final TextView tvPromotionAndSalesTips;
    public final BlueSwitch swPromotionAndSales;
    public final ProgressBar wechatProgressbar;
    public final RelativeLayout rlLogistic;
    public final TextView tvLogistic;
    public final TextView tvLogisticTips;
    public final BlueSwitch swLogistic;
    public final ProgressBar smsProgressbar;
    public final RelativeLayout rlCoupons;
    public final TextView tvCoupons;
    public final TextView tvCouponsTips;
    public final BlueSwitch swCoupons;
    public final ProgressBar notificationsProgressbar;

    /**
     * Takes all 28 references positionally, and many share a type (five RelativeLayouts, ten
     * TextViews, five switches, five progress bars). Swapping two arguments of the same type would
     * still compile, so the order here must match the call in bind.
     */
    private NotificationSettingBinding(ScrollView rootView, TitleBarBinding layoutTitle, LinearLayout includePermission, RelativeLayout rlCustomerService, TextView tvCustomerService, TextView tvCustomerServiceTips, BlueSwitch swCustomerService, ProgressBar emailProgressbar, RelativeLayout rlShoppingCart, TextView tvShoppingCart, TextView tvShoppingCartTips, BlueSwitch swShoppingCart, ProgressBar privacyProgressbar, RelativeLayout rlPromotionAndSales, TextView tvPromotionAndSales, TextView tvPromotionAndSalesTips, BlueSwitch swPromotionAndSales, ProgressBar wechatProgressbar, RelativeLayout rlLogistic, TextView tvLogistic, TextView tvLogisticTips, BlueSwitch swLogistic, ProgressBar smsProgressbar, RelativeLayout rlCoupons, TextView tvCoupons, TextView tvCouponsTips, BlueSwitch swCoupons, ProgressBar notificationsProgressbar) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.includePermission = includePermission;
        this.rlCustomerService = rlCustomerService;
        this.tvCustomerService = tvCustomerService;
        this.tvCustomerServiceTips = tvCustomerServiceTips;
        this.swCustomerService = swCustomerService;
        this.emailProgressbar = emailProgressbar;
        this.rlShoppingCart = rlShoppingCart;
        this.tvShoppingCart = tvShoppingCart;
        this.tvShoppingCartTips = tvShoppingCartTips;
        this.swShoppingCart = swShoppingCart;
        this.privacyProgressbar = privacyProgressbar;
        this.rlPromotionAndSales = rlPromotionAndSales;
        this.tvPromotionAndSales = tvPromotionAndSales;
        this.tvPromotionAndSalesTips = tvPromotionAndSalesTips;
        this.swPromotionAndSales = swPromotionAndSales;
        this.wechatProgressbar = wechatProgressbar;
        this.rlLogistic = rlLogistic;
        this.tvLogistic = tvLogistic;
        this.tvLogisticTips = tvLogisticTips;
        this.swLogistic = swLogistic;
        this.smsProgressbar = smsProgressbar;
        this.rlCoupons = rlCoupons;
        this.tvCoupons = tvCoupons;
        this.tvCouponsTips = tvCouponsTips;
        this.swCoupons = swCoupons;
        this.notificationsProgressbar = notificationsProgressbar;
    }

    /**
     * Covariant return: callers get the ScrollView without casting.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent; the root then has no parent layout parameters and is not attached
     * anywhere.
     */
    public static NotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NotificationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false so the call returns the ScrollView itself. When
        // attachToParent is true the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.notification_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NotificationSettingBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it names the one view that was missing;
        // lookups after it are never attempted.
        int id;
        missingId: {
            id = R.id.layout_title;
            // Only the included title bar's root is found here; its inner views are resolved by
            // TitleBarBinding.bind.
            View layoutTitleView = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleView == null) break missingId;
            // Runs before any other lookup in this layout, so any exception it throws comes ahead
            // of a missing include_permission or later id.
            TitleBarBinding layoutTitle = TitleBarBinding.bind(layoutTitleView);
            id = R.id.include_permission;
            // Typed as LinearLayout; a view of another type with this id fails the cast on
            // assignment.
            LinearLayout includePermission = ViewBindings.findChildViewById(rootView, id);
            if (includePermission == null) break missingId;
            // Start of the first row group; from here each group repeats the same five lookups,
            // each one stopping the block on null.
            id = R.id.rl_customer_service;
            RelativeLayout rlCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (rlCustomerService == null) break missingId;
            id = R.id.tv_customer_service;
            TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerService == null) break missingId;
            id = R.id.tv_customer_service_tips;
            TextView tvCustomerServiceTips = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerServiceTips == null) break missingId;
            id = R.id.sw_customer_service;
            // BlueSwitch is a custom view type; a view with this id that is not one fails the cast
            // instead of yielding null.
            BlueSwitch swCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (swCustomerService == null) break missingId;
            id = R.id.email_progressbar;
            ProgressBar emailProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (emailProgressbar == null) break missingId;
            // Second group, with the same five lookups as the first.
            id = R.id.rl_shopping_cart;
            RelativeLayout rlShoppingCart = ViewBindings.findChildViewById(rootView, id);
            if (rlShoppingCart == null) break missingId;
            id = R.id.tv_shopping_cart;
            TextView tvShoppingCart = ViewBindings.findChildViewById(rootView, id);
            if (tvShoppingCart == null) break missingId;
            id = R.id.tv_shopping_cart_tips;
            TextView tvShoppingCartTips = ViewBindings.findChildViewById(rootView, id);
            if (tvShoppingCartTips == null) break missingId;
            id = R.id.sw_shopping_cart;
            BlueSwitch swShoppingCart = ViewBindings.findChildViewById(rootView, id);
            if (swShoppingCart == null) break missingId;
            id = R.id.privacy_progressbar;
            ProgressBar privacyProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (privacyProgressbar == null) break missingId;
            id = R.id.rl_promotion_and_sales;
            RelativeLayout rlPromotionAndSales = ViewBindings.findChildViewById(rootView, id);
            if (rlPromotionAndSales == null) break missingId;
            id = R.id.tv_promotion_and_sales;
            TextView tvPromotionAndSales = ViewBindings.findChildViewById(rootView, id);
            if (tvPromotionAndSales == null) break missingId;
            id = R.id.tv_promotion_and_sales_tips;
            TextView tvPromotionAndSalesTips = ViewBindings.findChildViewById(rootView, id);
            if (tvPromotionAndSalesTips == null) break missingId;
            id = R.id.sw_promotion_and_sales;
            BlueSwitch swPromotionAndSales = ViewBindings.findChildViewById(rootView, id);
            if (swPromotionAndSales == null) break missingId;
            id = R.id.wechat_progressbar;
            ProgressBar wechatProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (wechatProgressbar == null) break missingId;
            // Fourth group; its failure case is traced at the throw below.
            id = R.id.rl_logistic;
            RelativeLayout rlLogistic = ViewBindings.findChildViewById(rootView, id);
            if (rlLogistic == null) break missingId;
            id = R.id.tv_logistic;
            TextView tvLogistic = ViewBindings.findChildViewById(rootView, id);
            if (tvLogistic == null) break missingId;
            id = R.id.tv_logistic_tips;
            TextView tvLogisticTips = ViewBindings.findChildViewById(rootView, id);
            if (tvLogisticTips == null) break missingId;
            id = R.id.sw_logistic;
            BlueSwitch swLogistic = ViewBindings.findChildViewById(rootView, id);
            if (swLogistic == null) break missingId;
            id = R.id.sms_progressbar;
            ProgressBar smsProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (smsProgressbar == null) break missingId;
            // Last group; its progress bar is the final lookup.
            id = R.id.rl_coupons;
            RelativeLayout rlCoupons = ViewBindings.findChildViewById(rootView, id);
            if (rlCoupons == null) break missingId;
            id = R.id.tv_coupons;
            TextView tvCoupons = ViewBindings.findChildViewById(rootView, id);
            if (tvCoupons == null) break missingId;
            id = R.id.tv_coupons_tips;
            TextView tvCouponsTips = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponsTips == null) break missingId;
            id = R.id.sw_coupons;
            BlueSwitch swCoupons = ViewBindings.findChildViewById(rootView, id);
            if (swCoupons == null) break missingId;
            id = R.id.notifications_progressbar;
            // The last of the 27 lookups; reaching the return means every id was found.
            ProgressBar notificationsProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (notificationsProgressbar == null) break missingId;
            // The arguments follow the constructor's parameter order exactly; the root cast to
            // ScrollView throws ClassCastException if the layout's outer element is of another
            // type.
            return new NotificationSettingBinding((ScrollView) rootView, layoutTitle, includePermission, rlCustomerService, tvCustomerService, tvCustomerServiceTips, swCustomerService, emailProgressbar, rlShoppingCart, tvShoppingCart, tvShoppingCartTips, swShoppingCart, privacyProgressbar, rlPromotionAndSales, tvPromotionAndSales, tvPromotionAndSalesTips, swPromotionAndSales, wechatProgressbar, rlLogistic, tvLogistic, tvLogisticTips, swLogistic, smsProgressbar, rlCoupons, tvCoupons, tvCouponsTips, swCoupons, notificationsProgressbar);
        }
        // Only a break reaches here. For example, if rl_logistic were absent, every earlier lookup
        // has already succeeded, id equals R.id.rl_logistic, and the message ends with that
        // resource name. The remaining four lookups of that group and all of the coupons group are
        // then skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
