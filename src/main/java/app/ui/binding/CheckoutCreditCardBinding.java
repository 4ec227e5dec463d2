/*
 * Binds the checkout credit-card layout: inflate builds R.layout.checkout_credit_card and passes
 * the root to bind. bind finds the title view and the credit-card group view, or throws a
 * NullPointerException naming the first ID it cannot find. The one-argument inflate passes no
 * parent and never attaches.
 */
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
import com.pelnelia.android_v2.modules.order.checkout.payment.choose.view.ChooseCreditCardGroupView;
import com.pelnelia.android_v2.modules.order.checkout.view.CheckoutTitleView;

public final class CheckoutCreditCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckoutTitleView checkoutTitle;

  @NonNull
  public final ChooseCreditCardGroupView creditCardGroup;

  public CheckoutCreditCardBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckoutTitleView checkoutTitle,
      @NonNull ChooseCreditCardGroupView creditCardGroup) {
    this.rootView = rootView;
    this.checkoutTitle = checkoutTitle;
    this.creditCardGroup = creditCardGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here stops the inflater from attaching, and a non-null parent only supplies layout
    // parameters. When attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.checkout_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutCreditCardBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break from the labeled block it still holds the ID
    // that failed. For example, if checkout_title is found but credit_card_group is not, the
    // message names credit_card_group.
    int id;
    missingId: {
      id = R.id.checkout_title;
      CheckoutTitleView checkoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkoutTitle == null) {
        break missingId;
      }

      id = R.id.credit_card_group;
      ChooseCreditCardGroupView creditCardGroup = ViewBindings.findChildViewById(rootView, id);
      if (creditCardGroup == null) {
        break missingId;
      }

      return new CheckoutCreditCardBinding((RelativeLayout) rootView, checkoutTitle,
          creditCardGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
