package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;

public final class ItemHeaderBinding2 implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TabBarBinding header;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailText;

  public ItemHeaderBinding2(@NonNull View rootView, @NonNull TabBarBinding header,
      @NonNull TextView titleText, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.header = header;
    this.titleText = titleText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, and parent is then searched and
    // stored as rootView.
    inflater.inflate(R.layout.item_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemHeaderBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tabBarHeader;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // TabBarBinding.bind runs before the text lookups, so an error it raises surfaces ahead of
      // any report of a missing text.
      TabBarBinding binding_header = TabBarBinding.bind(header);

      // The headerTitleText id fills the titleText field.
      id = R.id.headerTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      return new ItemHeaderBinding2(rootView, binding_header, titleText, detailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
