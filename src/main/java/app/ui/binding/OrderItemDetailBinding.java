/*
 * Binds the order_item_detail layout to typed view fields. inflate puts the layout's views into a
 * required parent and binds that parent. bind then looks up each child by id in a fixed order,
 * stopping at the first required one that is absent and throwing with its resource name. Three
 * text views are looked up without a check, so those fields can be null.
 */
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
import com.pelnelia.android_v2.R;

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

  /**
   * Null when the layout has no tv_title child, since bind stores the lookup result unchecked;
   * callers must test it before use.
   */
  public final AppCompatTextView appCompatTextView1;

  /**
   * Like appCompatTextView1, this may be null, because it comes from tv_title_1 with no presence
   * check.
   */
  public final AppCompatTextView appCompatTextView2;

  /**
   * May be null, because it is taken from tv_title_2 without a check; it is typed as a plain
   * TextView, unlike the two fields above.
   */
  public final TextView textView8;

  public final View dividerView1;

  public final View dividerView2;

  public final View dividerView3;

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
    // Checked up front because the layout is inflated straight into parent and parent becomes the
    // binding's root, so there is nothing to bind without it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_item_detail, parent);
    return bind(parent);
  }

  /**
   * Each required lookup sets id before searching, so when a lookup returns null the break carries
   * out exactly that id. The order of lookups decides which view is reported when several are
   * absent. A found view of the wrong class fails at its cast with ClassCastException instead.
   */
  public static OrderItemDetailBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.barrier_title;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier_title);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_finder_search;
      Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_finder_search);
      if (button == null) {
        break missingId;
      }

      id = R.id.group_search_item;
      Group group = (Group) ViewBindings.findChildViewById(rootView, R.id.group_search_item);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_search_item_img;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_search_item_img);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv_topic_img;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_topic_img);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tv_printer_brand_title;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_printer_brand_title);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_printer_brand_value;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_printer_brand_value);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_printer_model_title;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_printer_model_title);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_printer_model_value;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_printer_model_value);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_search_item_name;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_search_item_name);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_search_item_title;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_search_item_title);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_subtitle);
      if (textView7 == null) {
        break missingId;
      }

      // These three views are optional and may be null.
      AppCompatTextView appCompatTextView1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);

      // Optional lookups leave id untouched, and a null result here is simply passed on to the
      // constructor.
      AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title_1);

      TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title_2);

      // Required checks resume, so id is set again. If tv_title and v_bg_content are both absent,
      // only v_bg_content is reported, because tv_title is never checked.
      id = R.id.v_bg_content;
      View dividerView1 = ViewBindings.findChildViewById(rootView, R.id.v_bg_content);
      if (dividerView1 == null) {
        break missingId;
      }

      id = R.id.v_bg_printer_brand;
      View dividerView2 = ViewBindings.findChildViewById(rootView, R.id.v_bg_printer_brand);
      if (dividerView2 == null) {
        break missingId;
      }

      id = R.id.v_bg_printer_model;
      View dividerView3 = ViewBindings.findChildViewById(rootView, R.id.v_bg_printer_model);
      if (dividerView3 == null) {
        break missingId;
      }

      // Reached only when all fifteen required lookups succeeded. rootView is passed as given, so
      // it is the parent when bind is called through inflate.
      return new OrderItemDetailBinding(rootView, barrier, button, group, imageView1, imageView2,
          textView1, textView2, textView3, textView4, textView5, textView6, textView7,
          appCompatTextView1, appCompatTextView2, textView8, dividerView1, dividerView2,
          dividerView3);
    }
    // Only the break paths reach this. getResourceName turns the numeric id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
