package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.MyRLRecyclerView;

/**
 * Binding whose root RelativeLayout holds an included header block plus four required views.
 */
public final class SwipeRefreshListBinding implements ViewBinding {
    public final RelativeLayout root;

    /**
     * Included block bound through {@link ImageHeaderBinding}.
     */

    public final ImageHeaderBinding headerBlock;

    public final ImageView imageView;

    public final PageLoadFailLayout failLayout;

    public final MyRLRecyclerView listView;

    /**
     * The swipe container driving pull-to-refresh interactions.
     */

    public final SwipeRefreshLayout refreshLayout;

    public SwipeRefreshListBinding(RelativeLayout root, ImageHeaderBinding headerBlock,
            ImageView imageView, PageLoadFailLayout failLayout, MyRLRecyclerView listView,
            SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.headerBlock = headerBlock;
        this.imageView = imageView;
        this.failLayout = failLayout;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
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
    public static SwipeRefreshListBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates against parent for layout params without attaching. Attaching is left to the
      // flag, and a null parent with the flag set fails at addView.
      View root = layoutInflater.inflate(R.layout.swipe_refresh_list, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Binds existing views within {@code rootView} to a new instance of
     * {@link SwipeRefreshListBinding}.
     *
     * @return The newly created binding instance.
     *
     *
     * @throws NullPointerException if any views annotated in
     *     {@link SwipeRefreshListBinding} are not present in {@code rootView}.
     */
    @NonNull
    public static SwipeRefreshListBinding bind(@NonNull View rootView) {
      // A missing view leaves the block with its id still in {@code id} for the error message.
      int id;
      // The header block is looked up and bound first. A failure inside it surfaces before the
      // remaining ids are tried.
      missingId: {
        id = R.id.include_toolbar_group;
        View headerBlock = ViewBindings.findChildViewById(rootView, id);
        if (headerBlock == null) {
          break missingId;
        }
        // ImageHeaderBinding.bind casts the included view to RelativeLayout, so the included root
        // must have that type.
        ImageHeaderBinding headerBlockBinding = ImageHeaderBinding.bind(headerBlock);

        id = R.id.iv_top;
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
        MyRLRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
        if (listView == null) {
          break missingId;
        }

        id = R.id.swipeRefreshLayout;
        SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
          break missingId;
        }

        // This requires rootView to be a RelativeLayout, and a view of another type throws
        // ClassCastException.
        return new SwipeRefreshListBinding((RelativeLayout) rootView, headerBlockBinding,
            imageView, failLayout, listView, refreshLayout);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
