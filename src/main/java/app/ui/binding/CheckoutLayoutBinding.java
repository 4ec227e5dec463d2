package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.modules.order.checkout.view.CheckoutTitleView;
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.MyRLRecyclerView;

/**
 * Holds typed references to the views of one inflated checkout layout; every field is looked up
 * once in bind and is never null afterwards.
 */
public final class CheckoutLayoutBinding implements ViewBinding {
    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final MyRLRecyclerView recyclerView;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final RelativeLayout middleLayout;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final CheckoutTitleView titleView;

    public CheckoutLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button firstButton, @NonNull Button secondButton, @NonNull MyRLRecyclerView recyclerView, @NonNull RelativeLayout topLayout, @NonNull RelativeLayout middleLayout, @NonNull RelativeLayout bottomLayout, @NonNull View divider, @NonNull CheckoutTitleView titleView) {
        this.root = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.recyclerView = recyclerView;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.divider = divider;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static CheckoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, so the caller must add getRoot() to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckoutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToParent false so the returned view is the layout root, not
        // the parent; attaching is done by addView below.
        View view = inflater.inflate(2131558447, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, otherwise this throws.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CheckoutLayoutBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the error message names the first missing view.
        int id = 2131361984;


        Button firstButton = (Button) ViewBindings.findChildViewById(rootView, 2131361984);
        if (firstButton != null) {
            id = 2131361991;


            Button secondButton = (Button) ViewBindings.findChildViewById(rootView, 2131361991);
            if (secondButton != null) {
                id = 2131363137;


                MyRLRecyclerView recyclerView = (MyRLRecyclerView) ViewBindings.findChildViewById(rootView, 2131363137);
                if (recyclerView != null) {
                    id = 2131363160;


                    RelativeLayout topLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131363160);
                    if (topLayout != null) {
                        id = 2131363199;


                        RelativeLayout middleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131363199);
                        if (middleLayout != null) {
                            id = 2131363223;


                            RelativeLayout bottomLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131363223);
                            if (bottomLayout != null) {
                                id = 2131363977;


                                View divider = ViewBindings.findChildViewById(rootView, 2131363977);
                                if (divider != null) {
                                    id = 2131363982;


                                    CheckoutTitleView titleView = (CheckoutTitleView) ViewBindings.findChildViewById(rootView, 2131363982);
                                    if (titleView != null) {
                                        return new CheckoutLayoutBinding((RelativeLayout) rootView, firstButton, secondButton, recyclerView, topLayout, middleLayout, bottomLayout, divider, titleView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; id still holds that lookup's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
