/*
 * Binds a product grid made of a constraint Group, an image, left and right ShadowFilletLayout
 * containers and four SmallProductListItemView cells. bind checks eight ids in a fixed order, from
 * g_left through item_four, and builds the binding only when every one is found. The first id that
 * is absent stops the search, and its resource name goes into a NullPointerException. The root is
 * stored without a cast, so its type is not checked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.product.list.item.SmallProductListItemView;
import com.pelnelia.android_v2.modules.share.ui.customview.ShadowFilletLayout;

public final class ProductGridBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Found under g_left; a constraint Group controls the visibility and elevation of the views it
   * references together, rather than containing them.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ShadowFilletLayout leftLayout;

  @NonNull
  public final ShadowFilletLayout rightLayout;

  /**
   * The four item fields are declared out of order, but the constructor and bind pair them by
   * name, with ltem_one, item_two, item_three and item_four mapping to itemOne through itemFour.
   */
  @NonNull
  public final SmallProductListItemView itemFour;

  @NonNull
  public final SmallProductListItemView itemOne;

  @NonNull
  public final SmallProductListItemView itemThree;

  @NonNull
  public final SmallProductListItemView itemTwo;

  /**
   * Parameters run from itemOne to itemFour, which differs from the order the fields are declared
   * in; callers passing arguments by position must follow this list.
   */
  public ProductGridBinding(@NonNull View rootView, @NonNull Group group,
      @NonNull ImageView imageView, @NonNull ShadowFilletLayout leftLayout,
      @NonNull ShadowFilletLayout rightLayout, @NonNull SmallProductListItemView itemOne,
      @NonNull SmallProductListItemView itemTwo, @NonNull SmallProductListItemView itemThree,
      @NonNull SmallProductListItemView itemFour) {
    this.rootView = rootView;
    this.group = group;
    this.imageView = imageView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductGridBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.g_left;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.left_layout;
      ShadowFilletLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.right_layout;
      ShadowFilletLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.ltem_one;
      SmallProductListItemView itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.item_two;
      SmallProductListItemView itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      id = R.id.item_three;
      SmallProductListItemView itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }

      id = R.id.item_four;
      SmallProductListItemView itemFour = ViewBindings.findChildViewById(rootView, id);
      if (itemFour == null) {
        break missingId;
      }

      // Arguments follow the constructor order, with the four cells passed as one, two, three,
      // four.
      return new ProductGridBinding(rootView, group, imageView, leftLayout, rightLayout, itemOne, itemTwo, itemThree, itemFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
