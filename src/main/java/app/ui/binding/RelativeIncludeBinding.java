/*
 * Binds a view holding a RelativeLayout under rl_search_bar and an included search group, keeping
 * the group only as a nested SearchInputBinding. bind checks rl_search_bar first, then
 * search_group, and throws a NullPointerException naming whichever id is missing first. The given
 * view is kept as root without any cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class RelativeIncludeBinding implements ViewBinding {
    public final View root;

    public final RelativeLayout relativeLayout;

    /**
     * Built from the view under search_group; the include view itself is not stored.
     */
    public final SearchInputBinding searchInputLayout;

    public RelativeIncludeBinding(View root, RelativeLayout relativeLayout, SearchInputBinding searchInputLayout) {
        this.root = root;
        this.relativeLayout = relativeLayout;
        this.searchInputLayout = searchInputLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static RelativeIncludeBinding bind(View view) {
        View layout1;
        RelativeLayout relativeLayout;
        SearchInputBinding searchInputLayout;
        int id;
        missing_id: {
            id = R.id.rl_search_bar;
            relativeLayout = ViewBindings.findChildViewById(view, id);
            if (relativeLayout == null) {
                break missing_id;
            }
            id = R.id.search_group;
            layout1 = ViewBindings.findChildViewById(view, id);
            if (layout1 == null) {
                break missing_id;
            }
            // Reached only when search_group was found. An exception from inside
            // SearchInputBinding.bind escapes directly, not through the missing-id message below.
            searchInputLayout = SearchInputBinding.bind(layout1);
            return new RelativeIncludeBinding(view, relativeLayout, searchInputLayout);
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
