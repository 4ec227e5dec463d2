/*
 * Binds a coupon row: a ConstraintLayout root holding a CouponItemView and a RadioButton. bind
 * finds coupon_view and then coupon_radio_button under the root, and builds the binding only when
 * both exist; otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.CouponItemView;

public final class CouponItemBinding implements ViewBinding {
  @NonNull
  public final CouponItemView couponView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final ConstraintLayout rootView;

  public CouponItemBinding(@NonNull ConstraintLayout rootView, @NonNull CouponItemView couponView,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.couponView = couponView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.coupon_view;
      CouponItemView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.coupon_radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new CouponItemBinding((ConstraintLayout) rootView, couponView, radioButton);
    }
    // id still holds the id being looked up when the block was left, so a row that has coupon_view
    // but lacks the radio button reports coupon_radio_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
