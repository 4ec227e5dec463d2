/*
 * Inflates and binds the product_list_page layout, a RelativeLayout root with thirteen required
 * children: five ImageViews, a PageLoadFailLayout, a MyRLRecyclerView, three RelativeLayouts, a
 * SwipeRefreshLayout and two TextViews. inflate creates the tree detached, adds it to parent on
 * request and hands it to bind. bind looks the children up one by one in a fixed order and builds
 * the binding only when all are found; otherwise it throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.MyRLRecyclerView;

public final class ProductListPageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final PageLoadFailLayout failLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final MyRLRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters run in the same order as the lookups in bind, not the order the fields are declared
   * in; swapping two of the same type would still compile but put views in the wrong fields.
   */
  public ProductListPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull ImageView fifthImage,
      @NonNull PageLoadFailLayout failLayout, @NonNull MyRLRecyclerView recyclerView,
      @NonNull RelativeLayout headerLayout, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout footerLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.failLayout = failLayout;
    this.recyclerView = recyclerView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only supplies layout params; when attachToParent
    // is true parent must be non-null for addView.
    View root = inflater.inflate(R.layout.product_list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListPageBinding bind(@NonNull View rootView) {
    int id;
    // The field names follow position, not the ids: firstImage through fifthImage hold
    // iv_btn_menu, iv_cart_img, iv_store_logo, iv_store_toolbar_back and iv_top.
    missingId: {
      id = R.id.iv_btn_menu;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.iv_cart_img;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.iv_store_logo;
      ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.iv_store_toolbar_back;
      ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView fifthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      // The fail layout and the list are found by id like the rest; bind only stores them and sets
      // nothing on them.
      id = R.id.page_load_fail_layout;
      PageLoadFailLayout failLayout =
          (PageLoadFailLayout) ViewBindings.findChildViewById(rootView, id);
      if (failLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MyRLRecyclerView recyclerView =
          (MyRLRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // headerLayout, contentLayout and footerLayout hold rl_cart_btn, rl_toolbar_2 and
      // rl_toolbar_group respectively.
      id = R.id.rl_cart_btn;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.rl_toolbar_2;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rl_toolbar_group;
      RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout refreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // titleText is the view with id tv_cart_num and subtitleText the one with tv_store_title.
      id = R.id.tv_cart_num;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_store_title;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reaching this return means all thirteen lookups were non-null; the root cast needs a
      // RelativeLayout.
      return new ProductListPageBinding((RelativeLayout) rootView, firstImage, secondImage,
          thirdImage, fourthImage, fifthImage, failLayout, recyclerView, headerLayout,
          contentLayout, footerLayout, refreshLayout, titleText, subtitleText);
    }
    // id still holds the lookup that failed, for example R.id.swipeRefreshLayout when every
    // earlier view exists but that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
