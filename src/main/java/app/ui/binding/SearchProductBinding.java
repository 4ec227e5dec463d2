/*
 * Inflates and binds the search_product layout: a RelativeLayout root that holds a SearchToolBar
 * (toolbar) and a ProductWaterfallView (v_product_water_fall). The root itself is also exposed as
 * contentLayout, so that field and rootView refer to the same object. Both inflate overloads end
 * in bind, which throws naming the first of the two ids that is missing.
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

public final class SearchProductBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SearchToolBar searchBar;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ProductWaterfallView waterfallView;

  /**
   * contentLayout comes before searchBar in the parameters, though the fields declare searchBar
   * first.
   */
  public SearchProductBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull SearchToolBar searchBar,
      @NonNull ProductWaterfallView waterfallView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.searchBar = searchBar;
    this.waterfallView = waterfallView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so attaching is left to addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.search_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made for contentLayout; the root is cast directly, which throws
      // ClassCastException for a non-RelativeLayout root before any id is checked.
      RelativeLayout contentLayout = (RelativeLayout) rootView;
      id = R.id.toolbar;
      SearchToolBar searchBar = (SearchToolBar) ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.v_product_water_fall;
      ProductWaterfallView waterfallView =
          (ProductWaterfallView) ViewBindings.findChildViewById(rootView, id);
      if (waterfallView == null) {
        break missingId;
      }

      return new SearchProductBinding((RelativeLayout) rootView, contentLayout, searchBar,
          waterfallView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
