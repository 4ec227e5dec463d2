/*
 * Binds a RelativeLayout screen to typed fields: a toolbar include, a load-failure view, a
 * MyRLRecyclerView and a SwipeRefreshLayout. bind finds each by id in a fixed order and wraps the
 * toolbar include in a TitleBarBinding. It throws a NullPointerException naming the first id it
 * cannot find. The inflate overloads build R.layout.page_refresh_list and then run bind on it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.MyRLRecyclerView;

public final class PageRefreshListBinding implements ViewBinding {
    public final RelativeLayout root;

    /**
     * Keeps the TitleBarBinding for the include rather than the include's view.
     */
    public final TitleBarBinding includedToolbar;

    public final PageLoadFailLayout loadFailView;

    /**
     * Filled from the listRecyclerView id, not from an id named recyclerView.
     */
    public final MyRLRecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public PageRefreshListBinding(RelativeLayout root, TitleBarBinding includedToolbar,
            PageLoadFailLayout loadFailView, MyRLRecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.includedToolbar = includedToolbar;
        this.loadFailView = loadFailView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static PageRefreshListBinding bind(View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // id is assigned before each lookup, so a break leaves it on the view that was absent.
        // With loadFailView and refreshLayout both absent, loadFailView is reported since it is
        // checked first.
        missingId: {
            id = R.id.includedToolbar;
            View includedToolbar = ViewBindings.findChildViewById(rootView, R.id.includedToolbar);
            if (includedToolbar == null) {
                break missingId;
            }
            // The toolbar include is bound as a TitleBarBinding before the remaining lookups
            // run. A missing view inside the include is therefore reported ahead of any missing
            // later id here.
            TitleBarBinding binding_includedToolbar = TitleBarBinding.bind(includedToolbar);

            id = R.id.loadFailView;
            PageLoadFailLayout loadFailView = ViewBindings.findChildViewById(rootView, R.id.loadFailView);
            if (loadFailView == null) {
                break missingId;
            }

            id = R.id.listRecyclerView;
            MyRLRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.listRecyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other type fails this cast with
            // ClassCastException after all lookups passed.
            return new PageRefreshListBinding((RelativeLayout) rootView, binding_includedToolbar, loadFailView,
                    recyclerView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PageRefreshListBinding inflate(LayoutInflater inflater) {
        // Passing a null parent means the inflated root gets no layout params from a container and
        // is not attached.
        return inflate(inflater, null, false);
    }

    public static PageRefreshListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied through addView rather than by the inflater, so parent may be
        // null only when attachToParent is false.
        View root = inflater.inflate(R.layout.page_refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
