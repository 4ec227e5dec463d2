/*
 * Inflates or wraps a coupon_input layout whose root is a RelativeLayout, and exposes eleven child
 * views as final fields. inflate builds the view tree and hands its root to bind. bind looks up
 * each child by id in a fixed order and returns the binding only when all of them are present. Any
 * miss throws a NullPointerException naming the first missing id, so a partially filled binding is
 * never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class CouponInputBinding implements ViewBinding {
    /**
     * Bound from btn_update. Each field's id is fixed in bind, and several field names differ from
     * their ids: couponWord comes from tv_error and errorText from tv_title.
     */
    public final @NonNull Button couponButton;
  
    public final @NonNull EditText couponEditText;
  
    public final @NonNull ImageView couponDeleteImage;
  
    public final @NonNull ImageView couponImage;
  
    public final @NonNull LinearLayout couponLayout;
  
    public final @NonNull LinearLayout couponOtherLayout;
  
    public final @NonNull TextView couponTitle;
  
    public final @NonNull TextView couponWord;
  
    public final @NonNull TextView discountText;
  
    public final @NonNull View divider;
  
    public final @NonNull TextView errorText;
  
    /**
     * Root of the layout. bind casts rootView only when constructing, so a root of another type
     * throws ClassCastException after all lookups have succeeded.
     */
    public final @NonNull RelativeLayout view;
  
    public CouponInputBinding(@NonNull RelativeLayout view,
                               @NonNull Button couponButton, @NonNull EditText couponEditText,
                               @NonNull ImageView couponDeleteImage, @NonNull ImageView couponImage,
                               @NonNull LinearLayout couponLayout,
                               @NonNull LinearLayout couponOtherLayout, @NonNull TextView couponTitle,
                               @NonNull TextView couponWord, @NonNull TextView discountText,
                               @NonNull TextView errorText, @NonNull View divider) {
      this.view = view;
      this.couponButton = couponButton;
      this.couponEditText = couponEditText;
      this.couponDeleteImage = couponDeleteImage;
      this.couponImage = couponImage;
      this.couponLayout = couponLayout;
      this.couponOtherLayout = couponOtherLayout;
      this.couponTitle = couponTitle;
      this.couponWord = couponWord;
      this.discountText = discountText;
      this.errorText = errorText;
      this.divider = divider;
    }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return view;
  }

  /**
   * Shorthand for a null parent and no attachment: the root is left detached and gets no layout
   * params from a parent.
   */
  @NonNull
  public static CouponInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the layout's own root; parent
    // is still given so the root's layout params are resolved against it. Because attaching is
    // done by hand below, a null parent works only when attachToParent is false.
    View root = inflater.inflate(R.layout.coupon_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponInputBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order. If both btn_update and tv_error were missing, the exception
      // names btn_update, because the first miss breaks out.
      id = R.id.btn_update;
      Button couponButton = ViewBindings.findChildViewById(rootView, id);
      if (couponButton == null) {
        break missingId;
      }

      id = R.id.et_postal_code;
      EditText couponEditText = ViewBindings.findChildViewById(rootView, id);
      if (couponEditText == null) {
        break missingId;
      }

      id = R.id.iv_btn_close;
      ImageView couponDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (couponDeleteImage == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ImageView couponImage = ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.ll_country_group;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.ll_postal_code_group;
      LinearLayout couponOtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponOtherLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView couponWord = ViewBindings.findChildViewById(rootView, id);
      if (couponWord == null) {
        break missingId;
      }

      id = R.id.tv_input_title;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.v_div;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The arguments follow the constructor signature, where errorText comes before divider, not
      // the order of the field declarations.
      return new CouponInputBinding((RelativeLayout) rootView, couponButton, couponEditText, couponDeleteImage, couponImage, couponLayout, couponOtherLayout, couponTitle, couponWord, discountText, errorText, divider);
    }
    // Reached only through a break, with id holding the missing view's id. getResourceName turns
    // it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
