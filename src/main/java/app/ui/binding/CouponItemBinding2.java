/*
 * Binds the coupon_item2 layout. inflate adds the layout's views into a required parent and binds
 * that parent. bind finds the two required children by id and stores them with the root in final
 * fields, and a missing child makes it throw with that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class CouponItemBinding2 implements ViewBinding {
  public final View rootView;

  public final LinearLayout linearLayout;

  public final TextView textView;

  public CouponItemBinding2(View rootView, LinearLayout linearLayout,
      TextView textView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CouponItemBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views to it, so the parent, not a
    // new view, is what bind receives and what getRoot later returns.
    inflater.inflate(R.layout.coupon_item2, parent);
    return bind(parent);
  }

  public static CouponItemBinding2 bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rl_more_content;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rl_more_content);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_special_offer_title;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_special_offer_title);
      if (textView == null) {
        break missingId;
      }

      return new CouponItemBinding2(rootView, linearLayout, textView);
    }
    // For example, if rl_more_content is found but tv_special_offer_title is not, id still holds
    // tv_special_offer_title here and its full resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
