/*
 * Gives typed access to the checkout layout, a RelativeLayout that embeds four included
 * sub-layouts alongside its own controls. bind finds fourteen required views by id. For each of
 * the four included views, it builds the matching nested binding as soon as that view is found, so
 * the object keeps nested bindings rather than the include views. Everything ends up in final
 * fields of one object whose root is the bound view cast to RelativeLayout. inflate creates the
 * layout unattached, adds it to a parent only on request, and then binds the new root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.order.checkout.payment.add_card.AddCreditCardGroupView;
import com.pelnelia.android_v2.modules.order.checkout.view.CheckoutTitleView;

public final class CheckoutBinding implements ViewBinding {
    public final RelativeLayout root;

    public final Button button;

    /**
     * Nested bindings built from the views under include_checkout_list_title, include_credit_card,
     * include_google_pay and include_paypal, in that order.
     */
    public final TitleBarBinding includedA;

    public final RadioOptionBinding includedB;

    public final RadioOptionBinding2 includedC;

    public final RadioOptionBinding3 includedD;

    public final LinearLayout linearLayout1;

    public final LinearLayout linearLayout2;

    public final LinearLayout linearLayout3;

    public final LinearLayout linearLayout;

    public final AddCreditCardGroupView addCreditCardGroupView;

    /**
     * Set from the constructor's divider parameter, which bind fills with the view found under
     * v_bottom_group_line.
     */
    public final View dividerView;

    public final CheckoutTitleView checkoutTitleView;

    public final ScrollView scrollView;

    public final TextView text;

    /**
     * The parameter order differs from the field order: scrollView and text come before
     * addCreditCardGroupView, divider and checkoutTitleView. The four LinearLayouts are positional
     * and share a type. bind passes ll_bottom_btn, ll_credit_card_group, ll_error_group and
     * ll_form_group so that they land in linearLayout1, linearLayout2, linearLayout3 and
     * linearLayout respectively.
     */
    public CheckoutBinding(RelativeLayout root, Button button, TitleBarBinding includedA, RadioOptionBinding includedB, RadioOptionBinding2 includedC, RadioOptionBinding3 includedD, LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout, ScrollView scrollView, TextView text, AddCreditCardGroupView addCreditCardGroupView, View divider, CheckoutTitleView checkoutTitleView) {
        this.root = root;
        this.button = button;
        this.includedA = includedA;
        this.includedB = includedB;
        this.includedC = includedC;
        this.includedD = includedD;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout = linearLayout;
        this.scrollView = scrollView;
        this.text = text;
        this.addCreditCardGroupView = addCreditCardGroupView;
        this.dividerView = divider;
        this.checkoutTitleView = checkoutTitleView;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static CheckoutBinding bind(View view) {
        // The include views stay typed as plain View because each one serves only as input to its
        // nested bind.
        View includedA, includedB, includedC, includedD, divider;
        LinearLayout linearLayout1, linearLayout2, linearLayout3, linearLayout;
        ScrollView scrollView;
        TextView text;
        AddCreditCardGroupView addCreditCardGroupView;
        CheckoutTitleView checkoutTitleView;
        Button button;
        int id;
        // id is set before each lookup, so a break leaves it naming the first missing view in this
        // order.
        missing_id: {
            id = R.id.btn_use;
            button = ViewBindings.findChildViewById(view, id);
            if (button == null) {
                break missing_id;
            }
            id = R.id.include_checkout_list_title;
            includedA = ViewBindings.findChildViewById(view, id);
            if (includedA == null) {
                break missing_id;
            }
            // Each nested bind runs right after its include view is found and before the next id
            // is checked. An exception from inside a nested bind therefore escapes at that step,
            // instead of producing the message at the end of this method.
            TitleBarBinding titleBarBinding = TitleBarBinding.bind(includedA);
            id = R.id.include_credit_card;
            includedB = ViewBindings.findChildViewById(view, id);
            if (includedB == null) {
                break missing_id;
            }
            RadioOptionBinding radioOptionLayout = RadioOptionBinding.bind(includedB);
            id = R.id.include_google_pay;
            includedC = ViewBindings.findChildViewById(view, id);
            if (includedC == null) {
                break missing_id;
            }
            RadioOptionBinding2 radioOptionLayout2 = RadioOptionBinding2.bind(includedC);
            id = R.id.include_paypal;
            includedD = ViewBindings.findChildViewById(view, id);
            if (includedD == null) {
                break missing_id;
            }
            RadioOptionBinding3 radioOptionLayout3 = RadioOptionBinding3.bind(includedD);
            id = R.id.ll_bottom_btn;
            linearLayout1 = ViewBindings.findChildViewById(view, id);
            if (linearLayout1 == null) {
                break missing_id;
            }
            id = R.id.ll_credit_card_group;
            linearLayout2 = ViewBindings.findChildViewById(view, id);
            if (linearLayout2 == null) {
                break missing_id;
            }
            id = R.id.ll_error_group;
            linearLayout3 = ViewBindings.findChildViewById(view, id);
            if (linearLayout3 == null) {
                break missing_id;
            }
            id = R.id.ll_form_group;
            linearLayout = ViewBindings.findChildViewById(view, id);
            if (linearLayout == null) {
                break missing_id;
            }
            id = R.id.sv_content;
            scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missing_id;
            }
            id = R.id.tv_error_content;
            text = ViewBindings.findChildViewById(view, id);
            if (text == null) {
                break missing_id;
            }
            id = R.id.v_add_credit_card_group;
            addCreditCardGroupView = ViewBindings.findChildViewById(view, id);
            if (addCreditCardGroupView == null) {
                break missing_id;
            }
            id = R.id.v_bottom_group_line;
            divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missing_id;
            }
            id = R.id.v_checkout_title;
            checkoutTitleView = ViewBindings.findChildViewById(view, id);
            if (checkoutTitleView == null) {
                break missing_id;
            }
            // Reached only when all fourteen lookups succeed. The view must be a RelativeLayout or
            // the cast throws ClassCastException.
            return new CheckoutBinding((RelativeLayout) view, button, titleBarBinding, radioOptionLayout, radioOptionLayout2, radioOptionLayout3, linearLayout1, linearLayout2, linearLayout3, linearLayout, scrollView, text, addCreditCardGroupView, divider, checkoutTitleView);
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Standalone form: no parent, so the layout is created unattached and only the new view is
     * bound.
     */
    public static CheckoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CheckoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the new view detached, while a non-null parent can still supply
        // its layout parameters. Attaching is then done explicitly below.
        View root = inflater.inflate(R.layout.checkout, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds the inflated view, not parent, so getRoot returns the layout's own RelativeLayout
        // in both cases.
        return bind(root);
    }
}
