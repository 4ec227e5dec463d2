/*
 * Binds a ConstraintLayout screen holding a button, an included title bar, a bottom group, a
 * divider and a product waterfall view. bind looks up the ids in order, binds the included title
 * bar through TitleBarBinding as soon as its view is found, and throws naming the first missing
 * id. The inflate methods build the tree from R.layout.product_waterfall, optionally attach it,
 * and bind the new root; the one-argument form does this with no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallView;

/** ViewBinding for the resolved generated layout 2131558481. */
public final class ProductWaterfallBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    /**
     * This is a nested binding rather than a view; its own root is the view found at
     * include_toolbar.
     */
    @NonNull
    public final TitleBarBinding includedRow;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ProductWaterfallView waterfallView;

    public ProductWaterfallBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button actionButton,
            @NonNull TitleBarBinding includedRow,
            @NonNull RelativeLayout contentLayout,
            @NonNull View dividerView,
            @NonNull ProductWaterfallView waterfallView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.includedRow = includedRow;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.waterfallView = waterfallView;
    }

    @NonNull
    public static ProductWaterfallBinding bind(@NonNull View rootView) {
        // The order is btn_return_to_cart, include_toolbar, rl_bottom_group,
        // v_above_checkout_line, vProductWaterFall. If only v_above_checkout_line is missing, id
        // is left on it and vProductWaterFall is never looked up.
        int id = R.id.btn_return_to_cart;
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.include_toolbar;
            // Found as a plain View and handed to TitleBarBinding, which throws on its own if one of
            // its views is missing.
            View childView = ViewBindings.findChildViewById(rootView, id);
            if (childView != null) {
                TitleBarBinding includedRow = TitleBarBinding.bind(childView);
                id = R.id.rl_bottom_group;
                RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = R.id.v_above_checkout_line;
                    View dividerView = ViewBindings.findChildViewById(rootView, id);
                    if (dividerView != null) {
                        id = R.id.vProductWaterFall;
                        ProductWaterfallView waterfallView = ViewBindings.findChildViewById(rootView, id);
                        if (waterfallView != null) {
                            // The root is cast to ConstraintLayout only after every lookup
                            // succeeds, so a root of another type throws ClassCastException here.
                            return new ProductWaterfallBinding(
                                    (ConstraintLayout) rootView,
                                    actionButton,
                                    includedRow,
                                    contentLayout,
                                    dividerView,
                                    waterfallView);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProductWaterfallBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params come from no container and it is never
        // attached; the caller adds getRoot() wherever it needs it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductWaterfallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params; attaching is done below by addView.
        View root = inflater.inflate(R.layout.product_waterfall, parent, false);
        // The one-argument overload passes false here, so its null parent is never dereferenced.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
