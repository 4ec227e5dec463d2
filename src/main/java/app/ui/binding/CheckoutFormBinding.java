/*
 * Gives typed, final references to the views of the checkout_form layout, with a RelativeLayout as
 * root. inflate creates the layout detached, adds it to parent when asked, and hands the new root
 * to bind. bind looks up each required child by ID in a fixed order and throws
 * NullPointerException naming the first missing ID. It wraps the two included sub-layouts in their
 * own bindings, casts the root, and passes everything to the constructor. Fields are set once, so
 * the binding keeps the views found at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * 결제 폼 레이아웃 ViewBinding.
 */
public final class CheckoutFormBinding implements ViewBinding {

    /**
     * Root returned by getRoot: the view passed to bind, cast to RelativeLayout once every child
     * lookup has succeeded.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Bound to the view with ID R.id.btn_combine.
     */
    @NonNull
    public final Button submitButton;

    /**
     * Bound to the view with ID R.id.et_input_ver.
     */
    @NonNull
    public final EditText commentInput;

    /**
     * Sub-binding made by SearchBarBinding.bind over the view with ID
     * R.id.include_login_error_layout.
     */
    @NonNull
    public final SearchBarBinding searchBar;

    /**
     * Sub-binding made by SingleImageBinding.bind over the view with ID R.id.include_login_title.
     */
    @NonNull
    public final SingleImageBinding footer;

    /**
     * optionsLayout, tagsLayout and actionsLayout map to R.id.ll_btn_call_us,
     * R.id.ll_btn_live_chat and R.id.ll_input_ver, in that order.
     */
    @NonNull
    public final LinearLayout optionsLayout;

    @NonNull
    public final LinearLayout tagsLayout;

    @NonNull
    public final LinearLayout actionsLayout;

    /**
     * Bound to R.id.rl_cant_get_sms_code_tips. It is found among the root's descendants, so it is
     * never the root itself.
     */
    @NonNull
    public final RelativeLayout bottomBar;

    /**
     * label1 to label3 map to R.id.tv_btn_resend, R.id.tv_can_get_tips and R.id.tv_contact_us, in
     * that order.
     */
    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    /**
     * Bound to the view with ID R.id.tv_title.
     */
    @NonNull
    public final TextView totalText;

    /**
     * Stores the views as given without checking them. Only bind guarantees that each reference
     * was actually found, so direct callers must supply real views themselves.
     */
    public CheckoutFormBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull Button submitButton,
            @NonNull EditText commentInput,
            @NonNull SearchBarBinding searchBar,
            @NonNull SingleImageBinding footer,
            @NonNull LinearLayout optionsLayout,
            @NonNull LinearLayout tagsLayout,
            @NonNull LinearLayout actionsLayout,
            @NonNull RelativeLayout bottomBar,
            @NonNull TextView label1,
            @NonNull TextView label2,
            @NonNull TextView label3,
            @NonNull TextView totalText) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.commentInput = commentInput;
        this.searchBar = searchBar;
        this.footer = footer;
        this.optionsLayout = optionsLayout;
        this.tagsLayout = tagsLayout;
        this.actionsLayout = actionsLayout;
        this.bottomBar = bottomBar;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.totalText = totalText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * LayoutInflater로 레이아웃을 inflate한 뒤 CheckoutFormBinding으로 감싼다.
     *
     * @param inflater LayoutInflater
     * @param parent 부모 ViewGroup (attachToRoot가 false이면 null 가능)
     * @param attachToRoot 부모에 바로 붙일지 여부
     * @return 생성된 CheckoutFormBinding
     */
    @NonNull
    public static CheckoutFormBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Passing attachToRoot as false makes inflate return the layout's own root. Parent only
        // supplies the layout params, so root stays the new view rather than parent.
        View root = inflater.inflate(R.layout.checkout_form, parent, false);
        // With attachToRoot true, parent must be non-null or addView throws NullPointerException.
        // With false and a null parent, root-level layout params from the XML are not applied.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 루트 뷰에서 필수 자식 뷰를 찾아 바인딩을 만든다. 하나라도 없으면 NullPointerException을 던진다.
     */
    @NonNull
    public static CheckoutFormBinding bind(@NonNull View root) {
        // Lookups run in this order, and the first missing view aborts the rest. id is reassigned
        // before each lookup, so the exception message names the resource whose lookup failed.
        int id = R.id.btn_combine;
        Button submitButton = ViewBindings.findChildViewById(root, id);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.et_input_ver;
        EditText commentInput = ViewBindings.findChildViewById(root, id);
        if (commentInput == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // Only this view's presence is checked here. Anything SearchBarBinding.bind throws
        // propagates out of this method uncaught, so the later lookups are never reached.
        id = R.id.include_login_error_layout;
        View searchBarView = ViewBindings.findChildViewById(root, id);
        if (searchBarView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // include된 레이아웃은 하위 바인딩으로 감싼다
        SearchBarBinding searchBar = SearchBarBinding.bind(searchBarView);

        id = R.id.include_login_title;
        View footerView = ViewBindings.findChildViewById(root, id);
        if (footerView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        SingleImageBinding footer = SingleImageBinding.bind(footerView);

        id = R.id.ll_btn_call_us;
        LinearLayout optionsLayout = ViewBindings.findChildViewById(root, id);
        if (optionsLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.ll_btn_live_chat;
        LinearLayout tagsLayout = ViewBindings.findChildViewById(root, id);
        if (tagsLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.ll_input_ver;
        LinearLayout actionsLayout = ViewBindings.findChildViewById(root, id);
        if (actionsLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.rl_cant_get_sms_code_tips;
        RelativeLayout bottomBar = ViewBindings.findChildViewById(root, id);
        if (bottomBar == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.tv_btn_resend;
        TextView label1 = ViewBindings.findChildViewById(root, id);
        if (label1 == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.tv_can_get_tips;
        TextView label2 = ViewBindings.findChildViewById(root, id);
        if (label2 == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.tv_contact_us;
        TextView label3 = ViewBindings.findChildViewById(root, id);
        if (label3 == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.tv_title;
        TextView totalText = ViewBindings.findChildViewById(root, id);
        if (totalText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // The cast happens only after every lookup succeeds. A root that is not a RelativeLayout
        // therefore fails with ClassCastException rather than a missing-view error.
        return new CheckoutFormBinding((RelativeLayout) root, submitButton, commentInput, searchBar, footer, optionsLayout,
                tagsLayout, actionsLayout, bottomBar, label1, label2, label3, totalText);
    }
}
