/*
 * Binds views below an already inflated root, which may be any View. There is no inflate method,
 * so callers pass in a root they have inflated or found themselves. bind looks up six IDs in
 * order. It wraps two of them, include_search_bar_anim and search_group, in separate
 * SearchInputBinding instances. It throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class FlexLayoutBinding implements ViewBinding {
    /**
     * Root kept as plain View: bind passes it on uncast, so any view type can be the root.
     */
    @NonNull
    public final View rootView;

    /**
     * Holds the FlexboxLayout found under ID fl_filter_select.
     */
    @NonNull
    public final FlexboxLayout fbTags;

    /**
     * Holds the SearchInputBinding built from include_search_bar_anim. topTitle is a second
     * SearchInputBinding built from search_group, so the two fields wrap different views with the
     * same binding type.
     */
    @NonNull
    public final SearchInputBinding rlSuccess;

    /**
     * Holds the view found under ll_btn_filter; titleTabs comes from ll_toolbar.
     */
    @NonNull
    public final LinearLayout titleStars;

    @NonNull
    public final LinearLayout titleTabs;

    /**
     * Holds the RelativeLayout found under rl_search_bar_anim.
     */
    @NonNull
    public final RelativeLayout topTags;

    @NonNull
    public final SearchInputBinding topTitle;

    public FlexLayoutBinding(@NonNull View rootView, @NonNull FlexboxLayout fbTags,
                             @NonNull SearchInputBinding rlSuccess, @NonNull LinearLayout titleStars,
                             @NonNull LinearLayout titleTabs, @NonNull RelativeLayout topTags,
                             @NonNull SearchInputBinding topTitle) {
        this.rootView = rootView;
        this.fbTags = fbTags;
        this.rlSuccess = rlSuccess;
        this.titleStars = titleStars;
        this.titleTabs = titleTabs;
        this.topTags = topTags;
        this.topTitle = topTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FlexLayoutBinding bind(@NonNull View rootView) {
        // id names the lookup in progress. If the first three IDs are found but ll_toolbar is
        // missing, the exception names ll_toolbar.
        int id;
        missingId: {
            id = R.id.fl_filter_select;
            FlexboxLayout fbTags = ViewBindings.findChildViewById(rootView, R.id.fl_filter_select);
            if (fbTags != null) {
                id = R.id.include_search_bar_anim;
                View rlSuccess = ViewBindings.findChildViewById(rootView, R.id.include_search_bar_anim);
                if (rlSuccess != null) {
                    // Wrapping happens right after the view is found, before id moves on to
                    // ll_btn_filter.
                    SearchInputBinding binding$rlSuccess = SearchInputBinding.bind(rlSuccess);
                    id = R.id.ll_btn_filter;
                    LinearLayout titleStars = ViewBindings.findChildViewById(rootView, R.id.ll_btn_filter);
                    if (titleStars != null) {
                        id = R.id.ll_toolbar;
                        LinearLayout titleTabs = ViewBindings.findChildViewById(rootView, R.id.ll_toolbar);
                        if (titleTabs != null) {
                            id = R.id.rl_search_bar_anim;
                            RelativeLayout topTags = ViewBindings.findChildViewById(rootView, R.id.rl_search_bar_anim);
                            if (topTags != null) {
                                id = R.id.search_group;
                                View topTitle = ViewBindings.findChildViewById(rootView, R.id.search_group);
                                if (topTitle != null) {
                                    // The second include is wrapped the same way, as the last step
                                    // before construction.
                                    SearchInputBinding binding$topTitle = SearchInputBinding.bind(topTitle);
                                    // Reached only when all six lookups succeed; unlike the
                                    // RelativeLayout-rooted bindings, no cast can fail here.
                                    return new FlexLayoutBinding(rootView, fbTags, binding$rlSuccess, titleStars,
                                            titleTabs, topTags, binding$topTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by leaving missingId; getResourceName expands id into its full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
