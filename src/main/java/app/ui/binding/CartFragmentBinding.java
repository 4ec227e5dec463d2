/*
 * Holds typed references to the views of the cart_fragment layout so callers can reach them
 * without their own lookups. Both inflate overloads inflate the layout and hand its root to bind.
 * bind resolves fifteen required children by id in a fixed order and passes them to the
 * constructor, along with the root cast to RelativeLayout. Every field is final and set once, so
 * an instance keeps pointing at the same views for its whole life. If any id is absent, bind
 * throws instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * Instances normally come from bind, directly or through inflate; the public constructor does no
 * checking of its own, so code that calls it directly must supply matching non-null views itself.
 */
public final class CartFragmentBinding implements ViewBinding {
    /**
     * 视图的根节点
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Bound to the child with id big_fragment_layout; field names in this class do not follow
     * their ids, so check bind for the id each field is read from.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * Bound to drawer_cart_num_point.
     */
    @NonNull
    public final TextView textSummary;

    /**
     * summaryArrowImage and secondImage through sixthImage are read from iv_account, iv_cart,
     * iv_catalog, iv_home, iv_just_for_you and iv_new_notifications, in that order.
     */
    @NonNull
    public final ImageView summaryArrowImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final ImageView fifthImage;

    @NonNull
    public final ImageView sixthImage;

    /**
     * Typed as plain View, so any view class under id line is accepted.
     */
    @NonNull
    public final View viewDivider1;

    /**
     * layoutSummary4, linearPrice, thirdLinearLayout and fourthLinearLayout come from ll_bottom,
     * ll_catalog, ll_home and ll_just_for_you respectively.
     */
    @NonNull
    public final LinearLayout layoutSummary4;

    @NonNull
    public final LinearLayout linearPrice;

    @NonNull
    public final LinearLayout thirdLinearLayout;

    @NonNull
    public final LinearLayout fourthLinearLayout;

    /**
     * layoutSummary7 and layoutSummary9 come from rl_account and rl_cart.
     */
    @NonNull
    public final RelativeLayout layoutSummary7;

    @NonNull
    public final RelativeLayout layoutSummary9;

    /**
     * 视图的根节点
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * bind passes the same RelativeLayout for both rootView and rootLayout, so in a bound instance
     * the two fields refer to one view.
     */
    public CartFragmentBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fragmentContainer,
                               @NonNull TextView textSummary, @NonNull ImageView summaryArrowImage,
                               @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
                               @NonNull ImageView fourthImage, @NonNull ImageView fifthImage,
                               @NonNull ImageView sixthImage, @NonNull View viewDivider1,
                               @NonNull LinearLayout layoutSummary4, @NonNull LinearLayout linearPrice,
                               @NonNull LinearLayout thirdLinearLayout, @NonNull LinearLayout fourthLinearLayout,
                               @NonNull RelativeLayout layoutSummary7, @NonNull RelativeLayout layoutSummary9,
                               @NonNull RelativeLayout rootLayout) {
        // Plain assignment with no null checks; the @NonNull annotations are lint hints and are
        // not enforced at runtime.
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.textSummary = textSummary;
        this.summaryArrowImage = summaryArrowImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.viewDivider1 = viewDivider1;
        this.layoutSummary4 = layoutSummary4;
        this.linearPrice = linearPrice;
        this.thirdLinearLayout = thirdLinearLayout;
        this.fourthLinearLayout = fourthLinearLayout;
        this.layoutSummary7 = layoutSummary7;
        this.layoutSummary9 = layoutSummary9;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the inflated layout root, not the parent, even when inflate attached it to one.
        return rootView;
    }

    /**
     * With no parent, no LayoutParams are generated for the root, so layout attributes on the root
     * element of the layout are not applied until the caller adds the root to a container.
     */
    @NonNull
    public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so it can build LayoutParams for the root, but attachToRoot is always
        // false so inflate returns the new root itself, which is what bind needs; attaching here
        // would return the parent instead.
        View root = inflater.inflate(R.layout.cart_fragment, parent, false);
        // attachToParent true needs a non-null parent; with null, parent.addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartFragmentBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing id is reported.
        int id;
        // Each step stores its id before searching, so a break leaves id naming the view that
        // failed; the success path returns from inside the block and never reaches the throw below
        // it.
        missingId: {
            id = R.id.big_fragment_layout;
            // The lookup searches the views under rootView; a view found under an id of a
            // different class fails the generic assignment with ClassCastException rather than the
            // missing-view exception.
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.drawer_cart_num_point;
            TextView textSummary = ViewBindings.findChildViewById(rootView, id);
            if (textSummary == null) {
                break missingId;
            }

            id = R.id.iv_account;
            ImageView summaryArrowImage = ViewBindings.findChildViewById(rootView, id);
            if (summaryArrowImage == null) {
                break missingId;
            }

            id = R.id.iv_cart;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.iv_catalog;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.iv_home;
            ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
            if (fourthImage == null) {
                break missingId;
            }

            id = R.id.iv_just_for_you;
            ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
            if (fifthImage == null) {
                break missingId;
            }

            id = R.id.iv_new_notifications;
            ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
            if (sixthImage == null) {
                break missingId;
            }

            id = R.id.line;
            View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider1 == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout layoutSummary4 = ViewBindings.findChildViewById(rootView, id);
            if (layoutSummary4 == null) {
                break missingId;
            }

            id = R.id.ll_catalog;
            LinearLayout linearPrice = ViewBindings.findChildViewById(rootView, id);
            if (linearPrice == null) {
                break missingId;
            }

            id = R.id.ll_home;
            LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLinearLayout == null) {
                break missingId;
            }

            id = R.id.ll_just_for_you;
            LinearLayout fourthLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthLinearLayout == null) {
                break missingId;
            }

            id = R.id.rl_account;
            RelativeLayout layoutSummary7 = ViewBindings.findChildViewById(rootView, id);
            if (layoutSummary7 == null) {
                break missingId;
            }

            id = R.id.rl_cart;
            RelativeLayout layoutSummary9 = ViewBindings.findChildViewById(rootView, id);
            if (layoutSummary9 == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a RelativeLayout.
            RelativeLayout rootLayout = (RelativeLayout) rootView;
            return new CartFragmentBinding(rootLayout, fragmentContainer, textSummary, summaryArrowImage,
                    secondImage, thirdImage, fourthImage, fifthImage, sixthImage, viewDivider1,
                    layoutSummary4, linearPrice, thirdLinearLayout, fourthLinearLayout, layoutSummary7,
                    layoutSummary9, rootLayout);
        }
        // Example: if iv_cart is absent, the first three lookups succeed, the fourth breaks with
        // id = R.id.iv_cart, and getResourceName turns that id into its package:type/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported; later ids are never checked, so adding one view
        // back can reveal the next missing one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
