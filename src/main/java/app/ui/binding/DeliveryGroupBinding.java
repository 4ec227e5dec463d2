package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.order.checkout.delivery.view.ChooseDeliveryGroupView;

public final class DeliveryGroupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ItemTagBinding header;

  @NonNull
  public final ChooseDeliveryGroupView deliveryGroupView;

  public DeliveryGroupBinding(@NonNull RelativeLayout rootView, @NonNull ItemTagBinding header,
      @NonNull ChooseDeliveryGroupView deliveryGroupView) {
    this.rootView = rootView;
    this.header = header;
    this.deliveryGroupView = deliveryGroupView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached by hand only if asked, so the binding's root is
    // the layout root, not parent.
    View root = inflater.inflate(R.layout.delivery_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tagHeader;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is bound through ItemTagBinding before the next lookup. Any exception that
      // call throws propagates out of bind unchanged, before deliveryGroupView is checked.
      ItemTagBinding binding_header = ItemTagBinding.bind(header);

      id = R.id.deliveryGroupView;
      ChooseDeliveryGroupView deliveryGroupView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryGroupView == null) {
        break missingId;
      }

      return new DeliveryGroupBinding((RelativeLayout) rootView, binding_header, deliveryGroupView);
    }
    // id holds the first id not found, either R.id.tagHeader or R.id.deliveryGroupView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
