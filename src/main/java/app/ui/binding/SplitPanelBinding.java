/*
 * Binds the split_panel layout: inflate creates it and calls bind, which finds the ll_main_content
 * and ll_shipment_details_content children and stores them with the RelativeLayout root. A missing
 * child stops binding with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class SplitPanelBinding implements ViewBinding {
    /**
     * 视图的根节点
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * leftPanel is read from ll_main_content and rightPanel from ll_shipment_details_content.
     */
    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    public SplitPanelBinding(@NonNull RelativeLayout rootView,
                             @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel) {
        this.rootView = rootView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The only inflate overload; a null parent works only with attachToParent false, since true
     * reaches parent.addView.
     */
    @NonNull
    public static SplitPanelBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the new root, not the parent, is returned and bound.
        View root = inflater.inflate(R.layout.split_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplitPanelBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing id is reported.
        int id;
        // Example: if ll_main_content is absent, the block exits at once with id =
        // R.id.ll_main_content and the second id is not checked.
        missingId: {
            id = R.id.ll_main_content;
            LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = R.id.ll_shipment_details_content;
            LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            // ClassCastException here if the root is not a RelativeLayout.
            return new SplitPanelBinding((RelativeLayout) rootView, leftPanel, rightPanel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
