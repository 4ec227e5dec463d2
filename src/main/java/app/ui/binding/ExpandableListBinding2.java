/*
 * Wraps an already-built view tree whose root is a RelativeLayout, resolving four children by id
 * (elv_filter, iv_close, rl_title_group, tv_title) into typed fields. There is no inflate method,
 * so the caller must supply the view and only bind creates instances. Any missing child aborts
 * with a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class ExpandableListBinding2 implements ViewBinding {
    /**
     * 视图的根节点
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ExpandableListView expandableList;

    /**
     * Read from iv_close.
     */
    @NonNull
    public final ImageView deliveryIcon;

    /**
     * Read from rl_title_group; the view there must be a LinearLayout, otherwise the generic
     * lookup fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout layoutTransportInfo;

    /**
     * Read from tv_title.
     */
    @NonNull
    public final TextView textNoRatingList;

    /**
     * Accepts any views without checks; bind is the path that guarantees they come from the
     * expected ids.
     */
    public ExpandableListBinding2(@NonNull RelativeLayout rootView,
                                  @NonNull ExpandableListView expandableList,
                                  @NonNull ImageView deliveryIcon,
                                  @NonNull LinearLayout layoutTransportInfo,
                                  @NonNull TextView textNoRatingList) {
        this.rootView = rootView;
        this.expandableList = expandableList;
        this.deliveryIcon = deliveryIcon;
        this.layoutTransportInfo = layoutTransportInfo;
        this.textNoRatingList = textNoRatingList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpandableListBinding2 bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing id is reported.
        int id;
        // id is set before each lookup so that a break leaves it naming the absent view.
        missingId: {
            id = R.id.elv_filter;
            ExpandableListView expandableList = ViewBindings.findChildViewById(rootView, id);
            if (expandableList == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView deliveryIcon = ViewBindings.findChildViewById(rootView, id);
            if (deliveryIcon == null) {
                break missingId;
            }

            id = R.id.rl_title_group;
            LinearLayout layoutTransportInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTransportInfo == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView textNoRatingList = ViewBindings.findChildViewById(rootView, id);
            if (textNoRatingList == null) {
                break missingId;
            }

            // ClassCastException here if the given root is not a RelativeLayout.
            return new ExpandableListBinding2((RelativeLayout) rootView, expandableList,
                    deliveryIcon, layoutTransportInfo, textNoRatingList);
        }
        // Example: if only tv_title is absent, the first three lookups succeed and the message is
        // built from R.id.tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
