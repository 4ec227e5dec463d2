/*
 * Inflates the checkout_delivery layout, whose root is a RelativeLayout, and keeps typed
 * references to its title view and delivery group view. Both inflate overloads end in bind, which
 * looks up the two children by id and throws, naming the first id it cannot find. The one-argument
 * form inflates with no parent and returns a detached root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.order.checkout.delivery.view.ChooseDeliveryGroupView;
import com.pelnelia.android_v2.modules.order.checkout.view.CheckoutTitleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckoutDeliveryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckoutTitleView titleView;

  @NonNull
  public final ChooseDeliveryGroupView deliveryGroup;

  public CheckoutDeliveryBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckoutTitleView titleView, @NonNull ChooseDeliveryGroupView deliveryGroup) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.deliveryGroup = deliveryGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout parameters from, and the caller must
    // place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters from parent while
    // the flag below decides whether the root is actually added.
    View root = inflater.inflate(R.layout.checkout_delivery, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutDeliveryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_view;
      CheckoutTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.delivery_group;
      ChooseDeliveryGroupView deliveryGroup = ViewBindings.findChildViewById(rootView, id);
      if (deliveryGroup == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed.
      return new CheckoutDeliveryBinding((RelativeLayout) rootView, titleView, deliveryGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
