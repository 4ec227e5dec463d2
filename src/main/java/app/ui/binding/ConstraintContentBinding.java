/*
 * Binds the views of a layout that is inflated straight into a caller's parent, so that the parent
 * itself becomes the binding's root. inflate adds the layout's children to the parent and then
 * calls bind on that parent. bind looks up each required child by id in a fixed order and builds
 * nested CardSummaryBinding objects for the three included sections. It then either returns a
 * filled binding or throws a NullPointerException naming the first id it could not find.
 */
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
import com.pelnelia.android_v2.R;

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

    /**
     * This is typed only as View because bind accepts any root; after inflate it is the parent
     * ViewGroup that was passed in, not a view created by the inflater.
     */
    public final View root;

    /**
     * Stores the given references as they are and checks none of them; bind is the path that
     * guarantees every argument is non-null.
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
        // The explicit check makes a null parent fail here with the message parent, before the
        // inflater is ever called.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because parent is non-null, the two-argument inflate attaches the inflated children to
        // it; its return value is ignored because the views are found again through bind.
        layoutInflater.inflate(R.layout.constraint_content, parent);
        // Binding the parent rather than a fresh view means the lookups search everything under
        // parent, including any children it held before this call.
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
      // Lookups run in this order and stop at the first failure, so if both gl_content and
      // include_season_product are missing, only gl_content is reported.
      missingId: {
        id = R.id.gl_content;
        // The generic lookup result is cast to the variable's type, so a view with this id that is
        // not a ConstraintLayout throws ClassCastException here instead of being reported as
        // missing.
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout == null) {
          break missingId;
        }

        id = R.id.include_season_product;
        View sectionOne = ViewBindings.findChildViewById(rootView, id);
        if (sectionOne == null) {
          break missingId;
        }
        // The nested binding is built from the include's own view as soon as that view is found,
        // before any later id is checked, so it is simply dropped if a later lookup fails.
        CardSummaryBinding sectionOneBinding = CardSummaryBinding.bind(sectionOne);

        id = R.id.include_trial_product;
        View sectionTwo = ViewBindings.findChildViewById(rootView, id);
        if (sectionTwo == null) {
          break missingId;
        }
        CardSummaryBinding sectionTwoBinding = CardSummaryBinding.bind(sectionTwo);

        id = R.id.include_year_product;
        View sectionThree = ViewBindings.findChildViewById(rootView, id);
        if (sectionThree == null) {
          break missingId;
        }
        CardSummaryBinding sectionThreeBinding = CardSummaryBinding.bind(sectionThree);

        id = R.id.rl_account_style;
        RelativeLayout panelOne = ViewBindings.findChildViewById(rootView, id);
        if (panelOne == null) {
          break missingId;
        }

        id = R.id.rl_cart_style;
        RelativeLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
        if (panelTwo == null) {
          break missingId;
        }

        id = R.id.rl_style_group;
        RelativeLayout panelThree = ViewBindings.findChildViewById(rootView, id);
        if (panelThree == null) {
          break missingId;
        }

        id = R.id.tv_account_desc;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = R.id.tv_cart_btn_learn_more;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
          break missingId;
        }

        id = R.id.tv_cart_desc;
        TextView valueText = ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) {
          break missingId;
        }

        id = R.id.tv_money_save_tips;
        TextView footerText = ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) {
          break missingId;
        }

        id = R.id.v_divider_bottom;
        View dividerTop = ViewBindings.findChildViewById(rootView, id);
        if (dividerTop == null) {
          break missingId;
        }

        id = R.id.v_divider_top;
        View dividerBottom = ViewBindings.findChildViewById(rootView, id);
        if (dividerBottom == null) {
          break missingId;
        }

        // rootView is passed through as a plain View with no cast, so any View type can serve as
        // the root of this binding.
        return new ConstraintContentBinding(rootView, constraintLayout, sectionOneBinding,
            sectionTwoBinding, sectionThreeBinding, panelOne, panelTwo, panelThree, titleText,
            subtitleText, valueText, footerText, dividerTop, dividerBottom);
      }
      // getResourceName turns the numeric id into its full package:type/entry name, for example
      // ending in id/rl_cart_style when that panel is missing, so the message names the view
      // rather than a number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
