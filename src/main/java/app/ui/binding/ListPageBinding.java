/*
 * Binds list_page, a page rooted in a RelativeLayout. It holds a refreshable MyNestedRecyclerView
 * list, a load-failure layout, two included sub-layouts and assorted image, text and container
 * views. inflate creates the tree with the parent's layout params, attaches it only when asked,
 * and calls bind. bind walks twelve child lookups in a fixed order and wraps the two includes with
 * ButtonBarBinding.bind and ImageHeaderBinding.bind. It throws on the first missing lookup, giving
 * its resource name. The root view is reused as contentContainer, so in any binding made by bind,
 * rootView and contentContainer are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.list.MyNestedRecyclerView;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;
import com.zenravik.librlrecyclerview.refresh_layout.RLRefreshLayout;

public final class ListPageBinding implements ViewBinding {
    @NonNull
    public final Button button;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final PageLoadFailLayout loadFailLayout;

    @NonNull
    public final MyNestedRecyclerView recyclerView;

    @NonNull
    public final RelativeLayout bottomLayout;

    /**
     * Same object as rootView for every binding returned by bind; it is taken from the root, never
     * looked up.
     */
    @NonNull
    public final RelativeLayout contentContainer;

    @NonNull
    public final RLRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rootView;

    /**
     * A nested binding built from the view with ID include_sign_in_tips, not the included view
     * itself.
     */
    @NonNull
    public final ButtonBarBinding titleBar;

    /**
     * A nested binding built from the view with ID include_toolbar_group.
     */
    @NonNull
    public final ImageHeaderBinding headerInclude;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RelativeLayout topLayout;

    /**
     * contentContainer is stored separately from rootView, although bind passes the root for both.
     */
    public ListPageBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
            @NonNull ButtonBarBinding titleBar, @NonNull ImageHeaderBinding headerInclude,
            @NonNull ImageView imageView, @NonNull LinearLayout contentLayout,
            @NonNull PageLoadFailLayout loadFailLayout, @NonNull MyNestedRecyclerView recyclerView,
            @NonNull RelativeLayout topLayout, @NonNull RelativeLayout bottomLayout,
            @NonNull RelativeLayout contentContainer, @NonNull RLRefreshLayout refreshLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.button = button;
        this.titleBar = titleBar;
        this.headerInclude = headerInclude;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.loadFailLayout = loadFailLayout;
        this.recyclerView = recyclerView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.contentContainer = contentContainer;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater never adds the view; a non-null parent only
        // supplies layout params for the root.
        View root = inflater.inflate(R.layout.list_page, parent, false);
        // Attaching with a null parent throws at addView, so a caller passing true must also pass
        // the container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListPageBinding bind(@NonNull View rootView) {
        // id is set before each lookup; if btn_got_it is found but include_sign_in_tips is not,
        // the break leaves id at include_sign_in_tips, the message names it, and
        // ButtonBarBinding.bind never runs.
        int id;
        missingId: {
            id = R.id.btn_got_it;
            Button button = ViewBindings.findChildViewById(rootView, R.id.btn_got_it);
            if (button != null) {
                id = R.id.include_sign_in_tips;
                View titleBar = ViewBindings.findChildViewById(rootView, R.id.include_sign_in_tips);
                if (titleBar != null) {
                    // The nested binding is built as soon as its include is found, before
                    // include_toolbar_group is looked up; anything it throws ends bind here.
                    ButtonBarBinding binding_titleBar = ButtonBarBinding.bind(titleBar);
                    id = R.id.include_toolbar_group;
                    View headerInclude = ViewBindings.findChildViewById(rootView, R.id.include_toolbar_group);
                    if (headerInclude != null) {
                        // Same pattern for the second include: it is turned into an
                        // ImageHeaderBinding before iv_top is searched.
                        ImageHeaderBinding binding_headerInclude = ImageHeaderBinding.bind(headerInclude);
                        id = R.id.iv_top;
                        ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.iv_top);
                        if (imageView != null) {
                            id = R.id.ll_daily_bonus_tips;
                            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.ll_daily_bonus_tips);
                            if (contentLayout != null) {
                                id = R.id.page_load_fail_layout;
                                PageLoadFailLayout loadFailLayout = ViewBindings.findChildViewById(rootView, R.id.page_load_fail_layout);
                                if (loadFailLayout != null) {
                                    id = R.id.recyclerView;
                                    MyNestedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                                    if (recyclerView != null) {
                                        id = R.id.rl_ad_background;
                                        // topLayout holds rl_ad_background and bottomLayout holds
                                        // rl_ad_tips; both must be present before the root is
                                        // reused below.
                                        RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, R.id.rl_ad_background);
                                        if (topLayout != null) {
                                            id = R.id.rl_ad_tips;
                                            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.id.rl_ad_tips);
                                            // Once rl_ad_tips is found, the root is cast to
                                            // RelativeLayout without changing id; a root of
                                            // another type throws ClassCastException there instead
                                            // of the missing-view exception.
                                            if (bottomLayout != null) {
                                                // The content container is the root layout itself
                                                RelativeLayout contentContainer = (RelativeLayout) rootView;
                                                id = R.id.rl_recycler_layout;
                                                // The refresh layout is found by ID
                                                // rl_recycler_layout; the recycler view itself was
                                                // looked up earlier by ID recyclerView.
                                                RLRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.rl_recycler_layout);
                                                if (refreshLayout != null) {
                                                    id = R.id.tv_ad_content;
                                                    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_ad_content);
                                                    if (titleText != null) {
                                                        id = R.id.tv_daily_bonus_tips;
                                                        TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.tv_daily_bonus_tips);
                                                        if (subtitleText != null) {
                                                            // The cast root is passed twice, as rootView and as
                                                            // contentContainer, so getRoot and contentContainer
                                                            // return the same view.
                                                            return new ListPageBinding(contentContainer, button,
                                                                    binding_titleBar, binding_headerInclude, imageView,
                                                                    contentLayout, loadFailLayout, recyclerView,
                                                                    topLayout, bottomLayout, contentContainer,
                                                                    refreshLayout, titleText, subtitleText);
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
            }
            break missingId;
        }
        // Reached only through the break, after one of the twelve lookups returned null.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
