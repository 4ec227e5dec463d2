package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.UpDownMoveLayout;

/**
 * Binding for a self-contained layout whose root must be a RelativeLayout holding all six views.
 */
public final class UpDownMoveListBinding implements ViewBinding {
    public final RelativeLayout root;

    public final UpDownMoveLayout moveLayout;

    public final Button firstButton;

    public final Button secondButton;

    public final RelativeLayout headerPanel;

    public final RecyclerView recyclerView;

    public final RelativeLayout footerPanel;

    public UpDownMoveListBinding(RelativeLayout root, UpDownMoveLayout moveLayout,
            Button firstButton, Button secondButton, RelativeLayout headerPanel,
            RecyclerView recyclerView, RelativeLayout footerPanel) {
        this.root = root;
        this.moveLayout = moveLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.headerPanel = headerPanel;
        this.recyclerView = recyclerView;
        this.footerPanel = footerPanel;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates the views of this layout into
     * a new {@link View} which is the root of the inflated
     * hierarchy, not attached to a parent.
     *
     *
     * @param layoutInflater {@link LayoutInflater} to use to inflate views.
     *
     * @return The newly created binding instance.
     */
    @NonNull
    public static UpDownMoveListBinding inflate(@NonNull LayoutInflater layoutInflater) {
      // Inflating without a parent gives the root no layout params from any container until it is
      // added somewhere.
      return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the views of this layout into
     * a new {@link View} which is the root of the inflated
     * hierarchy.
     *
     *
     * @param layoutInflater {@link LayoutInflater} to use to inflate views.
     *
     * @param parent Optional {@link ViewGroup} to be the parent.
     *
     * @param attachToParent Whether to attach the inflated hierarchy to the parent.
     *
     * @return The newly created binding instance.
     */
    @NonNull
    public static UpDownMoveListBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed so the root gets layout params from it, but it is attached only in
      // the next step. Passing attachToParent true with a null parent fails at addView.
      View root = layoutInflater.inflate(R.layout.up_down_move_list, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      // Binding the inflated root, not parent, keeps the search inside this layout even when the
      // root is attached.
      return bind(root);
    }

    /**
     * Binds existing views within {@code rootView} to a new instance of
     * {@link UpDownMoveListBinding}.
     *
     * @return The newly created binding instance.
     *
     *
     * @throws NullPointerException if any views annotated in
     *     {@link UpDownMoveListBinding} are not present in {@code rootView}.
     */
    @NonNull
    public static UpDownMoveListBinding bind(@NonNull View rootView) {
      // A missing view leaves the block with its id still in {@code id} for the error message.
      int id;
      // Every view is required, and the first missing one in this order is the one reported.
      missingId: {
        id = R.id.fl_up_down_move;
        UpDownMoveLayout moveLayout = ViewBindings.findChildViewById(rootView, id);
        if (moveLayout == null) {
          break missingId;
        }

        id = R.id.photo_bt_del;
        Button firstButton = ViewBindings.findChildViewById(rootView, id);
        if (firstButton == null) {
          break missingId;
        }

        id = R.id.photo_bt_exit;
        Button secondButton = ViewBindings.findChildViewById(rootView, id);
        if (secondButton == null) {
          break missingId;
        }

        id = R.id.photo_relativeLayout;
        RelativeLayout headerPanel = ViewBindings.findChildViewById(rootView, id);
        if (headerPanel == null) {
          break missingId;
        }

        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
          break missingId;
        }

        id = R.id.rl_bottom_content;
        RelativeLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
        if (footerPanel == null) {
          break missingId;
        }

        // The cast assumes the root is a RelativeLayout. A view of another type passed to bind
        // throws ClassCastException here even though every child was found.
        return new UpDownMoveListBinding((RelativeLayout) rootView, moveLayout, firstButton,
            secondButton, headerPanel, recyclerView, footerPanel);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
