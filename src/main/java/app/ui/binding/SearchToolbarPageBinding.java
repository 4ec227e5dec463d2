/*
 * Binds the search_toolbar_page layout, whose RelativeLayout root holds a full-screen FrameLayout,
 * an included block bound through HeaderBlockBinding, two RelativeLayouts, a SearchToolBar and a
 * CheckoutTitleView. inflate builds the tree and passes it to bind. bind looks up six IDs in order
 * and fails with a NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.order.checkout.view.CheckoutTitleView;
import com.pelnelia.android_v2.modules.share.ui.toolbar.SearchToolBar;

public final class SearchToolbarPageBinding implements ViewBinding {
    /**
     * Nested binding for the include_webview view, created inside bind.
     */
    @NonNull
    public final HeaderBlockBinding headerBlock;

    @NonNull
    public final FrameLayout containerLayout;

    /**
     * rightLayout is rl_toolbar, while leftLayout is rl_content.
     */
    @NonNull
    public final RelativeLayout rightLayout;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final SearchToolBar searchToolbar;

    @NonNull
    public final RelativeLayout leftLayout;

    @NonNull
    public final CheckoutTitleView titleView;

    /**
     * The parameter order (container, header, left, right) differs from the field declaration
     * order, so callers must follow the parameter list.
     */
    public SearchToolbarPageBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout containerLayout, @NonNull HeaderBlockBinding headerBlock, @NonNull RelativeLayout leftLayout, @NonNull RelativeLayout rightLayout, @NonNull SearchToolBar searchToolbar, @NonNull CheckoutTitleView titleView) {
        this.root = rootView;
        this.containerLayout = containerLayout;
        this.headerBlock = headerBlock;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.searchToolbar = searchToolbar;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static SearchToolbarPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchToolbarPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent's layout params apply, then attaches only when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.search_toolbar_page, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SearchToolbarPageBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; if include_webview is absent, the message names
        // include_webview and rl_content is never searched.
        int id = R.id.fl_full_screen;



        FrameLayout containerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_full_screen);
        if (containerLayout != null) {
            id = R.id.include_webview;


            View headerView = ViewBindings.findChildViewById(rootView, R.id.include_webview);
            if (headerView != null) {
                // HeaderBlockBinding.bind runs at once, before rl_content is looked up, so any
                // exception it throws escapes first.
                HeaderBlockBinding headerBlock = HeaderBlockBinding.bind(headerView);
                id = R.id.rl_content;


                RelativeLayout leftLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_content);
                if (leftLayout != null) {
                    id = R.id.rl_toolbar;


                    RelativeLayout rightLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_toolbar);
                    if (rightLayout != null) {
                        id = R.id.search_tool_bar;


                        SearchToolBar searchToolbar = (SearchToolBar) ViewBindings.findChildViewById(rootView, R.id.search_tool_bar);
                        if (searchToolbar != null) {
                            id = R.id.v_checkout_title;

                            CheckoutTitleView titleView = (CheckoutTitleView) ViewBindings.findChildViewById(rootView, R.id.v_checkout_title);
                            if (titleView != null) {
                                // The RelativeLayout cast of rootView happens only after all six
                                // lookups succeed.
                                return new SearchToolbarPageBinding((RelativeLayout) rootView, containerLayout, headerBlock, leftLayout, rightLayout, searchToolbar, titleView);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
