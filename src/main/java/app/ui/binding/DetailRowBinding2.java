/*
 * Binds the views of a detail-row layout whose root is a RelativeLayout. inflate builds the layout
 * and hands its root to bind, which fetches eight required descendants by ID and passes them with
 * the root to the constructor. A failed lookup breaks out of the labeled block, and the ID still
 * held in id goes into a NullPointerException message. The three divider fields are plain Views,
 * and a single reused local holds each of them in turn during lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class DetailRowBinding2 implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final TextView titleText;
    public final TextView priceText;
    public final TextView countText;
    public final TextView statusText;
    public final RelativeLayout contentLayout;
    public final View divider1;
    public final View divider2;
    public final View divider3;

    /**
     * Arguments are positional and several share the TextView or View type, so a swapped pair
     * still compiles; bind's call shows the order to keep.
     */
    public DetailRowBinding2(RelativeLayout rootLayout, RelativeLayout contentLayout, TextView titleText,
                                TextView priceText, TextView countText, TextView statusText,
                                View divider1, View divider2, View divider3) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.priceText = priceText;
        this.countText = countText;
        this.statusText = statusText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DetailRowBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Reused for the three untyped View lookups; after the last check it holds the
            // view_space view, which is passed as divider3.
            View v;
            id = R.id.rl_history_group;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) break missingId;

            id = R.id.tv_history;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            id = R.id.tv_storeCredit;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) break missingId;

            id = R.id.tv_tips;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) break missingId;

            id = R.id.tv_total;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) break missingId;

            id = R.id.view_line_1;
            v = ViewBindings.findChildViewById(rootView, id);
            if (v == null) break missingId;

            View divider1 = v;
            id = R.id.view_line_2;
            v = ViewBindings.findChildViewById(rootView, id);
            if (v == null) break missingId;

            View divider2 = v;
            id = R.id.view_space;
            v = ViewBindings.findChildViewById(rootView, id);
            if (v == null) break missingId;

            return new DetailRowBinding2((RelativeLayout) rootView, rlContent, tvTitle, tvPrice, tvCount, tvStatus, divider1, divider2, v);
        }
        // getResourceName gives the package:type/entry form, so if the tv_tips lookup failed the
        // message ends with id/tv_tips.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DetailRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so parent only supplies layout params and the call
        // returns the row root that bind needs rather than parent; attaching is done afterwards
        // with addView, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.detail_row2, parent, false);
        if (attachToParent) parent.addView(root);
        return DetailRowBinding2.bind(root);
    }

}
