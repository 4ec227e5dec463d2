/*
 * Gives typed access to a CircleImageView, a LinearLayout and three text views beneath a given
 * root view. bind looks them up by id in a fixed order and builds the binding only when all five
 * are present. Otherwise it throws a NullPointerException with the resource name of the first
 * missing id. The root is stored as a plain View, so no particular root class is required.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.CircleImageView;

public final class UserProfileBinding implements ViewBinding {
    public final View root;

    /**
     * Bound from iv_img and must be a CircleImageView; a view of another class under that id fails
     * with ClassCastException at the assignment in bind.
     */
    public final CircleImageView avatar;

    public final LinearLayout container;

    /**
     * Bound from tv_date; nameText comes from tv_text and subtitleText from tv_title.
     */
    public final TextView badgeText;

    public final TextView nameText;

    public final TextView subtitleText;

    public UserProfileBinding(View root, CircleImageView avatar, LinearLayout container,
            TextView badgeText, TextView nameText, TextView subtitleText) {
        this.root = root;
        this.avatar = avatar;
        this.container = container;
        this.badgeText = badgeText;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static UserProfileBinding bind(View rootView) {
        int id;
        // For example, if tv_text is absent, the avatar, container and badge lookups succeed, id
        // ends as R.id.tv_text, and the tv_title lookup never runs.
        missingId: {
            id = R.id.iv_img;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.ll_title_group;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new UserProfileBinding(rootView, avatar, container, badgeText, nameText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
