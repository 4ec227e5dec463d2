/*
 * Binds the tab_list layout by inflating it straight into a required parent and then looking up
 * two IDs below that parent. Because bind receives the parent, getRoot returns the parent rather
 * than a separate layout root. A missing ID throws a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.MyRLRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabListBinding implements ViewBinding {
    /**
     * Root is plain View and stays uncast; after inflate it is the parent that was passed in.
     */
    @NonNull
    public final View rootView;

    /**
     * Holds the MyRLRecyclerView found under ID rv_recyclerView_group; tlTab comes from tl_tab.
     */
    @NonNull
    public final MyRLRecyclerView rlList;

    @NonNull
    public final TabLayout tlTab;

    public TabListBinding(@NonNull View rootView, @NonNull MyRLRecyclerView rlList, @NonNull TabLayout tlTab) {
        this.rootView = rootView;
        this.rlList = rlList;
        this.tlTab = tlTab;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TabListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is required: a null parent throws a NullPointerException with the message parent
        // before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the inflated views to parent.
        inflater.inflate(R.layout.tab_list, parent);
        // bind searches below parent, which now contains the inflated views, so the binding's root
        // is parent.
        return bind(parent);
    }

    @NonNull
    public static TabListBinding bind(@NonNull View rootView) {
        // If rv_recyclerView_group is found but tl_tab is not, id is R.id.tl_tab when the block
        // exits, and the exception names it.
        int id;
        missingId: {
            id = R.id.rv_recyclerView_group;
            MyRLRecyclerView rlList = ViewBindings.findChildViewById(rootView, R.id.rv_recyclerView_group);
            if (rlList != null) {
                id = R.id.tl_tab;
                TabLayout tlTab = ViewBindings.findChildViewById(rootView, R.id.tl_tab);
                if (tlTab != null) {
                    return new TabListBinding(rootView, rlList, tlTab);
                }
            }
        }
        // Reached only from a failed lookup; getResourceName gives the full name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
