/*
 * Inflates the indicator_list layout into a required parent and binds five children found under
 * it: a LinearLayout, a RecyclerView, two TextViews and an IndicatorView. inflate attaches the
 * inflated views to parent and then binds parent, so getRoot returns that parent. bind checks
 * ll_title, recyclerView, tv_title, tv_view_all and v_indicator in that order and throws with the
 * resource name of the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.IndicatorView;

public final class IndicatorListBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final IndicatorView indicator;

  public IndicatorListBinding(@NonNull View rootView, @NonNull LinearLayout listLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull IndicatorView indicator) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the views are added into it and it becomes the
    // bound root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.indicator_list, parent);
    return bind(parent);
  }

  @NonNull
  public static IndicatorListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks to the shared throw on null, so with ll_title and
    // recyclerView present but tv_title absent the message names tv_title and the later ids are
    // never looked up.
    missingId: {
      id = R.id.ll_title;
      LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.v_indicator;
      IndicatorView indicator = (IndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so no cast is applied to the root here.
      return new IndicatorListBinding(rootView, listLayout, recyclerView, firstText, secondText,
          indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
