/*
 * Binds a profile header layout to two images, a LinearLayout, five RelativeLayout slots and nine
 * text views. inflate attaches the layout into a required parent and binds that parent, so getRoot
 * returns the parent. bind looks up all seventeen children in a fixed order, with every one
 * required. It throws on the first one absent, naming it by resource name, and the constructor
 * stores the views without further checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class ProfileBinding implements ViewBinding {
    /**
     * badgeImage holds iv_notifications, while iconImage further down holds iv_new_notifications.
     */
    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final LinearLayout actionBar;

    @NonNull
    public final RelativeLayout slotFive;

    @NonNull
    public final RelativeLayout slotFour;

    /**
     * slotOne is the rl_title view. slotTwo through slotFive map, in order, to the coupons, gift
     * rewards, spoints and store credit wallet rows.
     */
    @NonNull
    public final RelativeLayout slotOne;

    @NonNull
    public final RelativeLayout slotThree;

    @NonNull
    public final RelativeLayout slotTwo;

    /**
     * Unlike the other label fields, which hold title views, labelFive holds the
     * tv_store_credits_value view.
     */
    @NonNull
    public final AppCompatTextView labelFive;

    @NonNull
    public final AppCompatTextView labelFour;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textOne;

    /**
     * textThree holds tv_name, not one of the wallet value views.
     */
    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTwo;

    public ProfileBinding(@NonNull View rootView, @NonNull ImageView iconImage,
            @NonNull ImageView badgeImage, @NonNull LinearLayout actionBar,
            @NonNull RelativeLayout slotOne, @NonNull RelativeLayout slotTwo,
            @NonNull RelativeLayout slotThree, @NonNull RelativeLayout slotFour,
            @NonNull RelativeLayout slotFive, @NonNull AppCompatTextView labelOne,
            @NonNull TextView textOne, @NonNull AppCompatTextView labelTwo,
            @NonNull TextView textTwo, @NonNull TextView textThree,
            @NonNull AppCompatTextView labelThree, @NonNull TextView textFour,
            @NonNull AppCompatTextView labelFour, @NonNull AppCompatTextView labelFive) {
        // Parameters come mostly in title/value pairs in lookup order, with similar
        // AppCompatTextView and TextView arguments next to each other. bind must pass them in
        // exactly this sequence.
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.actionBar = actionBar;
        this.slotOne = slotOne;
        this.slotTwo = slotTwo;
        this.slotThree = slotThree;
        this.slotFour = slotFour;
        this.slotFive = slotFive;
        this.labelOne = labelOne;
        this.textOne = textOne;
        this.labelTwo = labelTwo;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.labelThree = labelThree;
        this.textFour = textFour;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }

    @NonNull
    public final View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // The layout's views are attached into parent, which then serves as the binding root, so a
        // null parent is rejected before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.profile, parent);
        // Inflating with a non-null root returns that root, so bind runs against the parent and
        // stores it as rootView.
        return bind(parent);
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        // The first lookup that returns null decides the reported ID, so iv_new_notifications is
        // named before any later absent view.
        id = R.id.iv_new_notifications;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            break missingId;
            }

        id = R.id.iv_notifications;
        ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
        if (badgeImage == null) {
            break missingId;
            }

        id = R.id.ll_user_account_wallet;
        LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
        if (actionBar == null) {
            break missingId;
            }

        id = R.id.rl_title;
        RelativeLayout slotOne = ViewBindings.findChildViewById(rootView, id);
        if (slotOne == null) {
            break missingId;
            }

        id = R.id.rl_wallet_coupons;
        RelativeLayout slotTwo = ViewBindings.findChildViewById(rootView, id);
        if (slotTwo == null) {
            break missingId;
            }

        id = R.id.rl_wallet_gift_rewards;
        RelativeLayout slotThree = ViewBindings.findChildViewById(rootView, id);
        if (slotThree == null) {
            break missingId;
            }

        id = R.id.rl_wallet_spoints;
        RelativeLayout slotFour = ViewBindings.findChildViewById(rootView, id);
        if (slotFour == null) {
            break missingId;
            }

        id = R.id.rl_wallet_store_credit;
        RelativeLayout slotFive = ViewBindings.findChildViewById(rootView, id);
        if (slotFive == null) {
            break missingId;
            }

        id = R.id.tv_coupon_title;
        AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
        if (labelOne == null) {
            break missingId;
            }

        id = R.id.tv_coupon_value;
        // findChildViewById is generic, so if the view with this ID is not a TextView, this
        // assignment throws ClassCastException rather than returning null.
        TextView textOne = ViewBindings.findChildViewById(rootView, id);
        if (textOne == null) {
            break missingId;
            }

        id = R.id.tv_gift_rewards_title;
        AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
        if (labelTwo == null) {
            break missingId;
            }

        id = R.id.tv_gift_rewards_value;
        TextView textTwo = ViewBindings.findChildViewById(rootView, id);
        if (textTwo == null) {
            break missingId;
            }

        id = R.id.tv_name;
        TextView textThree = ViewBindings.findChildViewById(rootView, id);
        if (textThree == null) {
            break missingId;
            }

        id = R.id.tv_spoints_title;
        AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
        if (labelThree == null) {
            break missingId;
            }

        id = R.id.tv_spoints_value;
        TextView textFour = ViewBindings.findChildViewById(rootView, id);
        if (textFour == null) {
            break missingId;
            }

        id = R.id.tv_store_credits_title;
        AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, id);
        if (labelFour == null) {
            break missingId;
            }

        id = R.id.tv_store_credits_value;
        AppCompatTextView labelFive = ViewBindings.findChildViewById(rootView, id);
        if (labelFive == null) {
            break missingId;
            }

        // Every argument passed the null checks above, so each @NonNull field holds a view.
        // rootView is passed without a cast, so any View type is accepted.
        return new ProfileBinding(rootView, iconImage, badgeImage, actionBar, slotOne, slotTwo, slotThree, slotFour, slotFive, labelOne, textOne, labelTwo, textTwo, textThree, labelThree, textFour, labelFour, labelFive);
        }
        // Only reachable via break. For example, with both tv_name and tv_store_credits_value
        // absent, the message names tv_name, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId));
    }
}
