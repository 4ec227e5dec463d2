/*
 * Holds typed references to the views of the credit_card_payment layout so callers reach them
 * without repeated id lookups. inflate builds the tree from that layout and hands the inflated
 * root to bind. bind resolves nine required descendants by id in a fixed order and wraps the
 * included item as an ItemTagBinding. The first id that resolves to nothing stops binding with a
 * NullPointerException naming that resource, so no binding is built with a view missing. All
 * fields are final and set once in the constructor.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.order.checkout.payment.add_card.AddCreditCardGroupView;

public final class CreditCardPaymentBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value getRoot returns; bind casts the given root to
     * RelativeLayout, so any other root type fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button actionButton;

    /**
     * Binding for the included layout found under include_checkout_form_title; its inner views are
     * resolved by ItemTagBinding.bind, not by this class.
     */
    @NonNull
    public final ItemTagBinding contentBinding;

    /**
     * Field-to-id mapping as bind fills it: leftLayout is ll_bottom_btn, centerLayout
     * ll_error_group, rightLayout ll_form_group, scrollView sv_content, messageText
     * tv_error_content, creditCardGroupView v_add_credit_card_group and footerView
     * v_bottom_group_line.
     */
    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout centerLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final AddCreditCardGroupView creditCardGroupView;

    @NonNull
    public final View footerView;

    public CreditCardPaymentBinding(@NonNull RelativeLayout rootView,
            @NonNull Button actionButton, @NonNull ItemTagBinding contentBinding,
            @NonNull LinearLayout leftLayout, @NonNull LinearLayout centerLayout,
            @NonNull LinearLayout rightLayout, @NonNull ScrollView scrollView,
            @NonNull TextView messageText, @NonNull AddCreditCardGroupView creditCardGroupView,
            @NonNull View footerView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentBinding = contentBinding;
        this.leftLayout = leftLayout;
        this.centerLayout = centerLayout;
        this.rightLayout = rightLayout;
        this.scrollView = scrollView;
        this.messageText = messageText;
        this.creditCardGroupView = creditCardGroupView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreditCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, and the
        // root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreditCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root rather than parent, while
        // parent still supplies layout params; attachment is done by addView below so bind still
        // receives the layout's own root.
        View root = inflater.inflate(R.layout.credit_card_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreditCardPaymentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each step assigns id before searching, so a break leaves id holding the resource that
        // was just not found, and the code after the block reports exactly that one.
        missingId: {
            id = R.id.btn_use;
            Button btnSign = ViewBindings.findChildViewById(rootView, id);
            if (btnSign == null) {
                break missingId;
            }

            id = R.id.include_checkout_form_title;
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            // The included root is wrapped at once, so its inner views are resolved before the
            // remaining ids of this layout are checked.
            ItemTagBinding contentBinding = ItemTagBinding.bind(content);

            id = R.id.ll_bottom_btn;
            LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
            if (layoutLeft == null) {
                break missingId;
            }

            id = R.id.ll_error_group;
            LinearLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
            if (layoutCenter == null) {
                break missingId;
            }

            id = R.id.ll_form_group;
            LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
            if (layoutRight == null) {
                break missingId;
            }

            id = R.id.sv_content;
            ScrollView layoutMain = ViewBindings.findChildViewById(rootView, id);
            if (layoutMain == null) {
                break missingId;
            }

            id = R.id.tv_error_content;
            TextView mLolLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (mLolLayout1 == null) {
                break missingId;
            }

            id = R.id.v_add_credit_card_group;
            AddCreditCardGroupView amountGroupView = ViewBindings.findChildViewById(rootView, id);
            if (amountGroupView == null) {
                break missingId;
            }

            id = R.id.v_bottom_group_line;
            View mFootView = ViewBindings.findChildViewById(rootView, id);
            if (mFootView == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; arguments follow the constructor order,
            // so btnSign becomes actionButton and mLolLayout1 becomes messageText.
            return new CreditCardPaymentBinding((RelativeLayout) rootView, btnSign, contentBinding,
                    layoutLeft, layoutCenter, layoutRight, layoutMain, mLolLayout1, amountGroupView,
                    mFootView);
        }
        // getResourceName turns the int id into its qualified package:type/entry name, so the
        // message points at the layout entry instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
