/*
 * Binds the recycler_page2 layout: inflate creates it and bind resolves an included toolbar, a
 * load-failure view, a list and a swipe-refresh container beneath the RelativeLayout root. The
 * included toolbar is wrapped in its own TitleBarBinding, so this binding holds a nested binding
 * for it rather than a bare view. A missing child stops binding with a NullPointerException naming
 * the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.MyRLRecyclerView;

public final class RecyclerPageBinding2 implements ViewBinding {
    /**
     * 视图的根节点
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * A nested binding built from the include_toolbar view, not the view itself.
     */
    @NonNull
    public final TitleBarBinding layoutHead;

    /**
     * layoutLoadfail and listView use the project's own view classes; the views under
     * page_load_fail_layout and recyclerView must be those types.
     */
    @NonNull
    public final PageLoadFailLayout layoutLoadfail;

    @NonNull
    public final MyRLRecyclerView listView;

    /**
     * Read from swipeRefreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout swiperReshLayout;

    public RecyclerPageBinding2(@NonNull RelativeLayout rootView, @NonNull TitleBarBinding layoutHead,
                                @NonNull PageLoadFailLayout layoutLoadfail, @NonNull MyRLRecyclerView listView,
                                @NonNull SwipeRefreshLayout swiperReshLayout) {
        this.rootView = rootView;
        this.layoutHead = layoutHead;
        this.layoutLoadfail = layoutLoadfail;
        this.listView = listView;
        this.swiperReshLayout = swiperReshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerPageBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent means layout attributes on the root element are not applied until it is added
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerPageBinding2 inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the new root is returned and can be bound; parent only
        // supplies LayoutParams.
        View root = inflater.inflate(R.layout.recycler_page2, parent, false);
        // true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerPageBinding2 bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing id is reported.
        int id;
        missingId: {
            // The included layout is checked first; if it is absent, id = R.id.include_toolbar and
            // nothing else is looked up.
            id = R.id.include_toolbar;
            View viewlayoutHead = ViewBindings.findChildViewById(rootView, id);
            if (viewlayoutHead == null) {
                break missingId;
            }
            // A view missing inside the included layout makes TitleBarBinding.bind throw its
            // own exception. It does not go through this method's missing-id path.
            TitleBarBinding layoutHead = TitleBarBinding.bind(viewlayoutHead);

            id = R.id.page_load_fail_layout;
            PageLoadFailLayout layoutLoadfail = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoadfail == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            MyRLRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swiperReshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swiperReshLayout == null) {
                break missingId;
            }

            // ClassCastException here if the root is not a RelativeLayout.
            return new RecyclerPageBinding2((RelativeLayout) rootView, layoutHead,
                    layoutLoadfail, listView, swiperReshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
