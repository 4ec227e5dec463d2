package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelnelia.android_v2.modules.share.ui.customview.ShadowFilletConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a card whose root is a ShadowFilletConstraintLayout with an icon and two text views.
 */
public final class ShadowCardBinding2 implements ViewBinding {
    @NonNull
    public final ShadowFilletConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvValue;

    public ShadowCardBinding2(@NonNull ShadowFilletConstraintLayout rootView, @NonNull ImageView ivIcon,
                              @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvValue) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ShadowFilletConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShadowCardBinding2 bind(@NonNull View rootView) {
        int id;
        // id tracks the view being searched so the exception names the first missing one.
        missingId: {
            id = 2131362737;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, 2131362737);
            if (ivIcon != null) {
                id = 2131363893;
                AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, 2131363893);
                if (tvTitle != null) {
                    id = 2131363921;
                    AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, 2131363921);
                    if (tvValue != null) {
                        // The cast requires the root view to be a ShadowFilletConstraintLayout.
                        return new ShadowCardBinding2((ShadowFilletConstraintLayout) rootView, ivIcon, tvTitle,
                                tvValue);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
