/*
 * Wraps an inflated badge-item layout. bind looks up three required child views by resource ID and
 * stores them, with the root cast to ConstraintLayout, in the final fields of a binding object.
 * The lookups run in a fixed order inside a labeled block, and the first one that returns null
 * jumps out so that the thrown exception names that ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class BadgeItemBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;

    public BadgeItemBinding(ConstraintLayout rootLayout, ImageView imageView, TextView titleText,
            TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BadgeItemBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        missingId: {
            id = R.id.iv_ic_gift;
            ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
            if (ivBadge == null) break missingId;

            id = R.id.tv_redeem_gift_num;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) break missingId;

            id = R.id.tv_select_coupon;
            TextView tvBadges = ViewBindings.findChildViewById(rootView, id);
            if (tvBadges == null) break missingId;

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new BadgeItemBinding((ConstraintLayout) rootView, ivBadge, tvName, tvBadges);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
