/*
 * Binds the order_list_fragment layout, whose root must be a ConstraintLayout. inflate creates the
 * root detached and attaches it only when asked. bind resolves sixteen required children in a
 * fixed order, wraps the included toolbar in an ImageTextBinding and casts the root partway
 * through. Construction either returns a binding or throws naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.MyRLRecyclerView;

public final class OrderListFragmentBinding implements ViewBinding {
  /**
   * Same object as constraintLayout, because bind passes the cast root for both.
   */
  public final ConstraintLayout rootView;

  public final Barrier barrier;

  public final Button button;

  public final ConstraintLayout contentLayout;

  /**
   * A nested binding over the include_toolbar view, built by ImageTextBinding.bind only after that
   * view was found.
   */
  public final ImageTextBinding toolbarBinding;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout2;

  public final LinearLayout linearLayout3;

  /**
   * The lookup casts to MyRLRecyclerView, so any view under the recyclerView id that is not a
   * MyRLRecyclerView fails the cast in bind.
   */
  public final MyRLRecyclerView recyclerView;

  public final ConstraintLayout constraintLayout;

  public final RelativeLayout relativeLayout;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final View dividerView;

  public OrderListFragmentBinding(ConstraintLayout rootView, Barrier barrier,
      Button button, ConstraintLayout contentLayout,
      ImageTextBinding toolbarBinding, ImageView imageView1,
      ImageView imageView2, LinearLayout linearLayout1,
      LinearLayout linearLayout2, LinearLayout linearLayout3,
      MyRLRecyclerView recyclerView, ConstraintLayout constraintLayout,
      RelativeLayout relativeLayout, SwipeRefreshLayout swipeRefreshLayout,
      TextView textView1, TextView textView2, TextView textView3,
      View dividerView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.button = button;
    this.contentLayout = contentLayout;
    this.toolbarBinding = toolbarBinding;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.recyclerView = recyclerView;
    this.constraintLayout = constraintLayout;
    this.relativeLayout = relativeLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.dividerView = dividerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload here, so callers always supply parent and the attach
   * flag. A null parent with attachToParent false still works, since addView is skipped.
   */
  public static OrderListFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only lends layout params. Attachment happens
    // through addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.order_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrderListFragmentBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order matters only for reporting. With both btn_checkout and iv_top absent, id is
      // btn_checkout when the block is left, so that one is named.
      id = R.id.b_bottom_layout;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.b_bottom_layout);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_checkout;
      Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_checkout);
      if (button == null) {
        break missingId;
      }

      id = R.id.cl_float_view_group;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_float_view_group);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.include_toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once the include was found, so ImageTextBinding.bind is never handed null from
      // this path.
      ImageTextBinding toolbarBinding = ImageTextBinding.bind(toolbar);

      id = R.id.iv_coupon_recommend;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_coupon_recommend);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_top);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ll_checkout;
      LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_checkout);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_plus_recommend_bottom_bar;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_plus_recommend_bottom_bar);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_recommend_coupon;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_recommend_coupon);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MyRLRecyclerView recyclerView = (MyRLRecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast sits after ten successful lookups. A root that is not a ConstraintLayout
      // therefore surfaces as a ClassCastException only when those earlier views are all present;
      // otherwise a missing-view error is thrown first.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.rl_progress;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_progress);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_btn_join_plus;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_btn_join_plus);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_coupon_recommend;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_coupon_recommend);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_plus_recommend_bottom_bar;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_plus_recommend_bottom_bar);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.v_above_checkout_line;
      View dividerView = ViewBindings.findChildViewById(rootView, R.id.v_above_checkout_line);
      if (dividerView == null) {
        break missingId;
      }

      // constraintLayout is passed twice, as the root and as the field of the same name.
      return new OrderListFragmentBinding(constraintLayout, barrier, button,
          contentLayout, toolbarBinding, imageView1, imageView2, linearLayout1, linearLayout2,
          linearLayout3, recyclerView, constraintLayout, relativeLayout, swipeRefreshLayout,
          textView1, textView2, textView3, dividerView);
    }
    // Every break lands here. getResourceName converts the last id assigned into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
