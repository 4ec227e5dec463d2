package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.MyRLRecyclerView;

public final class PageListBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final PageLoadFailLayout loadFailLayout;

  @NonNull
  public final MyRLRecyclerView recyclerView;

  @NonNull
  public final View footer;

  public PageListBinding(@NonNull View rootView, @NonNull Button retryButton,
      @NonNull LinearLayout contentLayout, @NonNull PageLoadFailLayout loadFailLayout,
      @NonNull MyRLRecyclerView recyclerView, @NonNull View footer) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.contentLayout = contentLayout;
    this.loadFailLayout = loadFailLayout;
    this.recyclerView = recyclerView;
    this.footer = footer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PageListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // bind(parent) below works on the parent itself, so a null parent is rejected before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.page_list, parent);
    return bind(parent);
  }

  @NonNull
  public static PageListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.loadFailLayout;
      PageLoadFailLayout loadFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadFailLayout == null) {
        break missingId;
      }

      // This id uses an underscore, recycler_view, unlike the camel-case field name.
      id = R.id.recycler_view;
      MyRLRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // rootView is not cast; it is kept as whatever View the parent is.
      return new PageListBinding(rootView, retryButton, contentLayout, loadFailLayout, recyclerView,
          footer);
    }
    // For example, if only the footer is missing, the four earlier lookups pass and the message
    // ends in id/footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
