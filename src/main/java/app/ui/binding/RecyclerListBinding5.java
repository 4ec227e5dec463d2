/*
 * Gives typed access to a container layout, a recycler view, a title, a divider and an indicator
 * under a root of any view type. bind checks the five ids in order and throws naming the first one
 * missing. inflate attaches R.layout.recycler_list5's views to parent and binds parent, so the
 * binding's root is the caller's container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.IndicatorView;
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.MyRLRecyclerView;

/** ViewBinding for the resolved generated layout 2131559015. */
public final class RecyclerListBinding5 implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final RelativeLayout recyclerContainer;

    @NonNull
    public final MyRLRecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    /**
     * Kept as a plain View, so any view type at v_divider is accepted.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final IndicatorView indicatorView;

    public RecyclerListBinding5(
            @NonNull View rootView,
            @NonNull RelativeLayout recyclerContainer,
            @NonNull MyRLRecyclerView recyclerView,
            @NonNull TextView titleText,
            @NonNull View dividerView,
            @NonNull IndicatorView indicatorView) {
        this.rootView = rootView;
        this.recyclerContainer = recyclerContainer;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.indicatorView = indicatorView;
    }

    @NonNull
    public static RecyclerListBinding5 bind(@NonNull View rootView) {
        // Lookups go rl_content, rv_brand, tv_title, v_divider, v_indicator. With rv_brand absent,
        // id stays on R.id.rv_brand and the last three are skipped.
        int id = R.id.rl_content;
        RelativeLayout recyclerContainer = ViewBindings.findChildViewById(rootView, id);
        if (recyclerContainer != null) {
            id = R.id.rv_brand;
            MyRLRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.tv_title;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.v_divider;
                    View dividerView = ViewBindings.findChildViewById(rootView, id);
                    if (dividerView != null) {
                        id = R.id.v_indicator;
                        IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
                        if (indicatorView != null) {
                            // rootView is passed on uncast, so there is no type requirement on the
                            // root.
                            return new RecyclerListBinding5(
                                    rootView, recyclerContainer, recyclerView, titleText, dividerView, indicatorView);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecyclerListBinding5 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent" before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the views to parent, which is why bind runs on parent.
        inflater.inflate(R.layout.recycler_list5, parent);
        return bind(parent);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
