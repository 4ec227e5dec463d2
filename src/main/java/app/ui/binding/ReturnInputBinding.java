/*
 * Binds the return_input layout, a RelativeLayout holding three included layouts and a
 * ReturnInputView, to typed fields. Each include is found as a plain view and immediately turned
 * into its own nested binding, while the ReturnInputView is stored directly. inflate creates the
 * layout unattached, optionally adds it to a parent and binds the new root. A missing child stops
 * bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.order.order_return.input.ReturnInputView;

public final class ReturnInputBinding implements ViewBinding {
    /**
     * detailPanel comes from R.id.include_return_comment_input, selectorPanel from
     * R.id.include_return_product_item and topStrip from R.id.include_toolbar.
     */
    public final InputPanelBinding detailPanel;
    public final RelativeLayout rootView;
    public final ProfileHeaderBinding2 selectorPanel;
    public final ImageTextBinding topStrip;
    /**
     * Child under R.id.view_return_input, stored as the view itself rather than a nested binding.
     */
    public final ReturnInputView returnInputView;

    public ReturnInputBinding(RelativeLayout relativeLayout, InputPanelBinding inputPanelBinding, ProfileHeaderBinding2 profileHeaderBinding2, ImageTextBinding imageTextBinding, ReturnInputView returnInputView2) {
        this.rootView = relativeLayout;
        this.detailPanel = inputPanelBinding;
        this.selectorPanel = profileHeaderBinding2;
        this.topStrip = imageTextBinding;
        this.returnInputView = returnInputView2;
    }

    public static ReturnInputBinding bind(View view) {
        int id = R.id.include_return_comment_input;
        View detailView = ViewBindings.findChildViewById(view, R.id.include_return_comment_input);
        if (detailView != null) {
            // The nested bind runs before the next lookup, so an exception from it propagates out
            // ahead of any check on the remaining children.
            InputPanelBinding inputPanelBinding = InputPanelBinding.bind(detailView);
            // Each level keeps its own ID variable, and the else branches copy the right one into
            // id before the shared throw.
            int selectorId = R.id.include_return_product_item;
            View selectorView = ViewBindings.findChildViewById(view, R.id.include_return_product_item);
            if (selectorView != null) {
                ProfileHeaderBinding2 profileHeaderBinding2 = ProfileHeaderBinding2.bind(selectorView);
                int topStripId = R.id.include_toolbar;
                View topStripView = ViewBindings.findChildViewById(view, R.id.include_toolbar);
                if (topStripView != null) {
                    ImageTextBinding imageTextBinding = ImageTextBinding.bind(topStripView);
                    int returnInputId = R.id.view_return_input;
                    ReturnInputView returnInputView2 = (ReturnInputView) ViewBindings.findChildViewById(view, R.id.view_return_input);
                    if (returnInputView2 != null) {
                        return new ReturnInputBinding((RelativeLayout) view, inputPanelBinding, profileHeaderBinding2, imageTextBinding, returnInputView2);
                    }
                    // Reached only when R.id.view_return_input is missing, since success returns
                    // above. Example: all three includes present but that view absent leaves id as
                    // returnInputId.
                    id = returnInputId;
                } else {
                    id = topStripId;
                }
            } else {
                id = selectorId;
            }
        }
        // If the first include is missing, none of the inner assignments run and id keeps
        // R.id.include_return_comment_input.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ReturnInputBinding inflate(LayoutInflater layoutInflater) {
        // Delegates with no parent and no attachment, so the returned root is detached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ReturnInputBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the root joins viewGroup only through addView, which then
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.return_input, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
