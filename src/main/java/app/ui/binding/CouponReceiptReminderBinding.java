/*
 * Collects the coupon receipt reminder layout's views into typed fields so callers reach them
 * without their own lookups. inflate adds the layout's views straight into a given parent and then
 * hands that parent to bind. bind looks up eight required children in a fixed order and throws on
 * the first one it cannot find. The finished object only holds the references it was given; it
 * keeps no other state and adds no behaviour to the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.order.checkout.success.coupon_receipt_reminder.CouponReceiptReminderView;

public final class CouponReceiptReminderBinding implements ViewBinding {

    public final View root;

    /**
     * Found as a child below root under the coupon_receipt_reminder id, so it is a separate view
     * from root.
     */
    public final CouponReceiptReminderView reminderView;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView messageText;

    public final TextView couponCodeText;

    public final TextView expiryText;

    public final TextView amountText;

    /**
     * Filled from the coupon_reminder_checkout view.
     */
    public final TextView actionText;

    public CouponReceiptReminderBinding(View root, CouponReceiptReminderView reminderView,
                                         ImageView iconImage, TextView titleText, TextView messageText,
                                         TextView couponCodeText, TextView expiryText, TextView amountText,
                                         TextView actionText) {
        this.root = root;
        this.reminderView = reminderView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.messageText = messageText;
        this.couponCodeText = couponCodeText;
        this.expiryText = expiryText;
        this.amountText = amountText;
        this.actionText = actionText;
    }

    @Override
    
    public View getRoot() {
        return root;
    }

    
    public static CouponReceiptReminderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is rejected before inflating with a NullPointerException whose message is
        // "parent", because the layout's views need a container to be added to and bound from.
        if (parent == null) {
          throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to a non-null parent, so they become
        // children of parent rather than a separate subtree for the caller to place.
        inflater.inflate(R.layout.coupon_receipt_reminder, parent);
        // Binding parent finds the ids that were just added under it; the result's root is parent
        // itself, not a view taken from the layout.
        return bind(parent);
    }

    
    /**
     * Each required view is found with ViewBindings.findChildViewById below rootView, in the order
     * the fields are declared. As soon as one lookup returns null, break leaves the labeled block,
     * skipping the constructor call and reaching the throw after it. The block ends in a return,
     * so the throw runs only when some view was missing.
     */
    public static CouponReceiptReminderBinding bind(View rootView) {
        // On a missing child view, id holds its resource id for the error message.
        int id;
        missingId: {
            CouponReceiptReminderView reminderView = ViewBindings.findChildViewById(rootView, R.id.coupon_receipt_reminder);
            if (reminderView == null) {
                id = R.id.coupon_receipt_reminder;
                break missingId;
            }
            ImageView couponReminderIcon = ViewBindings.findChildViewById(rootView, R.id.coupon_reminder_icon);
            if (couponReminderIcon == null) {
                id = R.id.coupon_reminder_icon;
                break missingId;
            }
            TextView couponReminderTitle = ViewBindings.findChildViewById(rootView, R.id.coupon_reminder_title);
            if (couponReminderTitle == null) {
                id = R.id.coupon_reminder_title;
                break missingId;
            }
            TextView couponReminderMessage = ViewBindings.findChildViewById(rootView, R.id.coupon_reminder_message);
            if (couponReminderMessage == null) {
                id = R.id.coupon_reminder_message;
                break missingId;
            }
            TextView couponReminderCode = ViewBindings.findChildViewById(rootView, R.id.coupon_reminder_code);
            if (couponReminderCode == null) {
                id = R.id.coupon_reminder_code;
                break missingId;
            }
            TextView couponReminderExpiry = ViewBindings.findChildViewById(rootView, R.id.coupon_reminder_expiry);
            if (couponReminderExpiry == null) {
                id = R.id.coupon_reminder_expiry;
                break missingId;
            }
            TextView couponReminderAmount = ViewBindings.findChildViewById(rootView, R.id.coupon_reminder_amount);
            if (couponReminderAmount == null) {
                id = R.id.coupon_reminder_amount;
                break missingId;
            }
            TextView couponReminderCheckout = ViewBindings.findChildViewById(rootView, R.id.coupon_reminder_checkout);
            if (couponReminderCheckout == null) {
                id = R.id.coupon_reminder_checkout;
                break missingId;
            }
            // Arguments follow the constructor's parameter order; six of them are TextViews, so
            // swapping two of those still compiles but binds the wrong text.
            return new CouponReceiptReminderBinding(rootView, reminderView, couponReminderIcon,
                    couponReminderTitle, couponReminderMessage, couponReminderCode, couponReminderExpiry,
                    couponReminderAmount, couponReminderCheckout);
        }
        // getResourceName gives the package-qualified name, so a missing title yields a message
        // ending in ":id/coupon_reminder_title" instead of a bare integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
