/*
 * Holds a list view and two title texts from the recycler_row layout. inflate writes the layout
 * into the caller's parent and binds that parent, so the binding's root is that parent. bind finds
 * the three ids in order and throws with the first missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class RecyclerRowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * text1 and text2 share a type, so the order of arguments must match bind: text1 is
   * tv_brands_groups_title and text2 is tv_feature_brands_title.
   */
  public RecyclerRowBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because the layout is attached into parent and bind then searches parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.recycler_row, parent);
    return bind(parent);
  }

  @NonNull
  public static RecyclerRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a null result leaves id pointing at the missing view
    // when the block is left.
    int id;
    missingId: {
      id = R.id.rv_feature_brands;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_brands_groups_title;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_feature_brands_title;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new RecyclerRowBinding(rootView, recyclerView, text1, text2);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
