/*
 * Binds a RelativeLayout holding two image buttons, a small logo image, a tab container, a
 * TabLayout and a ViewPager2. bind checks the six ids in a fixed order and builds the binding only
 * when all are found. Otherwise it throws with the resource name of the first missing id. getRoot
 * returns the root that was given to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelnelia.android_v2.R;

/** ViewBinding for a generated layout. */
public final class TabPagerBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Bound from ib_featured_to_global.
     */
    @NonNull
    public final ImageButton firstButton;

    /**
     * Bound from ib_global_to_featured.
     */
    @NonNull
    public final ImageButton secondButton;

    @NonNull
    public final ImageView iconView;

    /**
     * Found at rl_tab; this is a separate RelativeLayout from rootView.
     */
    @NonNull
    public final RelativeLayout tabContainer;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public TabPagerBinding2(
            @NonNull RelativeLayout rootView,
            @NonNull ImageButton firstButton,
            @NonNull ImageButton secondButton,
            @NonNull ImageView iconView,
            @NonNull RelativeLayout tabContainer,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.iconView = iconView;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static TabPagerBinding2 bind(@NonNull View rootView) {
        // The order is ib_featured_to_global, ib_global_to_featured, iv_global_small_logo, rl_tab,
        // tab_layout, view_pager. If tab_layout is missing, id is left on it and view_pager is
        // never searched.
        int id = R.id.ib_featured_to_global;
        ImageButton firstButton = ViewBindings.findChildViewById(rootView, id);
        if (firstButton != null) {
            id = R.id.ib_global_to_featured;
            ImageButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton != null) {
                id = R.id.iv_global_small_logo;
                ImageView iconView = ViewBindings.findChildViewById(rootView, id);
                if (iconView != null) {
                    id = R.id.rl_tab;
                    RelativeLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
                    if (tabContainer != null) {
                        id = R.id.tab_layout;
                        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                        if (tabLayout != null) {
                            id = R.id.view_pager;
                            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                            if (viewPager != null) {
                                // Built only after all six lookups succeed; the root cast then
                                // requires a RelativeLayout, otherwise ClassCastException is
                                // thrown instead of the missing-view message.
                                return new TabPagerBinding2(
                                        (RelativeLayout) rootView,
                                        firstButton,
                                        secondButton,
                                        iconView,
                                        tabContainer,
                                        tabLayout,
                                        viewPager);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
