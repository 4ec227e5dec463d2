/*
 * Binds an editable row laid out in a RelativeLayout: a submit button, an EditText, left, right
 * and clear images, a content layout, and title and status texts. The inflate overloads create the
 * layout and hand its root to bind, which can also take a root inflated elsewhere. bind resolves
 * every child once and keeps it in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;

public final class RelativeEditBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public RelativeEditBinding(RelativeLayout rootView, Button submitButton, EditText editText,
                               ImageView leftView, ImageView rightView, ImageView clearView,
                               LinearLayout contentLayout, TextView titleView, TextView statusView) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.editText = editText;
        this.leftView = leftView;
        this.rightView = rightView;
        this.clearView = clearView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.statusView = statusView;
    }

    public final Button submitButton;

    public final EditText editText;

    public final ImageView leftView;

    public final ImageView rightView;

    public final ImageView clearView;

    /**
     * Comes from the editContentLayout ID, and titleView comes from editTitleView, so these field
     * names do not match their IDs.
     */
    public final LinearLayout contentLayout;

    public final TextView titleView;

    /**
     * Comes from the valueText ID, which the other bindings here also use for text fields in their
     * own layouts.
     */
    public final TextView statusView;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment.
     */
    public static RelativeEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RelativeEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // The view is always inflated detached. attachToParent true then adds it to parent, so
        // parent must not be null in that case.
        View root = inflater.inflate(R.layout.list_item_relative_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs eight lookups in the constructor's order and ends at the first null, whose ID id still
     * holds for the exception. For example, a missing clearView stops the search after
     * submitButton, editText, leftView and rightView were found. The root is cast to
     * RelativeLayout only once every child exists.
     */
    public static RelativeEditBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.editText;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.leftView;
            ImageView leftView = ViewBindings.findChildViewById(rootView, id);
            if (leftView == null) {
                break missingId;
            }

            id = R.id.rightView;
            ImageView rightView = ViewBindings.findChildViewById(rootView, id);
            if (rightView == null) {
                break missingId;
            }

            id = R.id.clearView;
            ImageView clearView = ViewBindings.findChildViewById(rootView, id);
            if (clearView == null) {
                break missingId;
            }

            id = R.id.editContentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.editTitleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.valueText;
            TextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            return new RelativeEditBinding((RelativeLayout) rootView, submitButton, editText,
                    leftView, rightView, clearView, contentLayout, titleView, statusView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
