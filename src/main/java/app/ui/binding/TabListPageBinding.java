/*
 * Binds the tab_list_page layout inside an existing parent. inflate adds the layout's views
 * straight into parent and then binds parent itself, so the binding's root is the container passed
 * in, not a new view. bind finds three required children, a load-failure layout, a list and a
 * TabLayout, and throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.MyRLRecyclerView;

public final class TabListPageBinding implements ViewBinding {
    /**
     * Kept as a plain View because it is whatever container the layout was inflated into.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final PageLoadFailLayout failLayout;

    @NonNull
    public final MyRLRecyclerView recyclerView;

    @NonNull
    public final TabLayout tabLayout;

    public TabListPageBinding(@NonNull View rootView, @NonNull PageLoadFailLayout failLayout, @NonNull MyRLRecyclerView recyclerView, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.failLayout = failLayout;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TabListPageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            // With a non-null parent and no attachToRoot argument, LayoutInflater attaches the
            // inflated content to parent.
            inflater.inflate(R.layout.tab_list_page, parent);
            // Binding parent means the lookups search all of parent's children, so an earlier
            // child that already carries one of these IDs would be found before the newly inflated
            // one.
            return bind(parent);
        }
        // The NonNull annotation is not enforced at run time, so a null parent is reported
        // explicitly.
        throw new NullPointerException("parent");
    }

    @NonNull
    public static TabListPageBinding bind(@NonNull View rootView) {
        // id is updated before each lookup; if page_load_fail_layout is found but
        // rv_recyclerView_group is not, the message names rv_recyclerView_group.
        int id = R.id.page_load_fail_layout;


        PageLoadFailLayout failLayout = (PageLoadFailLayout) ViewBindings.findChildViewById(rootView, R.id.page_load_fail_layout);
        if (failLayout != null) {
            id = R.id.rv_recyclerView_group;


            MyRLRecyclerView recyclerView = (MyRLRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_recyclerView_group);
            if (recyclerView != null) {
                id = R.id.tl_tab;

                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tl_tab);
                if (tabLayout != null) {
                    // No cast on rootView, matching the View-typed field.
                    return new TabListPageBinding(rootView, failLayout, recyclerView, tabLayout);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
