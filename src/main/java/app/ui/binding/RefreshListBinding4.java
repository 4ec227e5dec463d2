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

import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.click_load_more.MyClickLoadMoreRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a refreshable list layout with a title row; all six children are required under a
 * RelativeLayout root.
 */
public final class RefreshListBinding4 implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imgLeft;

    @NonNull
    public final ImageView imgRight;

    @NonNull
    public final LinearLayout llTabTitle;

    @NonNull
    public final MyClickLoadMoreRecyclerView rlData;

    @NonNull
    public final SwipeRefreshLayout swipeData;

    @NonNull
    public final TextView tvTitle;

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
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflated unattached so the layout's own root is returned; attaching happens below only
        // when requested.
        View root = inflater.inflate(2131558488, parent, false);
        // attachToParent true with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding4 bind(@NonNull View rootView) {
        int id;
        // Lookups are ordered; id holds the ID of the view being searched so a failure reports
        // exactly that view.
        missingId: {
            id = 2131362764;
            ImageView imgLeft = ViewBindings.findChildViewById(rootView, 2131362764);
            if (imgLeft != null) {
                id = 2131362770;
                ImageView imgRight = ViewBindings.findChildViewById(rootView, 2131362770);
                if (imgRight != null) {
                    id = 2131362917;
                    LinearLayout llTabTitle = ViewBindings.findChildViewById(rootView, 2131362917);
                    if (llTabTitle != null) {
                        id = 2131363137;
                        MyClickLoadMoreRecyclerView rlData = ViewBindings.findChildViewById(rootView, 2131363137);
                        if (rlData != null) {
                            id = 2131363420;
                            SwipeRefreshLayout swipeData = ViewBindings.findChildViewById(rootView, 2131363420);
                            if (swipeData != null) {
                                id = 2131363930;
                                TextView tvTitle = ViewBindings.findChildViewById(rootView, 2131363930);
                                if (tvTitle != null) {
                                    // The cast requires the layout root to be a RelativeLayout.
                                    return new RefreshListBinding4((RelativeLayout) rootView, imgLeft, imgRight,
                                            llTabTitle, rlData, swipeData, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing view is reported, because binding stops at the first null lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
