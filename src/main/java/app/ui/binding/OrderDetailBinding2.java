/*
 * Holds the views of the order_detail layout: two section containers and four custom order views
 * (billing, function buttons, summary, shipping) under a LinearLayout root. inflate creates the
 * tree without attaching it, optionally adds it to parent, then calls bind. bind resolves the six
 * children by id in declaration order and constructs the binding only when every one is present.
 * Callers then reach the views through the public final fields instead of looking them up
 * themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.order.detail.fragment.all_detail.BillingInformationView;
import com.pelnelia.android_v2.modules.order.detail.fragment.all_detail.OrderDetailsSummaryView;
import com.pelnelia.android_v2.modules.order.detail.view.CheckoutShippingView;
import com.pelnelia.android_v2.modules.order.detail.view.OrderDetailFunctionButtonView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderDetailBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final BillingInformationView billingInfo;

  @NonNull
  public final OrderDetailFunctionButtonView functionButtons;

  @NonNull
  public final OrderDetailsSummaryView orderSummary;

  @NonNull
  public final CheckoutShippingView shippingView;

  public OrderDetailBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout sectionOne,
      @NonNull LinearLayout sectionTwo, @NonNull BillingInformationView billingInfo,
      @NonNull OrderDetailFunctionButtonView functionButtons,
      @NonNull OrderDetailsSummaryView orderSummary, @NonNull CheckoutShippingView shippingView) {
    this.rootView = rootView;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.billingInfo = billingInfo;
    this.functionButtons = functionButtons;
    this.orderSummary = orderSummary;
    this.shippingView = shippingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, so that bind receives the
    // inflated root itself. With true, inflate would return parent instead, and the lookups and
    // the LinearLayout cast below would run against the wrong view.
    View root = inflater.inflate(R.layout.order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailBinding2 bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.order_section_one;
      // findChildViewById searches every descendant under rootView, not only direct children. It
      // returns null when no view carries the id, which is what the break below relies on.
      LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.order_section_two;
      LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.billingInfo;
      BillingInformationView billingInfo = ViewBindings.findChildViewById(rootView, id);
      if (billingInfo == null) {
        break missingId;
      }

      id = R.id.function_buttons;
      OrderDetailFunctionButtonView functionButtons = ViewBindings.findChildViewById(rootView, id);
      if (functionButtons == null) {
        break missingId;
      }

      id = R.id.order_summary;
      OrderDetailsSummaryView orderSummary = ViewBindings.findChildViewById(rootView, id);
      if (orderSummary == null) {
        break missingId;
      }

      id = R.id.shippingView;
      CheckoutShippingView shippingView = ViewBindings.findChildViewById(rootView, id);
      if (shippingView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new OrderDetailBinding2((LinearLayout) rootView, sectionOne, sectionTwo, billingInfo,
          functionButtons, orderSummary, shippingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
