/*
 * Wraps an already inflated row whose RelativeLayout root the caller passes to bind; this class
 * offers no inflate, so the layout is inflated elsewhere. bind looks up three text views and a
 * divider in alphabetical ID order and throws a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class PriceRowBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final View dividerView;

    public PriceRowBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView titleText,
      @NonNull TextView priceText, @NonNull TextView countText, @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.priceText = priceText;
        this.countText = countText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PriceRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // titleText is R.id.tv_amount, priceText is R.id.tv_date and countText is
            // R.id.tv_transaction. Use these IDs, not the field names, to find the views in the
            // layout.
            id = R.id.tv_amount;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tv_transaction;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // The divider is bound from R.id.view_line.
            id = R.id.view_line;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The cast happens only after all four lookups have succeeded, so a wrong root type
            // fails with ClassCastException rather than the missing-view exception.
            return new PriceRowBinding((RelativeLayout) rootView, titleText, priceText, countText,
                    dividerView);
        }
        // id holds the last ID tried, which is the one that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
