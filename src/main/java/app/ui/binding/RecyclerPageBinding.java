package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;

/**
 * Page layout with a {@link RecyclerView} together with an image and a failure view.
 */
public final class RecyclerPageBinding implements ViewBinding {
    /**
     * Root {@link RelativeLayout} of the layout.
     */

    public final RelativeLayout root;

    /**
     * All three views are required, and bind never leaves one null.
     */
    public final ImageView imageView;

    public final PageLoadFailLayout failLayout;

    public final RecyclerView recyclerView;

    public RecyclerPageBinding(RelativeLayout root, ImageView imageView,
            PageLoadFailLayout failLayout, RecyclerView recyclerView) {
        this.root = root;
        this.imageView = imageView;
        this.failLayout = failLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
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
    public static RecyclerPageBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToParent is honoured manually after a detached inflate. It needs a non-null parent
      // when true.
      View root = layoutInflater.inflate(R.layout.recycler_page, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Binds existing views within {@code rootView} to a new instance of
     * {@link RecyclerPageBinding}.
     *
     * @return The newly created binding instance.
     *
     *
     * @throws NullPointerException if any views annotated in
     *     {@link RecyclerPageBinding} are not present in {@code rootView}.
     */
    @NonNull
    public static RecyclerPageBinding bind(@NonNull View rootView) {
      // A missing view leaves the block with its id still in {@code id} for the error message.
      int id;
      // Lookups run image, failure view, then list. The first one missing is the one named in the
      // exception.
      missingId: {
        id = R.id.iv_banner_round_background;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
          break missingId;
        }

        id = R.id.page_load_fail_layout;
        PageLoadFailLayout failLayout = ViewBindings.findChildViewById(rootView, id);
        if (failLayout == null) {
          break missingId;
        }

        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
          break missingId;
        }

        // A root that is not a RelativeLayout throws ClassCastException here after every child was
        // found.
        return new RecyclerPageBinding((RelativeLayout) rootView, imageView, failLayout,
            recyclerView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
