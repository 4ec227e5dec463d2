/*
 * Binds the list_with_footer layout, whose RelativeLayout root holds an included sub-layout, an
 * image, a PageLoadFailLayout, a MyRLRecyclerView and a RelativeLayout. inflate forwards to
 * inflateWithParent with no parent and no attachment. inflateWithParent inflates detached, adds
 * the view to parent if asked, and calls bind. bind checks each ID in order, wraps the included
 * view with ImageTextBinding.bind, throws NullPointerException naming the first missing ID, and
 * casts the root last.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.MyRLRecyclerView;

/**
 * 하단 영역이 붙은 리스트 레이아웃 ViewBinding.
 */
public final class ListWithFooterBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Sub-binding made by ImageTextBinding.bind over the view with ID R.id.include_toolbar.
     */
    @NonNull
    public final ImageTextBinding pageState;

    /**
     * Bound to the view with ID R.id.iv_top.
     */
    @NonNull
    public final ImageView emptyImage;

    /**
     * Bound to R.id.page_load_fail_layout. It must be a PageLoadFailLayout or its assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final PageLoadFailLayout loadFailLayout;

    /**
     * Bound to the view with ID R.id.recyclerView.
     */
    @NonNull
    public final MyRLRecyclerView recyclerView;

    /**
     * Bound to R.id.rl_list, a descendant of the root and never the root itself.
     */
    @NonNull
    public final RelativeLayout footerLayout;

    public ListWithFooterBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull ImageTextBinding pageState,
            @NonNull ImageView emptyImage,
            @NonNull PageLoadFailLayout loadFailLayout,
            @NonNull MyRLRecyclerView recyclerView,
            @NonNull RelativeLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.pageState = pageState;
        this.emptyImage = emptyImage;
        this.loadFailLayout = loadFailLayout;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * 부모 없이 레이아웃을 inflate한 뒤 ListWithFooterBinding으로 감싼다.
     *
     * @param inflater LayoutInflater
     * @return 생성된 ListWithFooterBinding
     */
    @NonNull
    public static ListWithFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so XML layout params on the layout's root are dropped and the
        // caller must add the view somewhere itself.
        return inflateWithParent(inflater, null, false);
    }

    /**
     * LayoutInflater로 레이아웃을 inflate한다.
     *
     * @param inflater LayoutInflater
     * @param parent 부모 ViewGroup (attachToRoot가 false이면 null 가능)
     * @param attachToRoot 부모에 바로 붙일지 여부
     * @return 생성된 ListWithFooterBinding
     */
    @NonNull
    public static ListWithFooterBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Detached inflation keeps root as the layout's own view. With attachToRoot true and a
        // null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.list_with_footer, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 루트 뷰에서 필수 자식 뷰를 찾아 바인딩을 만든다. 하나라도 없으면 NullPointerException을 던진다.
     */
    @NonNull
    public static ListWithFooterBinding bind(@NonNull View root) {
        // The included view is found first. Any exception from ImageTextBinding.bind escapes
        // uncaught, so the later lookups are not reached.
        int id = R.id.include_toolbar;
        View pageStateView = ViewBindings.findChildViewById(root, id);
        if (pageStateView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // include된 레이아웃은 하위 바인딩으로 감싼다
        ImageTextBinding pageState = ImageTextBinding.bind(pageStateView);

        id = R.id.iv_top;
        ImageView emptyImage = ViewBindings.findChildViewById(root, id);
        if (emptyImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.page_load_fail_layout;
        PageLoadFailLayout loadFailLayout = ViewBindings.findChildViewById(root, id);
        if (loadFailLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.recyclerView;
        MyRLRecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.rl_list;
        RelativeLayout footerLayout = ViewBindings.findChildViewById(root, id);
        if (footerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // The cast runs after all lookups, so a root of another class throws ClassCastException
        // rather than a missing-view error.
        return new ListWithFooterBinding((RelativeLayout) root, pageState, emptyImage, loadFailLayout, recyclerView, footerLayout);
    }
}
