/*
 * Binds the eleven children of the sort_drawer layout to typed fields: a DrawerLayout, two filter
 * views, a bottom sort bar, a list, a load-failure layout, an image and four relative layouts.
 * inflate merges the layout's views into a required parent and then binds that parent, so the
 * parent becomes rootView and getRoot returns it. bind looks up each ID in a fixed order and
 * builds the binding only when all eleven are found. The first missing one ends in a
 * NullPointerException carrying its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.BottomSortByView;
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.FilterBottomBarView;
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.FilterDrawerView;
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.MyRLRecyclerView;

public final class SortDrawerBinding implements ViewBinding {
    /**
     * Child under R.id.bottom_sort_by_view.
     */
    public final BottomSortByView bottomSortBar;
    /**
     * Child under R.id.dl_filter_group.
     */
    public final DrawerLayout drawerLayout;
    /**
     * filterBottomBar is R.id.filter_bottom_bar and filterDrawer is R.id.filter_drawer_view.
     */
    public final FilterBottomBarView filterBottomBar;
    public final FilterDrawerView filterDrawer;
    /**
     * im is R.id.iv_top, load is R.id.page_load_fail_layout and lv is R.id.recyclerView, typed as
     * MyRLRecyclerView.
     */
    public final ImageView im;
    public final PageLoadFailLayout load;
    public final MyRLRecyclerView lv;
    /**
     * rl, rl1, rl2 and rl3 map to R.id.rl_bottom_bar_auto, R.id.rl_bottom_bar_lock,
     * R.id.rl_content and R.id.rl_top_holder_group, in lookup order.
     */
    public final RelativeLayout rl;
    public final RelativeLayout rl1;
    public final RelativeLayout rl2;
    public final RelativeLayout rl3;
    /**
     * The view passed to bind; after inflate, this is the caller's parent, not a view created from
     * the layout.
     */
    public final View rootView;

    /**
     * Stores the arguments unchecked; bind supplies them in lookup order.
     */
    public SortDrawerBinding(View view, BottomSortByView bottomSortByView, DrawerLayout drawerLayout2, FilterBottomBarView filterBottomBarView, FilterDrawerView filterDrawerView, ImageView imageView, PageLoadFailLayout pageLoadFailLayout, MyRLRecyclerView myRLRecyclerView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4) {
        this.rootView = view;
        this.bottomSortBar = bottomSortByView;
        this.drawerLayout = drawerLayout2;
        this.filterBottomBar = filterBottomBarView;
        this.filterDrawer = filterDrawerView;
        this.im = imageView;
        this.load = pageLoadFailLayout;
        this.lv = myRLRecyclerView;
        this.rl = relativeLayout;
        this.rl1 = relativeLayout2;
        this.rl2 = relativeLayout3;
        this.rl3 = relativeLayout4;
    }

    public static SortDrawerBinding bind(View view) {
        int id = R.id.bottom_sort_by_view;
        BottomSortByView bottomSortByView = (BottomSortByView) ViewBindings.findChildViewById(view, R.id.bottom_sort_by_view);
        if (bottomSortByView != null) {
            id = R.id.dl_filter_group;
            // The drawer is searched from the same root view as every other child, so the later
            // IDs are looked up the same way whether or not they sit inside it.
            DrawerLayout drawerLayout2 = (DrawerLayout) ViewBindings.findChildViewById(view, R.id.dl_filter_group);
            if (drawerLayout2 != null) {
                id = R.id.filter_bottom_bar;
                FilterBottomBarView filterBottomBarView = (FilterBottomBarView) ViewBindings.findChildViewById(view, R.id.filter_bottom_bar);
                if (filterBottomBarView != null) {
                    id = R.id.filter_drawer_view;
                    FilterDrawerView filterDrawerView = (FilterDrawerView) ViewBindings.findChildViewById(view, R.id.filter_drawer_view);
                    if (filterDrawerView != null) {
                        id = R.id.iv_top;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_top);
                        if (imageView != null) {
                            id = R.id.page_load_fail_layout;
                            PageLoadFailLayout pageLoadFailLayout = (PageLoadFailLayout) ViewBindings.findChildViewById(view, R.id.page_load_fail_layout);
                            if (pageLoadFailLayout != null) {
                                id = R.id.recyclerView;
                                // The cast is to MyRLRecyclerView, so a view of another type under
                                // R.id.recyclerView throws ClassCastException here.
                                MyRLRecyclerView myRLRecyclerView = (MyRLRecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                                if (myRLRecyclerView != null) {
                                    id = R.id.rl_bottom_bar_auto;
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_bottom_bar_auto);
                                    if (relativeLayout != null) {
                                        id = R.id.rl_bottom_bar_lock;
                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_bottom_bar_lock);
                                        if (relativeLayout2 != null) {
                                            id = R.id.rl_content;
                                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_content);
                                            if (relativeLayout3 != null) {
                                                id = R.id.rl_top_holder_group;
                                                RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_top_holder_group);
                                                if (relativeLayout4 != null) {
                                                    return new SortDrawerBinding(view, bottomSortByView, drawerLayout2, filterBottomBarView, filterDrawerView, imageView, pageLoadFailLayout, myRLRecyclerView, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if only R.id.rl_content is missing, nine lookups succeed and id was last set to
        // R.id.rl_content, so the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SortDrawerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The two-argument inflate with a non-null root attaches the layout's views to
            // viewGroup, so binding viewGroup finds them.
            layoutInflater.inflate(R.layout.sort_drawer, viewGroup);
            return bind(viewGroup);
        }
        // A null parent is rejected up front, since there is no container to inflate into.
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
