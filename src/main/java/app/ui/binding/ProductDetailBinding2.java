/*
 * Binds the product_detail2 layout, which is inflated straight into a caller-supplied parent
 * rather than under a root of its own. inflate attaches the layout's children to the parent and
 * then binds the parent itself, so rootView is that container and is kept as a plain View. bind
 * resolves eighteen required children by id, in a fixed order, into typed fields and throws for
 * the first id it cannot find. Once built, an instance never changes which views it references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * Created through inflate or bind; the constructor only stores what it is given.
 */
public final class ProductDetailBinding2 implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Read from b_plus_content; the Barrier class is the ConstraintLayout helper, so the view
     * there must be that type.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * Read from cl_plus_item.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * dividerOne and dividerTwo come from dividing_line and dotted_line.
     */
    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    /**
     * Read from gl_button_group; this is the androidx GridLayout, so a platform
     * android.widget.GridLayout under that id would fail the lookup with ClassCastException.
     */
    @NonNull
    public final GridLayout gridLayout;

    /**
     * Read from iv_plus_product_img.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * bottomLayout comes from ll_item_order_product_group and headerLayout from rl_plus_qty_price.
     */
    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * textOne to textEight are numbered in lookup order: tv_active_time, tv_order_date,
     * tv_order_num, tv_order_status, tv_plus_item_total, tv_plus_product_name,
     * tv_plus_product_price, tv_plus_product_quantity.
     */
    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textEight;

    /**
     * spacerOne and spacerTwo come from v_plus_item_top_line and v_plus_item_top_line_2.
     */
    @NonNull
    public final View spacerOne;

    @NonNull
    public final View spacerTwo;

    public ProductDetailBinding2(@NonNull View rootView, @NonNull Barrier barrier, @NonNull ConstraintLayout contentLayout,
                                 @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull GridLayout gridLayout,
                                 @NonNull ImageView imageView, @NonNull LinearLayout bottomLayout,
                                 @NonNull RelativeLayout headerLayout, @NonNull TextView textOne,
                                 @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour,
                                 @NonNull TextView textFive, @NonNull TextView textSix,
                                 @NonNull TextView textSeven, @NonNull TextView textEight, @NonNull View spacerOne,
                                 @NonNull View spacerTwo) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.contentLayout = contentLayout;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.gridLayout = gridLayout;
        this.imageView = imageView;
        this.bottomLayout = bottomLayout;
        this.headerLayout = headerLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.spacerOne = spacerOne;
        this.spacerTwo = spacerTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        // When built through inflate this is the parent container, which may also hold children
        // that are not part of this layout.
        return rootView;
    }

    @NonNull
    public static ProductDetailBinding2 inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent) {
        // A parent is required because the layout has no root of its own to return; null fails
        // here before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, which is why the parent and not the
        // returned view is bound.
        inflater.inflate(R.layout.product_detail2, parent);
        // Inflating twice into one parent adds a second copy of the children; the lookups then
        // resolve to whichever matching child comes first among the parent's children.
        return bind(parent);
    }

    @NonNull
    public static ProductDetailBinding2 bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing id is reported.
        int id;
        // Each id is assigned before its lookup so a break leaves id naming the failing view;
        // success returns inside the block.
        missingId: {
            id = R.id.b_plus_content;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.cl_plus_item;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.dividing_line;
            View dividerOne = ViewBindings.findChildViewById(rootView, id);
            if (dividerOne == null) {
                break missingId;
            }

            id = R.id.dotted_line;
            View dividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }

            id = R.id.gl_button_group;
            GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
            if (gridLayout == null) {
                break missingId;
            }

            id = R.id.iv_plus_product_img;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ll_item_order_product_group;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.rl_plus_qty_price;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            // Example: if tv_active_time is absent, the first eight lookups succeed and the block
            // exits with id = R.id.tv_active_time, so the remaining nine ids are not checked.
            id = R.id.tv_active_time;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.tv_order_date;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.tv_order_num;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.tv_order_status;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.tv_plus_item_total;
            TextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = R.id.tv_plus_product_name;
            TextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            id = R.id.tv_plus_product_price;
            TextView textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }

            id = R.id.tv_plus_product_quantity;
            TextView textEight = ViewBindings.findChildViewById(rootView, id);
            if (textEight == null) {
                break missingId;
            }

            id = R.id.v_plus_item_top_line;
            View spacerOne = ViewBindings.findChildViewById(rootView, id);
            if (spacerOne == null) {
                break missingId;
            }

            id = R.id.v_plus_item_top_line_2;
            View spacerTwo = ViewBindings.findChildViewById(rootView, id);
            if (spacerTwo == null) {
                break missingId;
            }

            // rootView is passed without a cast, so bind accepts any View as root, unlike the
            // RelativeLayout bindings.
            return new ProductDetailBinding2(rootView, barrier, contentLayout, dividerOne, dividerTwo,
                    gridLayout, imageView, bottomLayout, headerLayout, textOne, textTwo,
                    textThree, textFour, textFive, textSix, textSeven, textEight, spacerOne,
                    spacerTwo);
        }
        // Only the first absent id appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
