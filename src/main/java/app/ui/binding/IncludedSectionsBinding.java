/*
 * Binds a section made of three nested item slots plus price, topic and load-failure views, all
 * inflated straight into a caller's parent. inflate attaches R.layout.included_sections to parent
 * and binds parent, so parent becomes rootView. bind walks twelve ids in order; each of the three
 * include ids is wrapped in its own ItemSlotBinding as soon as it is found, and the first id not
 * found ends the walk with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.main.cart.add_item_to_free_ship.head.AddToFreeShipTopicFilterBackgroundView;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;

public final class IncludedSectionsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Nested binding over the view found under include_filter_item0, created by ItemSlotBinding.bind
   * rather than stored as a raw View; the second and third slots follow the same pattern.
   */
  @NonNull
  public final ItemSlotBinding firstSlot;

  @NonNull
  public final ItemSlotBinding secondSlot;

  @NonNull
  public final ItemSlotBinding thirdSlot;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final PageLoadFailLayout failLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AddToFreeShipTopicFilterBackgroundView filterBackground;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public IncludedSectionsBinding(@NonNull View rootView, @NonNull ItemSlotBinding firstSlot,
      @NonNull ItemSlotBinding secondSlot, @NonNull ItemSlotBinding thirdSlot,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout thirdLayout, @NonNull PageLoadFailLayout failLayout,
      @NonNull RelativeLayout contentLayout,
      @NonNull AddToFreeShipTopicFilterBackgroundView filterBackground,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstSlot = firstSlot;
    this.secondSlot = secondSlot;
    this.thirdSlot = thirdSlot;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.failLayout = failLayout;
    this.contentLayout = contentLayout;
    this.filterBackground = filterBackground;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because the inflated views are added to parent
    // and parent is then used as the root for every lookup.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    inflater.inflate(R.layout.included_sections, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludedSectionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_filter_item0;
      // The include is first found as a plain View so its presence can be checked here; only then
      // is it handed to the nested bind.
      View firstSlot = ViewBindings.findChildViewById(rootView, id);
      if (firstSlot == null) {
        break missingId;
      }
      // The nested bind runs at once, before any later id in this layout is checked, so any
      // exception it raises for the slot's own children surfaces ahead of a missing id further
      // down this list.
      ItemSlotBinding firstSlotBinding = ItemSlotBinding.bind(firstSlot);

      id = R.id.include_filter_item1;
      View secondSlot = ViewBindings.findChildViewById(rootView, id);
      if (secondSlot == null) {
        break missingId;
      }
      ItemSlotBinding secondSlotBinding = ItemSlotBinding.bind(secondSlot);

      id = R.id.include_filter_item2;
      View thirdSlot = ViewBindings.findChildViewById(rootView, id);
      if (thirdSlot == null) {
        break missingId;
      }
      ItemSlotBinding thirdSlotBinding = ItemSlotBinding.bind(thirdSlot);

      id = R.id.ll_price_filter;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.ll_price_group;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.ll_topic;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.page_load_fail_layout;
      PageLoadFailLayout failLayout = ViewBindings.findChildViewById(rootView, id);
      if (failLayout == null) {
        break missingId;
      }

      id = R.id.rl_topic_group;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The shader id is declared as the custom background view type; if a view with that id
      // exists but has another class, the assignment fails with ClassCastException instead of the
      // missing-view message.
      id = R.id.shader;
      AddToFreeShipTopicFilterBackgroundView filterBackground =
          ViewBindings.findChildViewById(rootView, id);
      if (filterBackground == null) {
        break missingId;
      }

      id = R.id.tv_best_sellers;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_filter_title;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_new_arrivals;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Passes the three nested bindings, not the raw include views, so callers reach slot
      // children through firstSlot, secondSlot and thirdSlot.
      return new IncludedSectionsBinding(rootView, firstSlotBinding, secondSlotBinding,
          thirdSlotBinding, firstLayout, secondLayout, thirdLayout, failLayout, contentLayout,
          filterBackground, firstText, secondText, thirdText);
    }
    // id holds the last value assigned before the break; for example, if only tv_new_arrivals is
    // absent, every earlier lookup passed and its name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
