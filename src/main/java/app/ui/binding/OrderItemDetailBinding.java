package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of one inflated layout; every field except the three AppCompat/text views noted
 * in bind is non-null once bind returns.
 */
public final class OrderItemDetailBinding implements ViewBinding {
  public final View rootView;

  public final Barrier barrier;

  public final Button button;

  public final Group group;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final AppCompatTextView appCompatTextView1;

  public final AppCompatTextView appCompatTextView2;

  public final TextView textView8;

  public final View dividerView1;

  public final View dividerView2;

  public final View dividerView3;

  /**
   * Stores the views as given and checks nothing, so callers other than bind must supply non-null
   * required views themselves.
   */
  public OrderItemDetailBinding(View rootView, Barrier barrier,
      Button button, Group group, ImageView imageView1,
      ImageView imageView2, TextView textView1, TextView textView2,
      TextView textView3, TextView textView4, TextView textView5,
      TextView textView6, TextView textView7,
      AppCompatTextView appCompatTextView1,
      AppCompatTextView appCompatTextView2, TextView textView8,
      View dividerView1, View dividerView2, View dividerView3) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.button = button;
    this.group = group;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.appCompatTextView1 = appCompatTextView1;
    this.appCompatTextView2 = appCompatTextView2;
    this.textView8 = textView8;
    this.dividerView1 = dividerView1;
    this.dividerView2 = dividerView2;
    this.dividerView3 = dividerView3;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static OrderItemDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The layout is merged straight into parent, so there is no standalone root and a null parent
    // cannot be accepted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which becomes the root that
    // bind searches.
    inflater.inflate(2131558982, parent);
    // Binding parent rather than the inflated view is required because the inflated content now
    // lives among parent's children.
    return bind(parent);
  }

  public static OrderItemDetailBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break always reports the view that was actually
    // missing.
    missingId: {
      id = 2131361933;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, 2131361933);
      if (barrier == null) {
        break missingId;
      }

      id = 2131361981;
      Button button = (Button) ViewBindings.findChildViewById(rootView, 2131361981);
      if (button == null) {
        break missingId;
      }

      id = 2131362540;
      Group group = (Group) ViewBindings.findChildViewById(rootView, 2131362540);
      if (group == null) {
        break missingId;
      }

      id = 2131362747;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362747);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131362773;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362773);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131363761;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, 2131363761);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131363762;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, 2131363762);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131363763;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, 2131363763);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131363764;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, 2131363764);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131363826;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, 2131363826);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131363827;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, 2131363827);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131363893;
      TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, 2131363893);
      if (textView7 == null) {
        break missingId;
      }

      // These three views are optional and may be null.
      AppCompatTextView appCompatTextView1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131363921);

      // Its id is not assigned to id, so a later missing view is never misreported as this one.
      AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131363924);

      TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, 2131363925);

      // Required lookups resume here; id is reassigned before each so the error names the right
      // view.
      id = 2131363971;
      View dividerView1 = ViewBindings.findChildViewById(rootView, 2131363971);
      if (dividerView1 == null) {
        break missingId;
      }

      id = 2131363972;
      View dividerView2 = ViewBindings.findChildViewById(rootView, 2131363972);
      if (dividerView2 == null) {
        break missingId;
      }

      id = 2131363973;
      View dividerView3 = ViewBindings.findChildViewById(rootView, 2131363973);
      if (dividerView3 == null) {
        break missingId;
      }

      // Reached only when every required view was found.
      return new OrderItemDetailBinding(rootView, barrier, button, group, imageView1, imageView2,
          textView1, textView2, textView3, textView4, textView5, textView6, textView7,
          appCompatTextView1, appCompatTextView2, textView8, dividerView1, dividerView2,
          dividerView3);
    }
    // Turns the numeric id into its resource name so the exception names the missing view; this
    // lookup throws if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
