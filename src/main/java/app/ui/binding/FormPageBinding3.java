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

import com.pelnelia.android_v2.modules.share.ui.form.FormEditView;

/**
 * Binding for a form page with two FormEditView inputs and an included footer bound through
 * ItemTagBinding.
 */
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

    /**
     * Equivalent to inflateWithRoot with no parent and no attaching.
     */
    @NonNull
    public static FormPageBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithRoot(inflater, null, false);
    }

    /**
     * attach true with a null root throws from addView.
     */
    @NonNull
    public static FormPageBinding3 inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attach) {
        View view = inflater.inflate(2131558453, root, false);
        if (attach) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups stop at the first missing child, whose resource name goes into the thrown message.
     */
    @NonNull
    public static FormPageBinding3 bind(@NonNull View view) {
        int id;
        missingId: {
            id = 2131361991;
            Button confirmButton = ViewBindings.findChildViewById(view, 2131361991);
            if (confirmButton != null) {
                id = 2131362502;
                FormEditView firstInput = ViewBindings.findChildViewById(view, 2131362502);
                if (firstInput != null) {
                    id = 2131362504;
                    FormEditView secondInput = ViewBindings.findChildViewById(view, 2131362504);
                    if (secondInput != null) {
                        id = 2131362585;
                        View footerInclude = ViewBindings.findChildViewById(view, 2131362585);
                        if (footerInclude != null) {
                            // The footer's own binding throws for its missing children before the
                            // remaining outer lookups run.
                            ItemTagBinding footerBinding = ItemTagBinding.bind(footerInclude);
                            id = 2131362806;
                            LinearLayout leftLayout = ViewBindings.findChildViewById(view, 2131362806);
                            if (leftLayout != null) {
                                id = 2131362835;
                                LinearLayout rightLayout = ViewBindings.findChildViewById(view, 2131362835);
                                if (rightLayout != null) {
                                    id = 2131363602;
                                    TextView titleText = ViewBindings.findChildViewById(view, 2131363602);
                                    if (titleText != null) {
                                        id = 2131363645;
                                        TextView hintText = ViewBindings.findChildViewById(view, 2131363645);
                                        if (hintText != null) {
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
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
