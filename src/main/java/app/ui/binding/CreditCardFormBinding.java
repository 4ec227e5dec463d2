/*
 * Binds the credit card form screen: a ConstraintLayout root with save and cancel buttons, an
 * included title bar, two linear layouts, a scroll view, an error text, a custom card group view
 * and a loading view. Callers either inflate the layout through one of the inflate overloads or
 * pass an already inflated root to bind. Both paths end in bind, which resolves every child once
 * and stores it in final fields. The nested title bar is held as its own TitleBarBinding rather
 * than as a view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.order.checkout.payment.add_card.AddCreditCardGroupView;

public final class CreditCardFormBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public CreditCardFormBinding(ConstraintLayout rootView, Button saveButton, Button cancelButton,
                                 TitleBarBinding cardSummary, LinearLayout cardsLayout,
                                 LinearLayout buttonsLayout, ScrollView scrollView,
                                 TextView errorText, AddCreditCardGroupView cardGroup,
                                 View loadingView) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.cardSummary = cardSummary;
        this.cardsLayout = cardsLayout;
        this.buttonsLayout = buttonsLayout;
        this.scrollView = scrollView;
        this.errorText = errorText;
        this.cardGroup = cardGroup;
        this.loadingView = loadingView;
    }

    public final Button saveButton;
    public final Button cancelButton;
    /**
     * Holds the binding built from the included view, not the included view itself.
     */
    public final TitleBarBinding cardSummary;
    public final LinearLayout cardsLayout;
    public final LinearLayout buttonsLayout;
    public final ScrollView scrollView;
    public final TextView errorText;
    public final AddCreditCardGroupView cardGroup;
    public final View loadingView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in declaration order and stop at the first null, with id tracking the ID just
     * tried so the exception text names that view. For example, a layout that lacks errorText
     * fails after six successful lookups and never checks cardGroup or loadingView.
     */
    public static CreditCardFormBinding bind(View parent) {
        int id;
        missingId: {
            id = R.id.saveButton;
            Button saveButton = ViewBindings.findChildViewById(parent, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(parent, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.cardSummary;
            // The included layout is found by its include ID as a plain View and then bound
            // itself, so its own missing children throw from TitleBarBinding.bind before the
            // remaining lookups here run.
            View cardSummaryView = ViewBindings.findChildViewById(parent, id);
            if (cardSummaryView == null) {
                break missingId;
            }
            TitleBarBinding cardSummary = TitleBarBinding.bind(cardSummaryView);

            id = R.id.cardsLayout;
            LinearLayout cardsLayout = ViewBindings.findChildViewById(parent, id);
            if (cardsLayout == null) {
                break missingId;
            }

            id = R.id.buttonsLayout;
            LinearLayout buttonsLayout = ViewBindings.findChildViewById(parent, id);
            if (buttonsLayout == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(parent, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(parent, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.cardGroup;
            AddCreditCardGroupView cardGroup = ViewBindings.findChildViewById(parent, id);
            if (cardGroup == null) {
                break missingId;
            }

            id = R.id.loadingView;
            View loadingView = ViewBindings.findChildViewById(parent, id);
            if (loadingView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, since this cast fails otherwise even when every
            // child was found.
            return new CreditCardFormBinding((ConstraintLayout) parent, saveButton, cancelButton,
                    cardSummary, cardsLayout, buttonsLayout, scrollView, errorText, cardGroup,
                    loadingView);
        }
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Same as inflating with no parent and no attachment, so the caller must add the returned root
     * to a hierarchy itself.
     */
    public static CreditCardFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CreditCardFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // Inflating with attach set to false lets a given parent supply layout params while the
        // view stays detached. The view is then added by hand only when attachToParent is true,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_credit_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
