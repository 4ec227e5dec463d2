/*
 * Binds a list section of four required views: a LinearLayout, a RecyclerView and two TextViews.
 * Only bind is offered, so the root comes from inflation done elsewhere. The root is kept as a
 * plain View, so no cast is needed. Ids are checked in a fixed order, and the first missing one
 * ends binding with a NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class RecyclerSectionBinding implements ViewBinding {
    /**
     * Stored without a cast, so bind accepts a root of any View type.
     */
    @NonNull
    public final View rootView;

    /**
     * Field-to-id mapping: listLayout is ll_title, recyclerView is recyclerView, titleText is
     * tv_see_all and emptyText is tv_title.
     */
    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView emptyText;

    public RecyclerSectionBinding(@NonNull View rootView, @NonNull LinearLayout listLayout,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
            @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerSectionBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The order here sets which id is reported when several are absent: ll_title before
            // recyclerView before tv_see_all before tv_title.
            id = R.id.ll_title;
            LinearLayout layoutService = ViewBindings.findChildViewById(rootView, id);
            if (layoutService == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_see_all;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
            if (txtEmpty == null) {
                break missingId;
            }

            return new RecyclerSectionBinding(rootView, layoutService, recyclerView, txtTitle,
                    txtEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
