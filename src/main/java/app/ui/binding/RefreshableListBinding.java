/*
 * Inflates the refreshable_list layout directly into a given parent and exposes two buttons, their
 * container, a swipe-refresh wrapper, a MyRLRecyclerView and a divider line. The parent becomes
 * the root, so bind searches the parent and everything already in it. The six IDs are checked in a
 * fixed order, and the first one absent ends binding with a NullPointerException naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.MyRLRecyclerView;

import java.util.Objects;

public final class RefreshableListBinding implements ViewBinding {
    /**
     * Holds the parent from inflate, or whatever view was passed to bind.
     */
    @NonNull
    public final View rootView;

    /**
     * firstButton comes from R.id.btn_edit_card and secondButton from R.id.btn_use_card.
     */
    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final MyRLRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Bound from R.id.v_bottom_group_line.
     */
    @NonNull
    public final View footerView;

    public RefreshableListBinding(@NonNull View rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull LinearLayout linearLayout,
      @NonNull MyRLRecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull View footerView) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshableListBinding inflate(@NonNull LayoutInflater inflater,
       @NonNull ViewGroup parent) {
        // Checked before inflating, because parent receives the layout's views and is then bound
        // as the root.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.refreshable_list, parent);
        // The search covers parent's existing children too; if one of them already has a matching
        // ID, the lookup returns whichever match it reaches first.
        return bind(parent);
    }

    @NonNull
    public static RefreshableListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in alphabetical ID order, which decides which ID is reported if several
            // are missing.
            id = R.id.btn_edit_card;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.btn_use_card;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.ll_bottom_btn;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            // Typed as MyRLRecyclerView; a view of another type under this ID fails the assignment
            // with ClassCastException.
            id = R.id.recyclerView;
            MyRLRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The SwipeRefreshLayout is looked up by its own ID; its position relative to the list
            // is not checked here.
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.v_bottom_group_line;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // The two Button arguments share a type, so swapping them in this call would still
            // compile.
            return new RefreshableListBinding(rootView, firstButton, secondButton, linearLayout,
                    recyclerView, swipeRefreshLayout, footerView);
        }
        // id holds the last ID tried, and its resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
