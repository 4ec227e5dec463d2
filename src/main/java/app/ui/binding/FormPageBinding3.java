/*
 * Binds form_page3, a form rooted in a RelativeLayout that holds a confirm button, two
 * FormEditView inputs, an included sub-layout, two linear layouts and two text views. inflate
 * delegates to inflateWithRoot with no parent. inflateWithRoot creates the view tree, optionally
 * adds it to the given root, and passes it to bind. bind resolves eight children in a fixed order
 * and turns the included view into a nested ItemTagBinding before the remaining lookups continue.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.form.FormEditView;

public final class FormPageBinding3 implements ViewBinding {
    @NonNull
    public final FormEditView secondInput;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final FormEditView firstInput;

    /**
     * Holds a nested binding rather than a plain view; bind builds it from the view with ID
     * include_checkout_form_title.
     */
    @NonNull
    public final ItemTagBinding footerInclude;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    public FormPageBinding3(@NonNull RelativeLayout rootView, @NonNull Button confirmButton,
            @NonNull FormEditView firstInput, @NonNull FormEditView secondInput,
            @NonNull ItemTagBinding footerInclude, @NonNull LinearLayout leftLayout,
            @NonNull LinearLayout rightLayout, @NonNull TextView titleText, @NonNull TextView hintText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.footerInclude = footerInclude;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormPageBinding3 inflate(@NonNull LayoutInflater inflater) {
        // With no parent the new root gets no layout params from a container, and because attach
        // is false no addView call is made.
        return inflateWithRoot(inflater, null, false);
    }

    @NonNull
    public static FormPageBinding3 inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attach) {
        View view = inflater.inflate(R.layout.form_page3, root, false);
        // attach true with a null root fails at addView; callers that attach must pass the
        // container.
        if (attach) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FormPageBinding3 bind(@NonNull View view) {
        // With btn_place_order and frev_card_number found but frev_ccv missing, id is frev_ccv
        // when the break runs, and the message names frev_ccv.
        int id;
        missingId: {
            id = R.id.btn_place_order;
            Button confirmButton = ViewBindings.findChildViewById(view, R.id.btn_place_order);
            if (confirmButton != null) {
                id = R.id.frev_card_number;
                FormEditView firstInput = ViewBindings.findChildViewById(view, R.id.frev_card_number);
                if (firstInput != null) {
                    id = R.id.frev_ccv;
                    FormEditView secondInput = ViewBindings.findChildViewById(view, R.id.frev_ccv);
                    if (secondInput != null) {
                        id = R.id.include_checkout_form_title;
                        View footerInclude = ViewBindings.findChildViewById(view, R.id.include_checkout_form_title);
                        if (footerInclude != null) {
                            // The included view is passed whole to ItemTagBinding.bind, and none
                            // of its children are looked up here; this runs before ll_bottom_btn
                            // is looked up, so anything it throws stops the lookup at this point.
                            ItemTagBinding footerBinding = ItemTagBinding.bind(footerInclude);
                            id = R.id.ll_bottom_btn;
                            LinearLayout leftLayout = ViewBindings.findChildViewById(view, R.id.ll_bottom_btn);
                            if (leftLayout != null) {
                                id = R.id.ll_error_group;
                                LinearLayout rightLayout = ViewBindings.findChildViewById(view, R.id.ll_error_group);
                                if (rightLayout != null) {
                                    id = R.id.tv_error_content;
                                    TextView titleText = ViewBindings.findChildViewById(view, R.id.tv_error_content);
                                    if (titleText != null) {
                                        id = R.id.tv_input_title;
                                        TextView hintText = ViewBindings.findChildViewById(view, R.id.tv_input_title);
                                        if (hintText != null) {
                                            // The argument order matches the constructor: root,
                                            // button, both inputs, the nested binding, both
                                            // layouts, then the two text views; a root that is not
                                            // a RelativeLayout throws ClassCastException here.
                                            return new FormPageBinding3((RelativeLayout) view, confirmButton, firstInput, secondInput, footerBinding, leftLayout, rightLayout, titleText, hintText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break; the name lookup turns the numeric ID into its resource
        // name for the message.
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
