/*
 * Binds a header layout rooted in a RelativeLayout. bind looks up eight required descendants by ID
 * (an image, an inner RelativeLayout and six TextViews) and hands them to the constructor with the
 * cast root. The last three text views are fetched into one reusable View and cast to TextView
 * after their null checks. A missing ID ends the labeled block early and is reported in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class ProfileHeaderBinding2 implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final TextView nameText;
    public final TextView levelText;
    public final TextView scoreText;
    public final TextView detailText1;
    public final TextView detailText2;
    public final TextView detailText3;
    public final ImageView iconImage;
    public final RelativeLayout contentLayout;

    /**
     * Six TextView parameters follow one another, so the compiler cannot catch a swapped pair;
     * bind's argument order is the one to keep.
     */
    public ProfileHeaderBinding2(RelativeLayout rootLayout, ImageView iconImage, RelativeLayout contentLayout,
                                    TextView nameText, TextView levelText, TextView scoreText,
                                    TextView detailText1, TextView detailText2, TextView detailText3) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.levelText = levelText;
        this.scoreText = scoreText;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProfileHeaderBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Shared by the last three lookups; each value is cast and saved before the next
            // lookup overwrites it.
            View v;
            id = R.id.iv_product;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) break missingId;

            id = R.id.rl_qty_price;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) break missingId;

            id = R.id.tv_item_total;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) break missingId;

            id = R.id.tv_order_product_price;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) break missingId;

            id = R.id.tv_product_model;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) break missingId;

            id = R.id.tv_product_name;
            v = ViewBindings.findChildViewById(rootView, id);
            if (v == null) break missingId;

            // A view with this ID that is not a TextView fails here with ClassCastException, not
            // with the missing-view exception.
            TextView tvText1 = (TextView) v;
            id = R.id.tv_product_quantity;
            v = ViewBindings.findChildViewById(rootView, id);
            if (v == null) break missingId;

            TextView tvText2 = (TextView) v;
            id = R.id.tv_warranty;
            v = ViewBindings.findChildViewById(rootView, id);
            if (v == null) break missingId;

            return new ProfileHeaderBinding2((RelativeLayout) rootView, ivIcon, rlContent, tvName, tvLevel, tvScore, tvText1, tvText2, (TextView) v);
        }
        // For example, if tv_product_model is absent, id still holds that ID and the message ends
        // with id/tv_product_model.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
