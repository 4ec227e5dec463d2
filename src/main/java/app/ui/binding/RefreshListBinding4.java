/*
 * Wraps the refresh_list4 layout. The inflate overloads inflate it and pass the root to bind,
 * which finds six child views in a fixed order and builds the binding. If one of them is missing,
 * bind throws a NullPointerException naming the first missing ID. The root must be a
 * RelativeLayout, because bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.click_load_more.MyClickLoadMoreRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding4 implements ViewBinding {
    /**
     * Root returned by getRoot, obtained by casting the view given to bind.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Holds the ImageView found under ID iv_toolbar_back.
     */
    @NonNull
    public final ImageView imgLeft;

    /**
     * Holds the ImageView found under iv_top.
     */
    @NonNull
    public final ImageView imgRight;

    /**
     * Holds the LinearLayout found under ll_toolbar.
     */
    @NonNull
    public final LinearLayout llTabTitle;

    /**
     * Holds the MyClickLoadMoreRecyclerView found under recyclerView.
     */
    @NonNull
    public final MyClickLoadMoreRecyclerView rlData;

    /**
     * Holds the SwipeRefreshLayout found under swipeRefreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout swipeData;

    /**
     * Holds the TextView found under tv_toolbar_title.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the references unchecked; only bind guarantees that each was found.
     */
    public RefreshListBinding4(@NonNull RelativeLayout rootView, @NonNull ImageView imgLeft,
                               @NonNull ImageView imgRight, @NonNull LinearLayout llTabTitle,
                               @NonNull MyClickLoadMoreRecyclerView rlData,
                               @NonNull SwipeRefreshLayout swipeData, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgLeft = imgLeft;
        this.imgRight = imgRight;
        this.llTabTitle = llTabTitle;
        this.rlData = rlData;
        this.swipeData = swipeData;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding4 inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent, so no container layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflates without attaching, so a non-null parent only supplies layout params.
        View root = inflater.inflate(R.layout.refresh_list4, parent, false);
        // A true flag needs a non-null parent, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding4 bind(@NonNull View rootView) {
        // id names the lookup in progress. If the first four IDs resolve but swipeRefreshLayout
        // does not, id holds R.id.swipeRefreshLayout when the block exits, and the exception names
        // it.
        int id;
        missingId: {
            id = R.id.iv_toolbar_back;
            ImageView imgLeft = ViewBindings.findChildViewById(rootView, R.id.iv_toolbar_back);
            if (imgLeft != null) {
                id = R.id.iv_top;
                ImageView imgRight = ViewBindings.findChildViewById(rootView, R.id.iv_top);
                if (imgRight != null) {
                    id = R.id.ll_toolbar;
                    LinearLayout llTabTitle = ViewBindings.findChildViewById(rootView, R.id.ll_toolbar);
                    if (llTabTitle != null) {
                        id = R.id.recyclerView;
                        MyClickLoadMoreRecyclerView rlData = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                        if (rlData != null) {
                            id = R.id.swipeRefreshLayout;
                            SwipeRefreshLayout swipeData = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
                            if (swipeData != null) {
                                id = R.id.tv_toolbar_title;
                                TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_toolbar_title);
                                if (tvTitle != null) {
                                    // Reached only when all six lookups succeed; the cast fails
                                    // for a root that is not a RelativeLayout.
                                    return new RefreshListBinding4((RelativeLayout) rootView, imgLeft, imgRight,
                                            llTabTitle, rlData, swipeData, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup; the message includes the full resource name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
