/*
 * Binds the footer layout, which is inflated straight into a given parent; that parent becomes the
 * binding's root, so rootView is typed View and is never cast. bind then resolves ll_nav_bar,
 * ll_touch_tips and tv_touch_tips among the parent's descendants and throws for the first one it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class FooterBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    /**
     * Read from tv_touch_tips; the view there must be an AppCompatTextView or a subclass, or the
     * lookup fails with ClassCastException.
     */
    @NonNull
    public final AppCompatTextView textView;

    public FooterBinding(@NonNull View rootView, @NonNull LinearLayout leftLayout,
                         @NonNull LinearLayout rightLayout, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent) {
        // Fails early with a clear message, since the layout can only be added into an existing
        // container.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument form attaches the layout's children to parent, and bind then searches
        // the parent, not a new root.
        inflater.inflate(R.layout.footer, parent);
        return bind(parent);
    }

    @NonNull
    public static FooterBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing id is reported.
        int id;
        // Example: if ll_touch_tips is absent, ll_nav_bar is found, the block exits with id =
        // R.id.ll_touch_tips, and tv_touch_tips is not checked.
        missingId: {
            id = R.id.ll_nav_bar;
            LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.ll_touch_tips;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.tv_touch_tips;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // rootView is passed as given, so when called from inflate the root is the parent
            // container.
            return new FooterBinding(rootView, leftLayout, rightLayout, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
