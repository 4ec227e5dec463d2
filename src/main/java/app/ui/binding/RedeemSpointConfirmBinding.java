/*
 * Binds the redeem confirmation layout, collecting nineteen views under a LinearLayout root into
 * final fields. Both inflate overloads end in bind, which looks the views up one by one in
 * declaration order. The first absent view stops the sequence, and its id, still held in the local
 * variable, becomes a resource name in the NullPointerException message. The constructor therefore
 * runs only after all nineteen lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * Binds the redeem confirmation page: the reward, the contact details, the e-mail fields and the page counter.
 */
public final class RedeemSpointConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final TextView tvRedeemName;

  @NonNull
  public final TextView tvRedeemNeedPoints;

  @NonNull
  public final TextView tvMethodTitle;

  @NonNull
  public final TextView tvMethodDetail;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailAddress;

  @NonNull
  public final TextView tvPhone;

  /**
   * etEmail and etEmailConfirm are EditText, so a layout that gives these ids to plain TextViews
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etEmailConfirm;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final LinearLayout layPage;

  @NonNull
  public final TextView tvPage;

  /** The back, confirm and page buttons the confirm screen listens to. */
  @NonNull
  public final View layBack;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnPrev;

  @NonNull
  public final Button btnNext;

  /**
   * The constructor stores the references without checks; bind is the path that ensures none is
   * null.
   */
  public RedeemSpointConfirmBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReward, @NonNull TextView tvRedeemName, @NonNull TextView tvRedeemNeedPoints, @NonNull TextView tvMethodTitle, @NonNull TextView tvMethodDetail, @NonNull TextView tvHint, @NonNull TextView tvName, @NonNull TextView tvEmail, @NonNull TextView tvEmailAddress, @NonNull TextView tvPhone, @NonNull EditText etEmail, @NonNull EditText etEmailConfirm, @NonNull TextView tvAlert, @NonNull LinearLayout layPage, @NonNull TextView tvPage, @NonNull View layBack, @NonNull Button btnConfirm, @NonNull Button btnPrev, @NonNull Button btnNext) {
    this.rootView = rootView;
    this.ivReward = ivReward;
    this.tvRedeemName = tvRedeemName;
    this.tvRedeemNeedPoints = tvRedeemNeedPoints;
    this.tvMethodTitle = tvMethodTitle;
    this.tvMethodDetail = tvMethodDetail;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvEmail = tvEmail;
    this.tvEmailAddress = tvEmailAddress;
    this.tvPhone = tvPhone;
    this.etEmail = etEmail;
    this.etEmailConfirm = etEmailConfirm;
    this.tvAlert = tvAlert;
    this.layPage = layPage;
    this.tvPage = tvPage;
    this.layBack = layBack;
    this.btnConfirm = btnConfirm;
    this.btnPrev = btnPrev;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemSpointConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemSpointConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The view is attached in the next step when
    // attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.redeem_spoint_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemSpointConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break always leaves id naming the view that was
    // not found. Views after that one are never searched.
    missingId: {
      id = R.id.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.tv_redeem_name;
      TextView tvRedeemName = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemName == null) {
        break missingId;
      }

      id = R.id.tv_redeem_need_points;
      TextView tvRedeemNeedPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemNeedPoints == null) {
        break missingId;
      }

      id = R.id.tv_method_title;
      TextView tvMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodTitle == null) {
        break missingId;
      }

      id = R.id.tv_method_detail;
      TextView tvMethodDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodDetail == null) {
        break missingId;
      }

      // Worked case: a layout with the first five views but no tv_hint breaks here. The exception
      // then reads Missing required view with ID: followed by the resource name ending in
      // id/tv_hint.
      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_address;
      TextView tvEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddress == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_email_confirm;
      EditText etEmailConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etEmailConfirm == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      // lay_page must resolve to a LinearLayout. Another widget type with this id throws
      // ClassCastException on assignment instead of the missing-view NullPointerException.
      id = R.id.lay_page;
      LinearLayout layPage = ViewBindings.findChildViewById(rootView, id);
      if (layPage == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      // layBack is requested as a plain View, so any widget type with id lay_back is accepted
      // here, unlike the typed lookups around it.
      id = R.id.lay_back;
      View layBack = ViewBindings.findChildViewById(rootView, id);
      if (layBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      Button btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      // btnPrev and btnNext are the last lookups, so their absence is reported only when every
      // other view is present.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Many are TextViews, so
      // swapping two of those would still compile but bind the wrong views.
      return new RedeemSpointConfirmBinding((LinearLayout) rootView, ivReward, tvRedeemName, tvRedeemNeedPoints, tvMethodTitle, tvMethodDetail, tvHint, tvName, tvEmail, tvEmailAddress, tvPhone, etEmail, etEmailConfirm, tvAlert, layPage, tvPage, layBack, btnConfirm, btnPrev, btnNext);
    }
    // The block above returns on success, so this line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
