/*
 * Binds the flex_tags layout, whose root must be a RelativeLayout, to typed fields. The fields are
 * a FlexboxLayout tag container, a horizontal scroller, two linear panels and two text views.
 * inflate creates the root from the layout, attaches it to the parent only when asked, and passes
 * it to bind. bind finds the six children in a fixed order and throws on the first one that is
 * absent, naming it.
 */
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
import com.pelnelia.android_v2.R;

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

    /**
     * Assigns the views exactly as given; the argument order matches the lookup order in bind,
     * with the root first.
     */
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

    @NonNull
    public static FlexTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater does not add the view itself, yet a non-null
        // parent still supplies the layout params for the new root.
        View root = inflater.inflate(R.layout.flex_tags, parent, false);
        // Attaching needs a non-null parent; with a null parent and attachToParent true, addView
        // is called on null and throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlexTagsBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so that, when the nested checks are left, it names the
        // first view not found; with fl_content and hsv_content present but ll_hsv_content absent,
        // the message names ll_hsv_content.
        int id;
        missingId: {
            id = R.id.fl_content;
            FlexboxLayout tagContainer = ViewBindings.findChildViewById(rootView, R.id.fl_content);
            if (tagContainer != null) {
                id = R.id.hsv_content;
                HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.hsv_content);
                if (scrollView != null) {
                    id = R.id.ll_hsv_content;
                    LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, R.id.ll_hsv_content);
                    if (leftPanel != null) {
                        id = R.id.ll_title;
                        // rightPanel holds the view with ID ll_title, and leftPanel above holds
                        // ll_hsv_content.
                        LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, R.id.ll_title);
                        if (rightPanel != null) {
                            id = R.id.tv_select_name;
                            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_select_name);
                            if (titleText != null) {
                                id = R.id.tv_title;
                                TextView moreText = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                if (moreText != null) {
                                    // The cast assumes the root is a RelativeLayout; any other
                                    // root type throws ClassCastException here, even after every
                                    // child was found.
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
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
