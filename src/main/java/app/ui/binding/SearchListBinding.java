/*
 * Binds a RelativeLayout-rooted search screen with a SearchToolBar and a ProductWaterfallView.
 * Both inflate overloads create R.layout.search_list and pass the root to bind; the root doubles
 * as contentLayout, so only two ids are looked up, and the first one missing is named in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.toolbar.SearchToolBar;
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallView;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final SearchToolBar toolBar;

  @NonNull
  public final ProductWaterfallView waterfallView;

  public SearchListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull SearchToolBar toolBar,
      @NonNull ProductWaterfallView waterfallView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.toolBar = toolBar;
    this.waterfallView = waterfallView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as the content layout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // The root cast above has already run, so a root of another type fails with
      // ClassCastException before this lookup.
      id = R.id.toolbar;
      SearchToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.v_product_water_fall;
      ProductWaterfallView waterfallView = ViewBindings.findChildViewById(rootView, id);
      if (waterfallView == null) {
        break missingId;
      }

      // rootView and contentLayout end up as the same object, so changes through either field
      // affect the same view.
      return new SearchListBinding((RelativeLayout) rootView, contentLayout, toolBar,
          waterfallView);
    }
    // id is only ever toolbar or v_product_water_fall at this point, since those are the two
    // lookups in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
