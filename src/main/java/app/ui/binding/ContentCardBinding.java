/*
 * Binds the content_card layout to typed, final view references on a RelativeLayout root. inflate
 * creates the layout detached, adds it to parent when asked, and passes the new root to bind. bind
 * finds six required children by ID, throws NullPointerException naming the first one absent, and
 * casts the root for the constructor. There are no included sub-layouts here, so every field is a
 * plain view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * 카드형 콘텐츠 레이아웃 ViewBinding.
 */
public final class ContentCardBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Bound to the view with ID R.id.btn_continue_shopping.
     */
    @NonNull
    public final Button actionButton;

    /**
     * Bound to the view with ID R.id.iv_close.
     */
    @NonNull
    public final ImageView icon;

    /**
     * Typed as plain View, so a view of any class under R.id.line passes the lookup.
     */
    @NonNull
    public final View divider;

    /**
     * Bound to the view with ID R.id.ll_bottom_btn.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Bound to R.id.tv_tips1, while subtitleText takes R.id.tv_title.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Assigns the views without validation; only bind enforces that each reference was found.
     */
    public ContentCardBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull Button actionButton,
            @NonNull ImageView icon,
            @NonNull View divider,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.icon = icon;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * LayoutInflater로 레이아웃을 inflate한 뒤 ContentCardBinding으로 감싼다.
     *
     * @param inflater LayoutInflater
     * @param parent 부모 ViewGroup (attachToRoot가 false이면 null 가능)
     * @param attachToRoot 부모에 바로 붙일지 여부
     * @return 생성된 ContentCardBinding
     */
    @NonNull
    public static ContentCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Passing attachToRoot as false keeps the returned view as the layout's own root. Parent
        // only shapes its layout params and may be null unless attachToRoot is true, in which case
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.content_card, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 루트 뷰에서 필수 자식 뷰를 찾아 바인딩을 만든다. 하나라도 없으면 NullPointerException을 던진다.
     */
    @NonNull
    public static ContentCardBinding bind(@NonNull View root) {
        // Lookups run in declaration order and stop at the first absent view. id is reassigned
        // before each lookup, so the thrown message names that resource.
        int id = R.id.btn_continue_shopping;
        Button actionButton = ViewBindings.findChildViewById(root, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.iv_close;
        ImageView icon = ViewBindings.findChildViewById(root, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.line;
        View divider = ViewBindings.findChildViewById(root, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.ll_bottom_btn;
        LinearLayout contentLayout = ViewBindings.findChildViewById(root, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.tv_tips1;
        TextView titleText = ViewBindings.findChildViewById(root, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.tv_title;
        TextView subtitleText = ViewBindings.findChildViewById(root, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // The root is cast last, so a root that is not a RelativeLayout throws ClassCastException
        // only once all six children were found.
        return new ContentCardBinding(
                (RelativeLayout) root,
                actionButton,
                icon,
                divider,
                contentLayout,
                titleText,
                subtitleText);
    }
}
