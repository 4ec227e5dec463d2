/*
 * Binds a search_result layout: a RelativeLayout root holding a SearchToolBar and a
 * ProductWaterfallView. inflate creates the tree detached, optionally adds it to a parent, and
 * passes the root to bind. bind finds the two children by id and throws a NullPointerException
 * naming the first one missing.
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

public final class SearchResultBinding implements ViewBinding {
    public final @NonNull ProductWaterfallView productGridView;
  
    public final @NonNull RelativeLayout rootView;
  
    public final @NonNull SearchToolBar searchTopBar;
  
    public SearchResultBinding(@NonNull RelativeLayout rootView,
                                @NonNull SearchToolBar searchTopBar,
                                @NonNull ProductWaterfallView productGridView) {
      this.rootView = rootView;
      this.searchTopBar = searchTopBar;
      this.productGridView = productGridView;
    }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's root, not the parent, so bind below always
    // receives the search_result root.
    View root = inflater.inflate(R.layout.search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The toolbar is looked up under the id toolbar and assigned as SearchToolBar. A view of
      // another class under that id fails the implicit cast with ClassCastException.
      id = R.id.toolbar;
      SearchToolBar searchTopBar = ViewBindings.findChildViewById(rootView, id);
      if (searchTopBar == null) {
        break missingId;
      }

      id = R.id.v_product_water_fall;
      ProductWaterfallView productGridView = ViewBindings.findChildViewById(rootView, id);
      if (productGridView == null) {
        break missingId;
      }

      // Both children have been found. The RelativeLayout cast of the root is the last check and
      // throws ClassCastException for any other root type.
      return new SearchResultBinding((RelativeLayout) rootView, searchTopBar, productGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
