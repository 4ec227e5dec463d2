/*
 * Binds a SquareRelativeLayout, a RecyclerView, a title TextView and an IndicatorView to typed
 * fields by id. bind checks them in that order and throws a NullPointerException naming the first
 * absent id. inflate adds the layout's views directly into a required parent and binds that
 * parent, which becomes root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.SquareRelativeLayout;
import com.pelnelia.android_v2.modules.share.ui.customview.IndicatorView;

public final class SquareRecyclerIndicatorBinding implements ViewBinding {
    public final View root;

    public final IndicatorView indicatorView;

    /**
     * Filled from the indicatorRecyclerView id.
     */
    public final RecyclerView recyclerView;

    public final SquareRelativeLayout squareLayout;

    public final TextView titleText;

    /**
     * Takes squareLayout, recyclerView, titleText, indicatorView in lookup order, which differs
     * from the field order above.
     */
    public SquareRecyclerIndicatorBinding(View root, SquareRelativeLayout squareLayout,
            RecyclerView recyclerView, TextView titleText, IndicatorView indicatorView) {
        this.root = root;
        this.indicatorView = indicatorView;
        this.recyclerView = recyclerView;
        this.squareLayout = squareLayout;
        this.titleText = titleText;
    }

    public static SquareRecyclerIndicatorBinding bind(View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // id tracks the lookup in progress, so with titleText and indicatorView both absent the
        // message names titleText.
        missingId: {
            id = R.id.squareLayout;
            SquareRelativeLayout squareLayout = ViewBindings.findChildViewById(rootView, R.id.squareLayout);
            if (squareLayout == null) {
                break missingId;
            }

            id = R.id.indicatorRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.indicatorRecyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.indicatorView;
            IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, R.id.indicatorView);
            if (indicatorView == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view; rootView is stored as a plain View
            // without a cast.
            return new SquareRecyclerIndicatorBinding(rootView, squareLayout, recyclerView, titleText, indicatorView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SquareRecyclerIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            // Thrown before inflating, so a null parent leaves nothing half-built.
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.square_recycler_indicator, parent);
        // Binding the parent means the lookups search everything under it, including any children
        // it had before this call.
        return SquareRecyclerIndicatorBinding.bind(parent);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
