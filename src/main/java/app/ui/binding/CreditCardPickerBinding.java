/*
 * Binds the credit_card_picker layout, whose root must be a RelativeLayout, to two fields: an
 * included form title wrapped in ItemTagBinding and a ChooseCreditCardGroupView. Both inflate
 * overloads create the layout detached, optionally add it to a parent, and pass the new root to
 * bind. bind looks up both IDs and throws a NullPointerException naming the first one that is
 * absent.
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

public final class CreditCardPickerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ItemTagBinding includedCard;

    @NonNull
    public final ChooseCreditCardGroupView creditCardGroupView;

    public CreditCardPickerBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ItemTagBinding includedCard,
      @NonNull ChooseCreditCardGroupView creditCardGroupView) {
        this.rootLayout = rootLayout;
        this.includedCard = includedCard;
        this.creditCardGroupView = creditCardGroupView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CreditCardPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreditCardPickerBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed to the inflater so that parent only supplies layout params. Attaching is
        // done separately by addView, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.credit_card_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreditCardPickerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The view under R.id.include_checkout_form_title is checked before it is wrapped, so
            // a missing include reports its own ID.
            id = R.id.include_checkout_form_title;
            View includedCard = ViewBindings.findChildViewById(rootView, id);
            if (includedCard == null) {
                break missingId;
            }
            ItemTagBinding binding_includedCard = ItemTagBinding.bind(includedCard);

            id = R.id.v_choose_credit_card_group;
            ChooseCreditCardGroupView creditCardGroupView = ViewBindings.findChildViewById(rootView, id);
            if (creditCardGroupView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout. Any other root type
            // fails here with ClassCastException, even after both lookups have succeeded.
            return new CreditCardPickerBinding((RelativeLayout) rootView, binding_includedCard,
                    creditCardGroupView);
        }
        // id still holds the last ID looked up, which is the one that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
