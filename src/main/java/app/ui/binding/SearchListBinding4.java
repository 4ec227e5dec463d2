/*
 * Binds a search list screen rooted in a RelativeLayout. inflate creates the layout, optionally
 * adds it to parent, and passes its root to bind, which finds the search toolbar and the product
 * waterfall view by ID. The first lookup that returns null leaves the labeled block, and its ID
 * becomes part of a NullPointerException message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.toolbar.SearchToolBar;
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallView;

public final class SearchListBinding4 implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final ProductWaterfallView productWaterfallView;
    public final SearchToolBar searchToolBar;

    /**
     * The toolbar comes before the waterfall view here, the reverse of the field declarations.
     */
    public SearchListBinding4(RelativeLayout rootLayout, SearchToolBar searchToolBar, ProductWaterfallView productWaterfallView) {
        this.rootLayout = rootLayout;
        this.searchToolBar = searchToolBar;
        this.productWaterfallView = productWaterfallView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SearchListBinding4 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            SearchToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;

            id = R.id.v_product_water_fall;
            ProductWaterfallView waterfallView = ViewBindings.findChildViewById(rootView, id);
            if (waterfallView == null) break missingId;

            return new SearchListBinding4((RelativeLayout) rootView, toolbar, waterfallView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchListBinding4 inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller receives a detached root.
        return SearchListBinding4.inflate(inflater, null, false);
    }

    @NonNull
    public static SearchListBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that bind gets the search layout's root; attaching is left to
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.search_list4, parent, false);
        if (attachToParent) parent.addView(root);
        return SearchListBinding4.bind(root);
    }

}
