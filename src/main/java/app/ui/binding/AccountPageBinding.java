/*
 * Holds typed references to the twenty descendant views of the account_page layout and its
 * RelativeLayout root, so callers reach them without repeated ID lookups. inflate creates the
 * hierarchy from the layout resource and hands the new root to bind, and bind can also be given a
 * root that already exists. bind resolves every required ID in a fixed order, then either builds
 * the holder in one constructor call or throws on the first ID it cannot find. The holder keeps no
 * state beyond these final references, each set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.main.account.laster_order.LastOrderView;
import com.pelnelia.android_v2.modules.main.account.view.AccountUserInfoView;
import com.pelnelia.android_v2.modules.main.account.view.member_progress.AccountMemberView;
import com.pelnelia.android_v2.modules.share.plus_member.PlusMemberRecommendView;
import com.pelnelia.android_v2.modules.share.ui.myLayout.MyScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountPageBinding implements ViewBinding {
  /**
   * getRoot returns this field, and bind fills it by casting the view it was given to
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LastOrderView lastOrder;

  @NonNull
  public final AccountMemberView memberView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final PlusMemberRecommendView recommendView;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textTen;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AccountUserInfoView userInfo;

  /**
   * Parameters arrive in a different order from the field declarations: sections, header and
   * scroll views first, custom views last. Several share a type, so a positional caller must
   * follow this signature exactly or the views end up in the wrong fields.
   */
  public AccountPageBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout sectionOne,
      @NonNull LinearLayout sectionTwo, @NonNull LinearLayout sectionThree,
      @NonNull RelativeLayout header, @NonNull MyScrollView scrollView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour,
      @NonNull TextView textFive, @NonNull TextView textSix, @NonNull TextView textSeven,
      @NonNull TextView textEight, @NonNull TextView textNine, @NonNull TextView textTen,
      @NonNull LastOrderView lastOrder, @NonNull AccountMemberView memberView,
      @NonNull PlusMemberRecommendView recommendView, @NonNull AccountUserInfoView userInfo) {
    this.rootView = rootView;
    this.lastOrder = lastOrder;
    this.memberView = memberView;
    this.header = header;
    this.recommendView = recommendView;
    this.textEight = textEight;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textNine = textNine;
    this.textOne = textOne;
    this.textSeven = textSeven;
    this.textSix = textSix;
    this.textTen = textTen;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.sectionOne = sectionOne;
    this.sectionThree = sectionThree;
    this.sectionTwo = sectionTwo;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.userInfo = userInfo;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it
   * without a check.
   */
  @NonNull
  public static AccountPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater takes LayoutParams from parent without adding the
    // view, and it returns the layout root itself rather than parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.account_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout because the constructor call casts it, and a wrong type only
   * shows as ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static AccountPageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each step sets id, looks up the view and breaks out on null, so leaving the block without
    // returning always means a lookup failed.
    missingId: {
      // Lookups stop at the first miss, so only the first absent ID is reported even when several
      // are absent.
      id = R.id.ll_contact_us_group;
      LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.rl_btn_call_us;
      LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.rl_btn_email_us;
      LinearLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.rl_scroll_content;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_account_setting;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.tv_call_us;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.tv_contact_us_title;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.tv_email_us;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.tv_my_benefits;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.tv_my_favorite;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.tv_order_history;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.tv_recently_view_items;
      TextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.tv_review_your_purchases;
      TextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = R.id.tv_sign_out;
      TextView textTen = ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      id = R.id.v_last_order;
      LastOrderView lastOrder = ViewBindings.findChildViewById(rootView, id);
      if (lastOrder == null) {
        break missingId;
      }

      id = R.id.v_member;
      AccountMemberView memberView = ViewBindings.findChildViewById(rootView, id);
      if (memberView == null) {
        break missingId;
      }

      id = R.id.v_plus_recommend;
      PlusMemberRecommendView recommendView = ViewBindings.findChildViewById(rootView, id);
      if (recommendView == null) {
        break missingId;
      }

      id = R.id.view_account_user_info;
      AccountUserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views.
      return new AccountPageBinding((RelativeLayout) rootView, sectionOne, sectionTwo, sectionThree,
          header, scrollView, refreshLayout, textOne, textTwo, textThree, textFour, textFive,
          textSix, textSeven, textEight, textNine, textTen, lastOrder, memberView, recommendView,
          userInfo);
    }
    // getResourceName turns the numeric ID into its package:id/entry name, so a missing
    // rl_btn_call_us gives a message ending in id/rl_btn_call_us.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match the binding fails here at bind time, rather than later at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
