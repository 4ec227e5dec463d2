package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding for a tag row layout; all six children are required and the root must be a
 * RelativeLayout.
 */
public final class FlexTagsBinding implements ViewBinding {
    @NonNull
    public final FlexboxLayout tagContainer;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView moreText;

    public FlexTagsBinding(@NonNull RelativeLayout rootView, @NonNull FlexboxLayout tagContainer,
            @NonNull HorizontalScrollView scrollView, @NonNull LinearLayout leftPanel,
            @NonNull LinearLayout rightPanel, @NonNull TextView titleText, @NonNull TextView moreText) {
        this.rootView = rootView;
        this.tagContainer = tagContainer;
        this.scrollView = scrollView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.moreText = moreText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The view is inflated unattached and added by hand, so attachToParent true requires a
     * non-null parent.
     */
    @NonNull
    public static FlexTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131558786, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are looked up in a fixed order; the first one missing is reported by resource name
     * and none after it are tried.
     */
    @NonNull
    public static FlexTagsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131362247;
            FlexboxLayout tagContainer = ViewBindings.findChildViewById(rootView, 2131362247);
            if (tagContainer != null) {
                id = 2131362564;
                HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, 2131362564);
                if (scrollView != null) {
                    id = 2131362845;
                    LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, 2131362845);
                    if (leftPanel != null) {
                        id = 2131362915;
                        LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, 2131362915);
                        if (rightPanel != null) {
                            id = 2131363834;
                            TextView titleText = ViewBindings.findChildViewById(rootView, 2131363834);
                            if (titleText != null) {
                                id = 2131363921;
                                TextView moreText = ViewBindings.findChildViewById(rootView, 2131363921);
                                if (moreText != null) {
                                    return new FlexTagsBinding((RelativeLayout) rootView, tagContainer, scrollView,
                                            leftPanel, rightPanel, titleText, moreText);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The message names the view whose lookup failed, taken from id as it stood at the break.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
