/*
 * Collects fourteen child views into one object: two barriers, a button, two constraint layouts,
 * three images, a relative layout and five text views. bind looks them up in a fixed nested order
 * and constructs the binding only when every one is found; otherwise it throws with the resource
 * name of the first missing id. inflate adds R.layout.order_detail3's views into parent and binds
 * parent, so the root is the caller's container. The root is never cast, so any view type works.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/** ViewBinding for the resolved generated layout 2131558928. */
public final class OrderDetailBinding3 implements ViewBinding {
    /**
     * Stored uncast as a plain View; when created through inflate, this is the parent that was
     * passed in.
     */
    @NonNull
    public final View rootView;

    /**
     * Bound from R.id.b_btn_1; it is a ConstraintLayout Barrier, found and stored like any other
     * view.
     */
    @NonNull
    public final Barrier startBarrier;

    /**
     * Bound from R.id.b_product_img.
     */
    @NonNull
    public final Barrier endBarrier;

    /**
     * Bound from R.id.btn_remove.
     */
    @NonNull
    public final Button actionButton;

    /**
     * Bound from R.id.cl_product_detail.
     */
    @NonNull
    public final ConstraintLayout topLayout;

    /**
     * Bound from R.id.cl_qty_group.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * Bound from R.id.iv_btn_add.
     */
    @NonNull
    public final ImageView imageOne;

    /**
     * Bound from R.id.iv_btn_sub.
     */
    @NonNull
    public final ImageView imageTwo;

    /**
     * Bound from R.id.iv_product_img.
     */
    @NonNull
    public final ImageView imageThree;

    /**
     * Bound from R.id.rl_price.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Bound from R.id.tv_price.
     */
    @NonNull
    public final TextView firstText;

    /**
     * Bound from R.id.tv_price_detail, and typed AppCompatTextView unlike the other text fields.
     */
    @NonNull
    public final AppCompatTextView secondText;

    /**
     * Bound from R.id.tv_product_name.
     */
    @NonNull
    public final TextView thirdText;

    /**
     * Bound from R.id.tv_qty_input.
     */
    @NonNull
    public final TextView fourthText;

    /**
     * Bound from R.id.tv_spoint_reduce.
     */
    @NonNull
    public final TextView fifthText;

    /**
     * Stores the fourteen views as passed, in the same order as bind's lookups; null checks happen
     * only in bind, not here.
     */
    public OrderDetailBinding3(
            @NonNull View rootView,
            @NonNull Barrier startBarrier,
            @NonNull Barrier endBarrier,
            @NonNull Button actionButton,
            @NonNull ConstraintLayout topLayout,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull ImageView imageOne,
            @NonNull ImageView imageTwo,
            @NonNull ImageView imageThree,
            @NonNull RelativeLayout contentLayout,
            @NonNull TextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull TextView thirdText,
            @NonNull TextView fourthText,
            @NonNull TextView fifthText) {
        this.rootView = rootView;
        this.startBarrier = startBarrier;
        this.endBarrier = endBarrier;
        this.actionButton = actionButton;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @NonNull
    public static OrderDetailBinding3 bind(@NonNull View rootView) {
        // The search runs down the list in order and stops at the first null. With everything
        // present except iv_btn_sub, the first six lookups succeed, id ends as R.id.iv_btn_sub,
        // and the remaining seven ids are never searched.
        int id = R.id.b_btn_1;
        Barrier startBarrier = ViewBindings.findChildViewById(rootView, id);
        if (startBarrier != null) {
            id = R.id.b_product_img;
            Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
            if (endBarrier != null) {
                id = R.id.btn_remove;
                Button actionButton = ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    id = R.id.cl_product_detail;
                    ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
                    if (topLayout != null) {
                        id = R.id.cl_qty_group;
                        ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
                        if (bottomLayout != null) {
                            id = R.id.iv_btn_add;
                            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
                            if (imageOne != null) {
                                id = R.id.iv_btn_sub;
                                ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
                                if (imageTwo != null) {
                                    id = R.id.iv_product_img;
                                    ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
                                    if (imageThree != null) {
                                        id = R.id.rl_price;
                                        RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (contentLayout != null) {
                                            id = R.id.tv_price;
                                            TextView firstText = ViewBindings.findChildViewById(rootView, id);
                                            if (firstText != null) {
                                                id = R.id.tv_price_detail;
                                                // This is the only AppCompatTextView lookup.
                                                // findChildViewById returns whatever type the
                                                // variable asks for, so a plain TextView at this id
                                                // would fail with ClassCastException rather than the
                                                // missing-view message.
                                                AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
                                                if (secondText != null) {
                                                    id = R.id.tv_product_name;
                                                    TextView thirdText = ViewBindings.findChildViewById(rootView, id);
                                                    if (thirdText != null) {
                                                        id = R.id.tv_qty_input;
                                                        TextView fourthText = ViewBindings.findChildViewById(rootView, id);
                                                        if (fourthText != null) {
                                                            id = R.id.tv_spoint_reduce;
                                                            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
                                                            if (fifthText != null) {
                                                                // Reached only when all fourteen lookups succeeded;
                                                                // rootView is passed on without a cast.
                                                                return new OrderDetailBinding3(
                                                                        rootView,
                                                                        startBarrier,
                                                                        endBarrier,
                                                                        actionButton,
                                                                        topLayout,
                                                                        bottomLayout,
                                                                        imageOne,
                                                                        imageTwo,
                                                                        imageThree,
                                                                        contentLayout,
                                                                        firstText,
                                                                        secondText,
                                                                        thirdText,
                                                                        fourthText,
                                                                        fifthText);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here; getResourceName turns id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OrderDetailBinding3 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Thrown before inflating, so a null parent leaves nothing inflated; the message is just
        // "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent, so bind must search from
        // parent rather than from a returned root.
        inflater.inflate(R.layout.order_detail3, parent);
        return bind(parent);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
