/*
 * Binds the product_options_page layout, whose RelativeLayout root holds two buttons, a
 * full-screen FrameLayout and an included toolbar bound as ImageTextBinding3. It also holds a
 * divider, a bottom button row, a load-failure layout, a list, a content layout, an alert text and
 * a ProductOptionsView. The inflate overloads build the tree and hand it to bind. bind resolves
 * eleven IDs in order and binds the include as soon as it is found. Any missing child raises a
 * NullPointerException naming the first absent ID, and the root must be a RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.product.detail.module.options.ProductOptionsView;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.MyRLRecyclerView;

public final class ProductOptionsPageBinding implements ViewBinding {
    /**
     * firstButton is btn_add_to_cart and secondButton is btn_notify_me.
     */
    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    /**
     * containerLayout is the FrameLayout with ID fl_full_screen.
     */
    @NonNull
    public final FrameLayout containerLayout;

    /**
     * Nested binding for the include_product_detail_toolbar view; its children come from
     * ImageTextBinding3, not from this class.
     */
    @NonNull
    public final ImageTextBinding3 toolbarBlock;

    /**
     * dividerView is the view with ID line.
     */
    @NonNull
    public final View dividerView;

    /**
     * bottomLayout is ll_bottom_btn.
     */
    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final PageLoadFailLayout failLayout;

    @NonNull
    public final MyRLRecyclerView recyclerView;

    /**
     * footerLayout is rl_content.
     */
    @NonNull
    public final RelativeLayout footerLayout;

    /**
     * totalText is tv_alert_tips.
     */
    @NonNull
    public final TextView totalText;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ProductOptionsView optionsView;

    public ProductOptionsPageBinding(@NonNull RelativeLayout rootView, @NonNull Button firstButton, @NonNull Button secondButton, @NonNull FrameLayout containerLayout, @NonNull ImageTextBinding3 toolbarBlock, @NonNull View dividerView, @NonNull LinearLayout bottomLayout, @NonNull PageLoadFailLayout failLayout, @NonNull MyRLRecyclerView recyclerView, @NonNull RelativeLayout footerLayout, @NonNull TextView totalText, @NonNull ProductOptionsView optionsView) {
        this.root = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.containerLayout = containerLayout;
        this.toolbarBlock = toolbarBlock;
        this.dividerView = dividerView;
        this.bottomLayout = bottomLayout;
        this.failLayout = failLayout;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.totalText = totalText;
        this.optionsView = optionsView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ProductOptionsPageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root has no container layout params until it is attached somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductOptionsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params while attachToRoot stays false; the view is added by hand
        // only when attachToParent is true, which then requires a non-null parent.
        View view = inflater.inflate(R.layout.product_options_page, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ProductOptionsPageBinding bind(@NonNull View rootView) {
        // id names the lookup in progress so the exception at the end can report it.
        int id = R.id.btn_add_to_cart;


        Button firstButton = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_add_to_cart);
        if (firstButton != null) {
            id = R.id.btn_notify_me;


            Button secondButton = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_notify_me);
            if (secondButton != null) {
                id = R.id.fl_full_screen;



                FrameLayout containerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_full_screen);
                if (containerLayout != null) {
                    id = R.id.include_product_detail_toolbar;


                    // The include is found as a plain View, and ImageTextBinding3.bind runs on it
                    // before line and the later IDs are searched, so a failure inside that nested
                    // bind surfaces first.
                    View toolbarBlockView = ViewBindings.findChildViewById(rootView, R.id.include_product_detail_toolbar);
                    if (toolbarBlockView != null) {
                        ImageTextBinding3 toolbarBlock = ImageTextBinding3.bind(toolbarBlockView);
                        id = R.id.line;


                        View dividerView = ViewBindings.findChildViewById(rootView, R.id.line);
                        if (dividerView != null) {
                            id = R.id.ll_bottom_btn;


                            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_bottom_btn);
                            if (bottomLayout != null) {
                                id = R.id.page_load_fail_layout;


                                PageLoadFailLayout failLayout = (PageLoadFailLayout) ViewBindings.findChildViewById(rootView, R.id.page_load_fail_layout);
                                if (failLayout != null) {
                                    id = R.id.recyclerView;


                                    MyRLRecyclerView recyclerView = (MyRLRecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                                    if (recyclerView != null) {
                                        id = R.id.rl_content;


                                        RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_content);
                                        if (footerLayout != null) {
                                            id = R.id.tv_alert_tips;



                                            TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_alert_tips);
                                            if (totalText != null) {
                                                id = R.id.v_product_options;


                                                ProductOptionsView optionsView = (ProductOptionsView) ViewBindings.findChildViewById(rootView, R.id.v_product_options);
                                                if (optionsView != null) {
                                                    // rootView is cast to RelativeLayout only here,
                                                    // after all eleven lookups have succeeded.
                                                    return new ProductOptionsPageBinding((RelativeLayout) rootView, firstButton, secondButton, containerLayout, toolbarBlock, dividerView, bottomLayout, failLayout, recyclerView, footerLayout, totalText, optionsView);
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
        // With btn_add_to_cart found and btn_notify_me missing, id is btn_notify_me here and
        // nothing after it was searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
