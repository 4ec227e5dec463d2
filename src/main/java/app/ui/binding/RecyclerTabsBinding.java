/*
 * Binds a MyRLRecyclerView and a TabLayout, found by id under a root, to typed fields. inflate
 * adds the layout's views straight into the given parent and then binds the parent itself, so root
 * is that parent rather than a separate inflated view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.MyRLRecyclerView;

public final class RecyclerTabsBinding implements ViewBinding {
    public final View root;

    public final MyRLRecyclerView recyclerView;

    public final TabLayout tabLayout;

    public RecyclerTabsBinding(View root, MyRLRecyclerView recyclerView, TabLayout tabLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
    }

    public static RecyclerTabsBinding bind(View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // recyclerView is checked before tabLayout; if both are absent the message names the
        // recyclerView id.
        missingId: {
            id = R.id.recyclerView;
            MyRLRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
            if (tabLayout == null) {
                break missingId;
            }

            return new RecyclerTabsBinding(rootView, recyclerView, tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RecyclerTabsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            // parent is required because the layout is added directly into it and then serves as
            // the binding's root.
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent, since parent is non-null, and
        // its return value is not needed.
        inflater.inflate(R.layout.recycler_tabs, parent);
        return RecyclerTabsBinding.bind(parent);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
