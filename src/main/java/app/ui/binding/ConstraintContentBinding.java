package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding whose root is the parent it was inflated into, not a view of its own. Every field is
 * non-null once bind returns.
 */
public final class ConstraintContentBinding implements ViewBinding {
    public final ConstraintLayout constraintLayout;

    public final CardSummaryBinding sectionOne;

    public final CardSummaryBinding sectionTwo;

    public final CardSummaryBinding sectionThree;

    public final RelativeLayout panelOne;

    public final RelativeLayout panelTwo;

    public final RelativeLayout panelThree;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView footerText;

    public final View dividerTop;

    public final View dividerBottom;

    public final View root;

    /**
     * Stores the views as given and checks nothing, so bind is the path that guarantees none of
     * them is null.
     */
    public ConstraintContentBinding(View root,
            ConstraintLayout constraintLayout, CardSummaryBinding sectionOne,
            CardSummaryBinding sectionTwo, CardSummaryBinding sectionThree,
            RelativeLayout panelOne, RelativeLayout panelTwo,
            RelativeLayout panelThree, TextView titleText, TextView subtitleText,
            TextView valueText, TextView footerText, View dividerTop,
            View dividerBottom) {
        this.root = root;
        this.constraintLayout = constraintLayout;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates the views of this layout into the {@code parent}
     * {@link ViewGroup}.
     *
     * @param layoutInflater {@link LayoutInflater} to use to inflate views.
     * @param parent Parent {@link ViewGroup} to inflate into.
     *
     * @throws NullPointerException if {@code parent} is {@code null}.
     */
    @NonNull
    public static ConstraintContentBinding inflate(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent) {
        // The layout can only be inflated into an existing parent, so a null parent fails here
        // before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This inflates straight into parent and then binds parent itself, so getRoot returns the
        // caller's parent. The views are then searched among all of parent's children, so a
        // matching id added there earlier could be bound first.
        layoutInflater.inflate(2131559000, parent);
        return bind(parent);
    }

    /**
     * Binds existing views within {@code rootView} to a new instance of
     * {@link ConstraintContentBinding}.
     *
     * @throws NullPointerException if any views annotated in
     *     {@link ConstraintContentBinding} are not present in {@code rootView}.
     */
    @NonNull
    public static ConstraintContentBinding bind(@NonNull View rootView) {
      // A missing view leaves the block with its id still in {@code id} for the error message.
      int id;
      // Lookups run in a fixed order, so only the first missing id is reported even if several are
      // absent.
      missingId: {
        id = 2131362517;
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout == null) {
          break missingId;
        }

        id = 2131362614;
        View sectionOne = ViewBindings.findChildViewById(rootView, id);
        if (sectionOne == null) {
          break missingId;
        }
        // An included block is bound at once. If one of its own views is missing, that nested bind
        // throws before any later id here is checked.
        CardSummaryBinding sectionOneBinding = CardSummaryBinding.bind(sectionOne);

        id = 2131362625;
        View sectionTwo = ViewBindings.findChildViewById(rootView, id);
        if (sectionTwo == null) {
          break missingId;
        }
        CardSummaryBinding sectionTwoBinding = CardSummaryBinding.bind(sectionTwo);

        id = 2131362631;
        View sectionThree = ViewBindings.findChildViewById(rootView, id);
        if (sectionThree == null) {
          break missingId;
        }
        CardSummaryBinding sectionThreeBinding = CardSummaryBinding.bind(sectionThree);

        id = 2131363151;
        RelativeLayout panelOne = ViewBindings.findChildViewById(rootView, id);
        if (panelOne == null) {
          break missingId;
        }

        id = 2131363171;
        RelativeLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
        if (panelTwo == null) {
          break missingId;
        }

        id = 2131363261;
        RelativeLayout panelThree = ViewBindings.findChildViewById(rootView, id);
        if (panelThree == null) {
          break missingId;
        }

        id = 2131363483;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = 2131363530;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
          break missingId;
        }

        id = 2131363531;
        TextView valueText = ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) {
          break missingId;
        }

        id = 2131363684;
        TextView footerText = ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) {
          break missingId;
        }

        id = 2131363990;
        View dividerTop = ViewBindings.findChildViewById(rootView, id);
        if (dividerTop == null) {
          break missingId;
        }

        id = 2131363991;
        View dividerBottom = ViewBindings.findChildViewById(rootView, id);
        if (dividerBottom == null) {
          break missingId;
        }

        return new ConstraintContentBinding(rootView, constraintLayout, sectionOneBinding,
            sectionTwoBinding, sectionThreeBinding, panelOne, panelTwo, panelThree, titleText,
            subtitleText, valueText, footerText, dividerTop, dividerBottom);
      }
      // The id is turned into a resource name only on failure, so the message shows the name
      // rather than the number. An id unknown to these resources makes this lookup throw instead.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
