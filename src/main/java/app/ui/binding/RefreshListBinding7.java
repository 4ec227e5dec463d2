/*
 * Binds a refreshable list screen rooted in a RelativeLayout. inflate builds the layout,
 * optionally attaches it, and passes the root to bind. bind finds the included toolbar view and
 * wraps it with TitleBarBinding.bind, then fetches the failure layout, the list and the
 * SwipeRefreshLayout by ID. The first null lookup ends the labeled block, and its ID is named in a
 * NullPointerException.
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

public final class RefreshListBinding7 implements ViewBinding {
    public final RelativeLayout rootLayout;
    /**
     * Holds a nested binding for the included toolbar rather than a view.
     */
    public final TitleBarBinding toolbarInclude;
    public final PageLoadFailLayout pageLoadFailLayout;
    public final MyRLRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public RefreshListBinding7(RelativeLayout rootLayout, TitleBarBinding toolbarInclude,
                                PageLoadFailLayout pageLoadFailLayout, MyRLRecyclerView recyclerView,
                                SwipeRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.toolbarInclude = toolbarInclude;
        this.pageLoadFailLayout = pageLoadFailLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RefreshListBinding7 bind(@NonNull View rootView) {
        int id;
        missingId: {
            View v;
            id = R.id.include_toolbar;
            v = ViewBindings.findChildViewById(rootView, id);
            if (v == null) break missingId;

            // The toolbar is bound before the remaining lookups, so anything TitleBarBinding.bind
            // throws surfaces before those IDs are checked.
            TitleBarBinding first = TitleBarBinding.bind(v);
            id = R.id.page_load_fail_layout;
            PageLoadFailLayout plLayout = ViewBindings.findChildViewById(rootView, id);
            if (plLayout == null) break missingId;

            id = R.id.recyclerView;
            MyRLRecyclerView rlrvList = ViewBindings.findChildViewById(rootView, id);
            if (rlrvList == null) break missingId;

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
            if (srlRefresh == null) break missingId;

            // Casting the root throws ClassCastException if the layout's top-level view is not a
            // RelativeLayout.
            return new RefreshListBinding7((RelativeLayout) rootView, first, plLayout, rlrvList, srlRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RefreshListBinding7 inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, giving a detached tree whose root has no parent-derived
        // layout params.
        return RefreshListBinding7.inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding7 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false, so the returned view is the layout root that bind
        // expects.
        View root = inflater.inflate(R.layout.refresh_list7, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return RefreshListBinding7.bind(root);
    }

}
