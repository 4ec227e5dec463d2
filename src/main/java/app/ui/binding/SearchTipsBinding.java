/*
 * Gathers the ten required views of the search_tips layout: four group containers, two
 * SearchTipsViews, three TextViews and an InkTonerFinderView. inflate needs a parent; it inflates
 * the layout into that parent and binds the parent, so root is the parent rather than a view from
 * the layout. bind looks the ids up in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. No cast is applied, so root may be any View.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.product.search.module.finder.InkTonerFinderView;
import com.pelnelia.android_v2.modules.product.search.tips.SearchTipsView;

public final class SearchTipsBinding implements ViewBinding {
    public final View root;

    public final LinearLayout linearLayout;

    public final RelativeLayout relativeLayout1;

    public final RelativeLayout relativeLayout2;

    /**
     * Typed as LinearLayout but filled from rl_no_result_group, so the view with that id must be a
     * LinearLayout for the assignment in bind to succeed.
     */
    public final LinearLayout topLayout;

    public final InkTonerFinderView inkTonerFinderView;

    public final SearchTipsView searchTipsView1;

    public final SearchTipsView searchTipsView2;

    public final TextView header1;

    public final TextView header;

    public final TextView text1;

    /**
     * inflate's order differs from the field order, with inkTonerFinderView last.
     * relativeLayout1/relativeLayout2, searchTipsView1/searchTipsView2 and header1/header/text1
     * share types and are positional. bind must keep rl_finder_group before rl_has_result_group,
     * stv_discover_more before stv_search_history, and tv_finder_no_result,
     * tv_no_result_search_key, tv_result_title in that order.
     */
    public SearchTipsBinding(View root, LinearLayout linearLayout, RelativeLayout relativeLayout1, RelativeLayout relativeLayout2, LinearLayout topLayout, SearchTipsView searchTipsView1, SearchTipsView searchTipsView2, TextView header1, TextView header, TextView text1, InkTonerFinderView inkTonerFinderView) {
        this.root = root;
        this.linearLayout = linearLayout;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.topLayout = topLayout;
        this.searchTipsView1 = searchTipsView1;
        this.searchTipsView2 = searchTipsView2;
        this.header1 = header1;
        this.header = header;
        this.text1 = text1;
        this.inkTonerFinderView = inkTonerFinderView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SearchTipsBinding bind(View view) {
        RelativeLayout relativeLayout2;
        LinearLayout topLayout;
        RelativeLayout relativeLayout1;
        LinearLayout linearLayout;
        int id;
        // Each step stores its id before searching, so after a break, id identifies the first view
        // that was not found.
        missing_id: {
            id = R.id.ll_search_tips_group;
            linearLayout = ViewBindings.findChildViewById(view, id);
            if (linearLayout == null) {
                break missing_id;
            }
            id = R.id.rl_finder_group;
            relativeLayout1 = ViewBindings.findChildViewById(view, id);
            if (relativeLayout1 == null) {
                break missing_id;
            }
            id = R.id.rl_has_result_group;
            relativeLayout2 = ViewBindings.findChildViewById(view, id);
            if (relativeLayout2 == null) {
                break missing_id;
            }
            id = R.id.rl_no_result_group;
            topLayout = ViewBindings.findChildViewById(view, id);
            if (topLayout == null) {
                break missing_id;
            }
            id = R.id.stv_discover_more;
            SearchTipsView searchTipsView1 = ViewBindings.findChildViewById(view, id);
            if (searchTipsView1 == null) {
                break missing_id;
            }
            id = R.id.stv_search_history;
            SearchTipsView searchTipsView2 = ViewBindings.findChildViewById(view, id);
            if (searchTipsView2 == null) {
                break missing_id;
            }
            id = R.id.tv_finder_no_result;
            TextView header1 = ViewBindings.findChildViewById(view, id);
            if (header1 == null) {
                break missing_id;
            }
            id = R.id.tv_no_result_search_key;
            TextView header = ViewBindings.findChildViewById(view, id);
            if (header == null) {
                break missing_id;
            }
            id = R.id.tv_result_title;
            TextView text1 = ViewBindings.findChildViewById(view, id);
            if (text1 == null) {
                break missing_id;
            }
            id = R.id.v_ink_toner_finder;
            InkTonerFinderView inkTonerFinderView = ViewBindings.findChildViewById(view, id);
            if (inkTonerFinderView == null) {
                break missing_id;
            }
            // Reached only when all ten lookups succeed. The searched view becomes root unchanged.
            return new SearchTipsBinding(view, linearLayout, relativeLayout1, relativeLayout2, topLayout, searchTipsView1, searchTipsView2, header1, header, text1, inkTonerFinderView);
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static SearchTipsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent is mandatory, because the layout's views are added to it and it is the view that
        // bind receives.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent attaches the inflated views to parent,
        // which is why bind(parent) can then find them.
        inflater.inflate(R.layout.search_tips, parent);
        return bind(parent);
    }
}
