/*
 * Binds the product_info2 layout by inflating its views into a required parent and binding that
 * parent as the root. bind then looks up five required children by id in order. The first absent
 * child stops the lookup, and its resource name goes into the thrown exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class ProductInfoBinding2 implements ViewBinding {
  public final View rootView;

  public final LinearLayout linearLayout;

  public final RelativeLayout relativeLayout1;

  public final RelativeLayout relativeLayout2;

  public final TextView textView1;

  public final TextView textView2;

  public ProductInfoBinding2(View rootView, LinearLayout linearLayout,
      RelativeLayout relativeLayout1, RelativeLayout relativeLayout2,
      TextView textView1, TextView textView2) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ProductInfoBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The parent passed in becomes rootView, so getRoot returns the caller's container rather than
    // a view created here.
    inflater.inflate(R.layout.product_info2, parent);
    return bind(parent);
  }

  /**
   * Lookups run in a fixed order, so when several children are absent only the earliest in that
   * order is reported. A found view of another class fails its cast instead.
   */
  public static ProductInfoBinding2 bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rl_more_content;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rl_more_content);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rl_read_more;
      RelativeLayout relativeLayout1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_read_more);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_title);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_read_more;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_read_more);
      if (textView1 == null) {
        break missingId;
      }

      // tv_title is required here and typed as TextView, so a binding returned by bind always
      // holds it.
      id = R.id.tv_title;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (textView2 == null) {
        break missingId;
      }

      return new ProductInfoBinding2(rootView, linearLayout, relativeLayout1, relativeLayout2,
          textView1, textView2);
    }
    // With rl_read_more and tv_title both absent, id is rl_read_more when the block exits, since
    // that check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
