/*
 * Binds a product item layout whose children are inflated straight into the caller's parent, which
 * then serves as the binding's root. inflate attaches the layout to parent and hands parent to
 * bind. bind finds twelve required views by id in a fixed order and builds a nested
 * TwoTextBinding3 for the included block. It stops at the first missing id with a
 * NullPointerException that carries that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.DiscountTagView;

public final class ProductItemBinding implements ViewBinding {
    /**
     * This is a plain View because the root is whatever bind received; after inflate it is the
     * parent passed in, which keeps any children it already had.
     */
    public final View root;

    /**
     * Included block bound through {@link TwoTextBinding3}.
     */

    public final TwoTextBinding3 imageBlock;

    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;

    public final ProgressBar progressBar;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    public final AppCompatTextView badgeText;

    public final DiscountTagView discountTag;

    /**
     * References are stored as given; only bind guarantees that none of them is null.
     */
    public ProductItemBinding(View root, TwoTextBinding3 imageBlock, ImageView imageOne,
            ImageView imageTwo, LinearLayout rowOne, LinearLayout rowTwo, ProgressBar progressBar,
            TextView textOne, TextView textTwo, TextView textThree, TextView textFour,
            AppCompatTextView badgeText, DiscountTagView discountTag) {
        this.root = root;
        this.imageBlock = imageBlock;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.progressBar = progressBar;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.badgeText = badgeText;
        this.discountTag = discountTag;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates the views of this layout into the {@code parent} {@link ViewGroup}.
     *
     * @param layoutInflater {@link LayoutInflater} to use to inflate views.
     * @param parent Parent {@link ViewGroup} to inflate into.
     *
     * @throws NullPointerException if {@code parent} is {@code null}.
     */
    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @NonNull ViewGroup parent) {
        // parent is annotated NonNull, but that annotation is not enforced at run time, so this
        // check still turns a null parent into an immediate NullPointerException with the message
        // parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this two-argument inflate attaches the layout's views to it; the
        // returned view is not kept because bind looks everything up again from parent.
        layoutInflater.inflate(R.layout.product_item, parent);
        return bind(parent);
    }

    /**
     * Binds existing views within {@code rootView} to a new instance of
     * {@link ProductItemBinding}.
     *
     * @throws NullPointerException if any views annotated in
     *     {@link ProductItemBinding} are not present in {@code rootView}.
     */
    @NonNull
    public static ProductItemBinding bind(@NonNull View rootView) {
      // A missing view leaves the block with its id still in {@code id} for the error message.
      int id;
      // For example, if iv_add_wish_list is present but iv_product_img is absent, the search stops
      // at the second image with id holding iv_product_img's id, and none of the later lookups
      // run.
      missingId: {
        id = R.id.include_global_price;
        View imageBlock = ViewBindings.findChildViewById(rootView, id);
        if (imageBlock == null) {
          break missingId;
        }
        // The nested binding is given the include's own view, not rootView, so its children are
        // looked up only inside that block; it is built before any later id is checked.
        TwoTextBinding3 imageBlockBinding = TwoTextBinding3.bind(imageBlock);

        id = R.id.iv_add_wish_list;
        ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
        if (imageOne == null) {
          break missingId;
        }

        id = R.id.iv_product_img;
        ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
        if (imageTwo == null) {
          break missingId;
        }

        id = R.id.ll_product_info_group;
        LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
        if (rowOne == null) {
          break missingId;
        }

        id = R.id.ll_recommend_tag;
        LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
        if (rowTwo == null) {
          break missingId;
        }

        id = R.id.pb_num_limited;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        id = R.id.tv_desc;
        TextView textOne = ViewBindings.findChildViewById(rootView, id);
        if (textOne == null) {
          break missingId;
        }

        id = R.id.tv_list_price;
        TextView textTwo = ViewBindings.findChildViewById(rootView, id);
        if (textTwo == null) {
          break missingId;
        }

        id = R.id.tv_name;
        TextView textThree = ViewBindings.findChildViewById(rootView, id);
        if (textThree == null) {
          break missingId;
        }

        id = R.id.tv_num_limited_text;
        TextView textFour = ViewBindings.findChildViewById(rootView, id);
        if (textFour == null) {
          break missingId;
        }

        id = R.id.tv_options_tips;
        // The generic lookup result is cast to the variable's type, so a view with this id that is
        // not an AppCompatTextView throws ClassCastException here instead of being reported as
        // missing.
        AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
        if (badgeText == null) {
          break missingId;
        }

        id = R.id.v_discount_tag;
        DiscountTagView discountTag = ViewBindings.findChildViewById(rootView, id);
        if (discountTag == null) {
          break missingId;
        }

        // No cast is applied to rootView, so this binding accepts a root of any View type.
        return new ProductItemBinding(rootView, imageBlockBinding, imageOne, imageTwo, rowOne,
            rowTwo, progressBar, textOne, textTwo, textThree, textFour, badgeText, discountTag);
      }
      // getResourceName maps the id to a package:type/entry string, so the message ends with the
      // view's entry name, such as id/v_discount_tag.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
