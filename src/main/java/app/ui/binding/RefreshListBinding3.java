/*
 * Binds a refreshable list screen: a top background image, a failure layout, a custom recycler
 * view and a SwipeRefreshLayout, all looked up under a root the caller has already inflated. bind
 * is the only way to create an instance, and the root is stored as a plain View, so no particular
 * root type is required.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.MyRLRecyclerView;

public final class RefreshListBinding3 implements ViewBinding {
    public final View rootView;

    public RefreshListBinding3(View rootView, ImageView topBackground,
                               PageLoadFailLayout failLayout, MyRLRecyclerView recyclerView,
                               SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.topBackground = topBackground;
        this.failLayout = failLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public final ImageView topBackground;

    public final PageLoadFailLayout failLayout;

    public final MyRLRecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Runs four lookups in a fixed order, and each records its ID in id first. The first null
     * jumps past the return to the throw, so a root missing both failLayout and refreshLayout
     * reports only failLayout. Unlike the bindings with a typed layout root, nothing is cast at
     * the end, so any root view is accepted.
     */
    public static RefreshListBinding3 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.topBackground;
            ImageView topBackground = ViewBindings.findChildViewById(rootView, id);
            if (topBackground == null) {
                break missingId;
            }

            id = R.id.failLayout;
            PageLoadFailLayout failLayout = ViewBindings.findChildViewById(rootView, id);
            if (failLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            MyRLRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // rootView is passed on as given and becomes what getRoot returns.
            return new RefreshListBinding3(rootView, topBackground, failLayout, recyclerView,
                    refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
