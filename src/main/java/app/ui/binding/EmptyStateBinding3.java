/*
 * Binds an empty-state layout that is merged straight into a caller's parent view. Its icon,
 * container, load-failure layout and two text views become final fields. inflate adds the layout's
 * children to the parent and then hands the parent to bind, so the parent itself becomes the
 * binding root. bind looks up the five children in a fixed order and builds the binding only when
 * every one is found. The first one missing ends the search with an exception that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;

public final class EmptyStateBinding3 implements ViewBinding {
    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final View rootView;

    @NonNull
    public final PageLoadFailLayout loadFailLayout;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView actionText;

    /**
     * Only stores the given views and checks nothing; the non-null guarantee comes from bind,
     * which passes views it has already found under rootView.
     */
    public EmptyStateBinding3(@NonNull View rootView, @NonNull ImageView emptyIcon,
            @NonNull LinearLayout container, @NonNull PageLoadFailLayout loadFailLayout,
            @NonNull TextView messageText, @NonNull TextView actionText) {
        this.rootView = rootView;
        this.emptyIcon = emptyIcon;
        this.container = container;
        this.loadFailLayout = loadFailLayout;
        this.messageText = messageText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns whatever view bind received, which after inflate is the caller's parent rather
        // than a view created from the layout.
        return rootView;
    }

    // The layout is merged into the parent, so the parent becomes the root
    @NonNull
    public static EmptyStateBinding3 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected before anything is inflated, with the bare message "parent",
        // because the merged children need a parent to be added to.
        if (parent != null) {
            inflater.inflate(R.layout.empty_state3, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static EmptyStateBinding3 bind(@NonNull View rootView) {
        // id always holds the resource ID of the lookup being tried, so when a lookup returns null
        // it already names the missing view; if iv_logo is found but ll_product_group_list is not,
        // id is ll_product_group_list when the block is left, and the later views are never looked
        // up.
        int id;
        missingId: {
            id = R.id.iv_logo;
            ImageView emptyIcon = ViewBindings.findChildViewById(rootView, R.id.iv_logo);
            if (emptyIcon != null) {
                id = R.id.ll_product_group_list;
                LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.ll_product_group_list);
                if (container != null) {
                    id = R.id.page_load_fail_layout;
                    PageLoadFailLayout loadFailLayout = ViewBindings.findChildViewById(rootView, R.id.page_load_fail_layout);
                    if (loadFailLayout != null) {
                        id = R.id.tv_desc;
                        TextView messageText = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
                        if (messageText != null) {
                            id = R.id.tv_every_day_tips;
                            TextView actionText = ViewBindings.findChildViewById(rootView, R.id.tv_every_day_tips);
                            if (actionText != null) {
                                return new EmptyStateBinding3(rootView, emptyIcon, container,
                                        loadFailLayout, messageText, actionText);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break; the numeric ID is turned into its resource name so the
        // exception text names the missing view.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
