/*
 * Binds a RelativeLayout row holding an info layout and a separator view, which is either inflated
 * from list_item_relative_title_desc or passed in already built. Only the three-argument inflate
 * exists here, so callers always choose the parent and the attach flag explicitly.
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

public final class RelativeListBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public RelativeListBinding(RelativeLayout rootView, @NonNull LinearLayout infoLayout,
                               @NonNull View infoSeparator) {
        this.rootView = rootView;
        this.infoLayout = infoLayout;
        this.infoSeparator = infoSeparator;
    }

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final View infoSeparator;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeListBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_relative_title_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The separator is read as a plain View, so any view class under that ID is accepted, while
     * infoLayout must be a LinearLayout. A missing view is reported by its ID, with infoLayout
     * checked first.
     */
    @NonNull
    public static RelativeListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.infoLayout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.infoSeparator;
            View infoSeparator = ViewBindings.findChildViewById(rootView, id);
            if (infoSeparator == null) {
                break missingId;
            }

            return new RelativeListBinding((RelativeLayout) rootView, infoLayout, infoSeparator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
