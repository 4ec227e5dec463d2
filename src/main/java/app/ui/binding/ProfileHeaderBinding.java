/*
 * Inflates the profile_header layout into an existing parent and binds six required children
 * beneath it. The parent serves as the root, so getRoot returns the caller's view rather than one
 * made from the layout. bind checks IDs in a fixed order and throws NullPointerException naming
 * the first one not found. statusText must be an AppCompatTextView for its assignment to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * 프로필 헤더 레이아웃 ViewBinding.
 */
public final class ProfileHeaderBinding implements ViewBinding {

    /**
     * The parent given to inflate, or the view given to bind.
     */
    @NonNull
    public final View rootView;

    /**
     * Bound to the view with ID R.id.iv_background.
     */
    @NonNull
    public final ImageView avatarImage;

    /**
     * headerLayout and bodyLayout map to R.id.ll_coupon_group_layout and R.id.ll_coupon_groups.
     */
    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout bodyLayout;

    /**
     * Bound to R.id.tv_desc, while emailText takes R.id.tv_title.
     */
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView emailText;

    /**
     * Bound to R.id.tv_title_sec. A plain TextView there makes bind throw ClassCastException.
     */
    @NonNull
    public final AppCompatTextView statusText;

    public ProfileHeaderBinding(
            @NonNull View rootView,
            @NonNull ImageView avatarImage,
            @NonNull LinearLayout headerLayout,
            @NonNull LinearLayout bodyLayout,
            @NonNull TextView nameText,
            @NonNull TextView emailText,
            @NonNull AppCompatTextView statusText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.nameText = nameText;
        this.emailText = emailText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * LayoutInflater로 레이아웃을 기존 parent 안에 inflate한 뒤 ProfileHeaderBinding으로 감싼다.
     *
     * @param inflater LayoutInflater
     * @param parent 기존 레이아웃의 부모 뷰
     * @return 생성된 ProfileHeaderBinding
     * @throws NullPointerException parent가 null일 때 발생
     */
    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Explicit null check, since @NonNull is not enforced at runtime. It fails before
        // inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to the non-null parent, and bind then searches parent
        // rather than a detached root.
        inflater.inflate(R.layout.profile_header, parent);
        return bind(parent);
    }

    /**
     * 루트 뷰에서 필수 자식 뷰를 찾아 바인딩을 만든다. 하나라도 없으면 NullPointerException을 던진다.
     */
    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View root) {
        // The first missing ID in this order is the one reported. id is reused so the message
        // matches it.
        int id = R.id.iv_background;
        ImageView avatarImage = ViewBindings.findChildViewById(root, id);
        if (avatarImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.ll_coupon_group_layout;
        LinearLayout headerLayout = ViewBindings.findChildViewById(root, id);
        if (headerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.ll_coupon_groups;
        LinearLayout bodyLayout = ViewBindings.findChildViewById(root, id);
        if (bodyLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.tv_desc;
        TextView nameText = ViewBindings.findChildViewById(root, id);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.tv_title;
        TextView emailText = ViewBindings.findChildViewById(root, id);
        if (emailText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.tv_title_sec;
        AppCompatTextView statusText = ViewBindings.findChildViewById(root, id);
        if (statusText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // The root is passed through uncast, so it need not be any particular layout class.
        return new ProfileHeaderBinding(root, avatarImage, headerLayout, bodyLayout, nameText, emailText, statusText);
    }
}
