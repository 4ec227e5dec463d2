/*
 * Binds a LinearLayout-rooted layout with one image, five nested LinearLayouts and four text
 * views. bind looks up all ten children by id in a fixed order, stopping at the first that is
 * absent and throwing a NullPointerException with its resource name. When all exist, it casts the
 * root to LinearLayout and passes every view to the constructor in that same order. Callers then
 * read the public fields directly; the binding holds no other state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class MenuItemBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView icon;

    /**
     * Bound from ll_highlights_group; the next four rows come from ll_in_stock,
     * ll_product_highlights, ll_service_info and ll_warranty in that order, so the ordinal names
     * follow the lookup order in bind.
     */
    public final LinearLayout firstRow;

    public final LinearLayout secondRow;

    public final LinearLayout thirdRow;

    public final LinearLayout fourthRow;

    public final LinearLayout fifthRow;

    /**
     * These four come from tv_competitive_factors, tv_highlights_title, tv_in_stock and
     * tv_warranty_tips respectively.
     */
    public final TextView extraText;

    public final TextView hintText;

    public final TextView labelText;

    public final TextView valueText;

    public MenuItemBinding(LinearLayout root, ImageView icon, LinearLayout firstRow,
            LinearLayout secondRow, LinearLayout thirdRow, LinearLayout fourthRow,
            LinearLayout fifthRow, TextView extraText, TextView hintText, TextView labelText,
            TextView valueText) {
        this.root = root;
        this.icon = icon;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.extraText = extraText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * rootView must be a LinearLayout containing all ten ids; the cast in the return throws
     * ClassCastException otherwise, after every lookup has passed.
     */
    public static MenuItemBinding bind(View rootView) {
        int id;
        // Each null result breaks out here. For example, if only ll_warranty is absent, the first
        // five lookups succeed, id holds R.id.ll_warranty, and the four text-view lookups are
        // skipped.
        missingId: {
            id = R.id.iv_featured_picture;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.ll_highlights_group;
            LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = R.id.ll_in_stock;
            LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            id = R.id.ll_product_highlights;
            LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
            if (thirdRow == null) {
                break missingId;
            }

            id = R.id.ll_service_info;
            LinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
            if (fourthRow == null) {
                break missingId;
            }

            id = R.id.ll_warranty;
            LinearLayout fifthRow = ViewBindings.findChildViewById(rootView, id);
            if (fifthRow == null) {
                break missingId;
            }

            id = R.id.tv_competitive_factors;
            TextView extraText = ViewBindings.findChildViewById(rootView, id);
            if (extraText == null) {
                break missingId;
            }

            id = R.id.tv_highlights_title;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.tv_in_stock;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.tv_warranty_tips;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            return new MenuItemBinding((LinearLayout) rootView, icon, firstRow, secondRow, thirdRow, fourthRow, fifthRow, extraText, hintText, labelText, valueText);
        }
        // Resolves the stored id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
