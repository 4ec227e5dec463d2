/*
 * Binds three child views of an already inflated ShadowFilletConstraintLayout root. There is no
 * inflate method, so callers supply the root. bind looks up three IDs in order, casts the root,
 * and throws a NullPointerException naming the first ID it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.ShadowFilletConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShadowCardBinding2 implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts its argument to this type.
     */
    @NonNull
    public final ShadowFilletConstraintLayout rootView;

    /**
     * Holds the ImageView found under ID iv_privilege_logo.
     */
    @NonNull
    public final ImageView ivIcon;

    /**
     * Holds the view found under tv_subtitle; tvValue below comes from tv_title.
     */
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
        // id follows the current lookup. If iv_privilege_logo is found but tv_subtitle is not, the
        // exception names tv_subtitle.
        int id;
        missingId: {
            id = R.id.iv_privilege_logo;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_privilege_logo);
            if (ivIcon != null) {
                id = R.id.tv_subtitle;
                AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_subtitle);
                if (tvTitle != null) {
                    id = R.id.tv_title;
                    AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                    if (tvValue != null) {
                        // Reached only when all three lookups succeed; a root of another type
                        // makes the cast throw.
                        return new ShadowCardBinding2((ShadowFilletConstraintLayout) rootView, ivIcon, tvTitle,
                                tvValue);
                    }
                }
            }
        }
        // Reached only by leaving missingId; the message carries the full resource name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
