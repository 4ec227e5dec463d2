/*
 * Binds the refresh_list layout: a RelativeLayout root holding an included sub-layout, an image, a
 * PageLoadFailLayout, a MyRLRecyclerView and a SwipeRefreshLayout. inflate passes a null parent
 * and no attachment to inflateWithParent, which inflates detached, adds the view to parent if
 * asked, and calls bind. bind checks each ID in order, wraps the included view with
 * ImageTextBinding.bind, and throws NullPointerException naming the first absent ID. It casts the
 * root only after every lookup succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.MyRLRecyclerView;

/**
 * 새로고침 가능한 리스트 레이아웃 ViewBinding.
 */
public final class RefreshListBinding implements ViewBinding {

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
     * Bound to the view with ID R.id.page_load_fail_layout.
     */
    @NonNull
    public final PageLoadFailLayout loadFailLayout;

    /**
     * Bound to the view with ID R.id.recyclerView.
     */
    @NonNull
    public final MyRLRecyclerView recyclerView;

    /**
     * Bound to R.id.swipeRefreshLayout. It is found as a descendant, so it is never the root
     * itself.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public RefreshListBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull ImageTextBinding pageState,
            @NonNull ImageView emptyImage,
            @NonNull PageLoadFailLayout loadFailLayout,
            @NonNull MyRLRecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.pageState = pageState;
        this.emptyImage = emptyImage;
        this.loadFailLayout = loadFailLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * 부모 없이 레이아웃을 inflate한 뒤 RefreshListBinding으로 감싼다.
     *
     * @param inflater LayoutInflater
     * @return 생성된 RefreshListBinding
     */
    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the XML's root-level layout params are not applied. The caller that
        // adds the view decides its params.
        return inflateWithParent(inflater, null, false);
    }

    /**
     * LayoutInflater로 레이아웃을 inflate한다.
     *
     * @param inflater LayoutInflater
     * @param parent 부모 ViewGroup (attachToRoot가 false이면 null 가능)
     * @param attachToRoot 부모에 바로 붙일지 여부
     * @return 생성된 RefreshListBinding
     */
    @NonNull
    public static RefreshListBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Detached inflation returns the layout's own root. addView then needs a non-null parent,
        // or it throws NullPointerException.
        View root = inflater.inflate(R.layout.refresh_list, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 루트 뷰에서 필수 자식 뷰를 찾아 바인딩을 만든다. 하나라도 없으면 NullPointerException을 던진다.
     */
    @NonNull
    public static RefreshListBinding bind(@NonNull View root) {
        // The included view is found and wrapped before the other lookups, so an error inside
        // ImageTextBinding.bind stops the method before them.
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

        id = R.id.swipeRefreshLayout;
        SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(root, id);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // A root of another class throws ClassCastException here, after all five lookups have
        // succeeded.
        return new RefreshListBinding((RelativeLayout) root, pageState, emptyImage, loadFailLayout, recyclerView, refreshLayout);
    }
}
