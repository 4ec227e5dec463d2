package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.BottomSortByView;
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.FilterBottomBarView;
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.FilterDrawerView;
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.MyRLRecyclerView;

/**
 * Holds the views of a layout whose root is a merge-style parent; every field is non-null once
 * bind returns.
 */
public final class SortDrawerBinding implements ViewBinding {
    public final BottomSortByView bottomSortBar;
    public final DrawerLayout drawerLayout;
    public final FilterBottomBarView filterBottomBar;
    public final FilterDrawerView filterDrawer;
    public final ImageView im;
    public final PageLoadFailLayout load;
    public final MyRLRecyclerView lv;
    public final RelativeLayout rl;
    public final RelativeLayout rl1;
    public final RelativeLayout rl2;
    public final RelativeLayout rl3;
    /**
     * The parent passed to bind, not a view inflated by this class, so it may be any ViewGroup
     * type.
     */
    public final View rootView;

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

    /**
     * Looks up each required child in order and throws on the first one absent, naming it through
     * its resource name.
     */
    public static SortDrawerBinding bind(View view) {
        String str = "Missing required view with ID: ";
        // Tracks the ID last looked up, so the exception after the nested checks reports exactly
        // the child that was missing.
        int i = 2131361948;
        BottomSortByView bottomSortByView = (BottomSortByView) ViewBindings.findChildViewById(view, 2131361948);
        if (bottomSortByView != null) {
            i = 2131362155;
            DrawerLayout drawerLayout2 = (DrawerLayout) ViewBindings.findChildViewById(view, 2131362155);
            if (drawerLayout2 != null) {
                i = 2131362235;
                FilterBottomBarView filterBottomBarView = (FilterBottomBarView) ViewBindings.findChildViewById(view, 2131362235);
                if (filterBottomBarView != null) {
                    i = 2131362236;
                    FilterDrawerView filterDrawerView = (FilterDrawerView) ViewBindings.findChildViewById(view, 2131362236);
                    if (filterDrawerView != null) {
                        i = 2131362770;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362770);
                        if (imageView != null) {
                            i = 2131363059;
                            PageLoadFailLayout pageLoadFailLayout = (PageLoadFailLayout) ViewBindings.findChildViewById(view, 2131363059);
                            if (pageLoadFailLayout != null) {
                                i = 2131363137;
                                MyRLRecyclerView myRLRecyclerView = (MyRLRecyclerView) ViewBindings.findChildViewById(view, 2131363137);
                                if (myRLRecyclerView != null) {
                                    i = 2131363157;
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363157);
                                    if (relativeLayout != null) {
                                        i = 2131363158;
                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363158);
                                        if (relativeLayout2 != null) {
                                            i = 2131363176;
                                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363176);
                                            if (relativeLayout3 != null) {
                                                i = 2131363273;
                                                RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363273);
                                                if (relativeLayout4 != null) {
                                                    // Reached only when all eleven children were found;
                                                    // every other path falls through to the throw.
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
        // Needs the view's Resources to turn the ID into a readable name; an ID unknown to those
        // Resources makes getResourceName throw instead.
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }

    /**
     * The layout is inflated straight into the parent and the parent is then bound, so a null
     * parent is rejected before anything is inflated.
     */
    public static SortDrawerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The two-argument inflate attaches the children to the parent, so calling this twice
            // on one parent adds a second set of children.
            layoutInflater.inflate(2131559013, viewGroup);
            // Binding the parent means findChildViewById searches all of its children, including
            // any it held before this inflate.
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
