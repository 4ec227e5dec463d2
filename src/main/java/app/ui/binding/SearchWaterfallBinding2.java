/*
 * Binds a SearchToolBar and a ProductWaterfallView under the RelativeLayout root of
 * search_waterfall2. inflate builds that hierarchy and passes its root to bind. bind finds both
 * children, casts the root and constructs the binding, and throws if either ID is absent.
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

public final class SearchWaterfallBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SearchToolBar toolBar;

  @NonNull
  public final ProductWaterfallView waterfall;

  public SearchWaterfallBinding2(@NonNull RelativeLayout rootView,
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

  /**
   * Only the three-argument form exists, and attachToParent true requires a non-null parent for
   * the addView call.
   */
  @NonNull
  public static SearchWaterfallBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which bind then casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.search_waterfall2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchWaterfallBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar is checked first, so when both views are absent only the toolbar ID is named.
      id = R.id.toolbar;
      SearchToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.v_product_water_fall;
      ProductWaterfallView waterfall = ViewBindings.findChildViewById(rootView, id);
      if (waterfall == null) {
        break missingId;
      }

      return new SearchWaterfallBinding2((RelativeLayout) rootView, toolBar, waterfall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
