/*
 * Binds the search results screen: a RelativeLayout root holding a SearchToolBar and a
 * ProductWaterfallView. The one-argument inflate builds the layout with no parent and the
 * three-argument one can also add it to a parent. Both end in bind, which throws naming the first
 * of its two required views that it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.toolbar.SearchToolBar;
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallView;

public final class SearchResultsBinding implements ViewBinding {

    public final RelativeLayout root;

    public final SearchToolBar searchToolBar;

    public final ProductWaterfallView waterfallList;

    public SearchResultsBinding(RelativeLayout root, SearchToolBar searchToolBar,
                                 ProductWaterfallView waterfallList) {
        this.root = root;
        this.searchToolBar = searchToolBar;
        this.waterfallList = waterfallList;
    }

    @Override
    
    public RelativeLayout getRoot() {
        return root;
    }

    
    /**
     * With no parent, the inflated root gets no layout params from a container and is not
     * attached; the caller places getRoot() itself.
     */
    public static SearchResultsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    public static SearchResultsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // parent, if given, only supplies layout params here; attachment is left to the check
        // below.
        View root = inflater.inflate(R.layout.search_results, parent, false);
        if (attachToParent) {
            // Only reached with attachToParent true, and a null parent then throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    
    /**
     * search_tool_bar is checked before waterfall_list, so when both are absent the message names
     * search_tool_bar.
     */
    public static SearchResultsBinding bind(View rootView) {
        // On a missing child view, id holds its resource id for the error message.
        int id;
        missingId: {
            SearchToolBar searchToolBar = ViewBindings.findChildViewById(rootView, R.id.search_tool_bar);
            if (searchToolBar == null) {
                id = R.id.search_tool_bar;
                break missingId;
            }
            ProductWaterfallView waterfallList = ViewBindings.findChildViewById(rootView, R.id.waterfall_list);
            if (waterfallList == null) {
                id = R.id.waterfall_list;
                break missingId;
            }
            // Throws ClassCastException if rootView is not a RelativeLayout, only after both
            // children were found.
            return new SearchResultsBinding((RelativeLayout) rootView, searchToolBar,
                    waterfallList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
