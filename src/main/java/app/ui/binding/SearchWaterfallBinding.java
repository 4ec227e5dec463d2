/*
 * Holds a search toolbar and a product waterfall list from the search_waterfall layout, whose root
 * is a RelativeLayout. The inflate overloads create the layout, optionally attach it to a parent
 * and pass it to bind. bind finds the toolbar and then the list, and casts the root only after
 * both are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.toolbar.SearchToolBar;
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchWaterfallBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SearchToolBar toolBar;

  @NonNull
  public final ProductWaterfallView waterfall;

  public SearchWaterfallBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchToolBar toolBar, @NonNull ProductWaterfallView waterfall) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.waterfall = waterfall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchWaterfallBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload inflates without a parent, so the root gets no parent layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchWaterfallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout parameters, but adding the view waits for the attachToParent check
    // below.
    View root = inflater.inflate(R.layout.search_waterfall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchWaterfallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // toolBar is the view with id toolbar and waterfall is v_product_water_fall.
      id = R.id.toolbar;
      SearchToolBar toolBar = (SearchToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.v_product_water_fall;
      ProductWaterfallView waterfall = (ProductWaterfallView) ViewBindings.findChildViewById(rootView, id);
      if (waterfall == null) {
        break missingId;
      }

      return new SearchWaterfallBinding((RelativeLayout) rootView, toolBar, waterfall);
    }
    // id still names whichever of the two lookups returned null, and its resource name completes
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
