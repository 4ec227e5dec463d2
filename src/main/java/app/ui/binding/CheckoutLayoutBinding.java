/*
 * Holds typed references to the views of the checkout_layout resource, so callers can reach each
 * child without their own findViewById calls. Either inflate overload builds the view tree and
 * passes it to bind. bind can also be called directly on a tree inflated elsewhere. It looks up
 * eight required children by ID in a fixed order and builds the immutable holder only after every
 * lookup succeeds. The first child not found stops the lookup with a NullPointerException that
 * names its resource, and the root must be a RelativeLayout because bind casts it.
 */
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

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.order.checkout.view.CheckoutTitleView;
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.MyRLRecyclerView;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the views it
 * was created with; a newly inflated tree needs a new binding.
 */
public final class CheckoutLayoutBinding implements ViewBinding {
    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final MyRLRecyclerView recyclerView;

    /**
     * Root of the bound tree, passed to the constructor as rootView and returned by getRoot.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * Bound to the view with ID rl_bottom_group; middleLayout and bottomLayout take
     * rl_gpay_place_order and rl_other_payment_place_order.
     */
    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final RelativeLayout middleLayout;

    @NonNull
    public final RelativeLayout bottomLayout;

    /**
     * Bound to v_bottom_group_line and typed as a plain View, so no cast is applied to it.
     */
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
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckoutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent can still supply layout params while the returned view
        // stays the layout's own root; the view is added to parent only when attachToParent is
        // true, which then requires a non-null parent.
        View view = inflater.inflate(R.layout.checkout_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CheckoutLayoutBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so a failure reports the first child
        // not found; for example, if btn_gpay_place_order is found but btn_place_order is not, id
        // is btn_place_order at the throw.
        int id = R.id.btn_gpay_place_order;


        // findChildViewById returns null when no view below rootView has the ID; a view of another
        // type fails the cast with ClassCastException instead.
        Button firstButton = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_gpay_place_order);
        if (firstButton != null) {
            id = R.id.btn_place_order;


            Button secondButton = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_place_order);
            if (secondButton != null) {
                id = R.id.recyclerView;


                MyRLRecyclerView recyclerView = (MyRLRecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                if (recyclerView != null) {
                    id = R.id.rl_bottom_group;


                    RelativeLayout topLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_bottom_group);
                    if (topLayout != null) {
                        id = R.id.rl_gpay_place_order;


                        RelativeLayout middleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_gpay_place_order);
                        if (middleLayout != null) {
                            id = R.id.rl_other_payment_place_order;


                            RelativeLayout bottomLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_other_payment_place_order);
                            if (bottomLayout != null) {
                                id = R.id.v_bottom_group_line;


                                View divider = ViewBindings.findChildViewById(rootView, R.id.v_bottom_group_line);
                                if (divider != null) {
                                    id = R.id.v_checkout_title;


                                    CheckoutTitleView titleView = (CheckoutTitleView) ViewBindings.findChildViewById(rootView, R.id.v_checkout_title);
                                    if (titleView != null) {
                                        // Reached only when all eight lookups succeed; rootView is
                                        // cast to RelativeLayout only here, after the children are
                                        // found.
                                        return new CheckoutLayoutBinding((RelativeLayout) rootView, firstButton, secondButton, recyclerView, topLayout, middleLayout, bottomLayout, divider, titleView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:id/name form, so the example above yields a
        // message ending in id/btn_place_order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
