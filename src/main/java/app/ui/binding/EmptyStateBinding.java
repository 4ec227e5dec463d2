/*
 * Binds the empty_state layout to four required children plus its RelativeLayout root. inflate is
 * a shortcut that calls inflateWithParent with no parent and no attachment, so the result has no
 * parent until a caller adds it. inflateWithParent inflates detached, optionally adds the view to
 * parent, and calls bind. bind finds each child by ID, throws NullPointerException naming the
 * first one absent, and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * 빈 상태 레이아웃 ViewBinding.
 */
public final class EmptyStateBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Bound to the view with ID R.id.fragment_layout.
     */
    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Bound to the view with ID R.id.iv_toolbar_back.
     */
    @NonNull
    public final ImageView logoImage;

    /**
     * Bound to R.id.rl_toolbar_group. It is found among the root's descendants, so it is a
     * different view from rootLayout.
     */
    @NonNull
    public final RelativeLayout emptyStateLayout;

    /**
     * Bound to the view with ID R.id.tv_title.
     */
    @NonNull
    public final TextView emptyText;

    public EmptyStateBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull FrameLayout frameContainer,
            @NonNull ImageView logoImage,
            @NonNull RelativeLayout emptyStateLayout,
            @NonNull TextView emptyText) {
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.logoImage = logoImage;
        this.emptyStateLayout = emptyStateLayout;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * 부모 없이 레이아웃을 inflate한 뒤 EmptyStateBinding으로 감싼다.
     *
     * @param inflater LayoutInflater
     * @return 생성된 EmptyStateBinding
     */
    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, inflate has nothing to generate layout params from, so the XML's
        // root-level layout params are dropped.
        return inflateWithParent(inflater, null, false);
    }

    /**
     * LayoutInflater로 레이아웃을 inflate한다.
     *
     * @param inflater LayoutInflater
     * @param parent 부모 ViewGroup (attachToRoot가 false이면 null 가능)
     * @param attachToRoot 부모에 바로 붙일지 여부
     * @return 생성된 EmptyStateBinding
     */
    @NonNull
    public static EmptyStateBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Inflated detached so that root is the layout's own view. Adding it afterwards requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.empty_state, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 루트 뷰에서 필수 자식 뷰를 찾아 바인딩을 만든다. 하나라도 없으면 NullPointerException을 던진다.
     */
    @NonNull
    public static EmptyStateBinding bind(@NonNull View root) {
        // The order of lookups decides which missing ID is reported when several are absent. id is
        // reused so the message matches the failing lookup.
        int id = R.id.fragment_layout;
        FrameLayout frameContainer = ViewBindings.findChildViewById(root, id);
        if (frameContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.iv_toolbar_back;
        ImageView logoImage = ViewBindings.findChildViewById(root, id);
        if (logoImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.rl_toolbar_group;
        RelativeLayout emptyStateLayout = ViewBindings.findChildViewById(root, id);
        if (emptyStateLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.tv_title;
        TextView emptyText = ViewBindings.findChildViewById(root, id);
        if (emptyText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // Casting last means a wrong root type surfaces as ClassCastException only after all four
        // children were found.
        return new EmptyStateBinding((RelativeLayout) root, frameContainer, logoImage, emptyStateLayout, emptyText);
    }
}
