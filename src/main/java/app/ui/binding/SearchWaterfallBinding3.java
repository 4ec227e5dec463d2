/*
 * Binds a search page layout whose RelativeLayout root holds a SearchToolBar and a
 * ProductWaterfallView. The one-argument inflate calls the three-argument one with a null parent
 * and no attaching. That overload inflates the layout, may add it to parent, and passes the root
 * to bind. bind checks toolBar and then waterfall, and throws naming the first missing id.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SearchWaterfallBinding3 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SearchToolBar toolBar;

  @NonNull
  public final ProductWaterfallView waterfall;

  public SearchWaterfallBinding3(@NonNull RelativeLayout rootView, @NonNull SearchToolBar toolBar,
      @NonNull ProductWaterfallView waterfall) {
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
  public static SearchWaterfallBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchWaterfallBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so root is the layout's own root. parent must
    // be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.search_waterfall3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchWaterfallBinding3 bind(@NonNull View rootView) {
    // id is set before each lookup so the exception names the missing view.
    int id;
    missingId: {
      id = R.id.toolBar;
      SearchToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.waterfall;
      ProductWaterfallView waterfall = ViewBindings.findChildViewById(rootView, id);
      if (waterfall == null) {
        break missingId;
      }

      // Both children are found before the root is cast to RelativeLayout.
      return new SearchWaterfallBinding3((RelativeLayout) rootView, toolBar, waterfall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
