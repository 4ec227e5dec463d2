/*
 * Binds a form page layout holding two buttons, a spinner view, three edit fields, a verification
 * code input, two row containers and an included tag section. The no-parent inflate delegates to
 * the three-argument one with a null parent and no attaching; that path inflates the layout,
 * optionally adds it to parent and hands the root to bind. bind looks up each required view, wraps
 * the included tag view in its own ItemTagBinding, and throws naming the first id not found. The
 * root is cast to RelativeLayout when the binding is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.form.FormEditView;
import com.pelnelia.android_v2.modules.share.ui.form.FormSpinnerView;
import com.pelnelia.android_v2.modules.share.ui.form.VerifyCodeInputView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FormPageBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button buttonLeft;

  @NonNull
  public final Button buttonRight;

  @NonNull
  public final FormSpinnerView formType;

  @NonNull
  public final FormEditView inputFirst;

  @NonNull
  public final FormEditView inputSecond;

  @NonNull
  public final FormEditView inputThird;

  /**
   * A nested binding rather than a view: its children are reached through it, and its root is the
   * view with id itemTagProtectInfo.
   */
  @NonNull
  public final ItemTagBinding itemTagProtectInfo;

  @NonNull
  public final LinearLayout linearLayoutRow1;

  @NonNull
  public final LinearLayout linearLayoutRow2;

  @NonNull
  public final VerifyCodeInputView verifyCodeInputView;

  public FormPageBinding2(@NonNull RelativeLayout rootView, @NonNull Button buttonLeft,
      @NonNull Button buttonRight, @NonNull FormSpinnerView formType,
      @NonNull FormEditView inputFirst, @NonNull FormEditView inputSecond,
      @NonNull FormEditView inputThird, @NonNull ItemTagBinding itemTagProtectInfo,
      @NonNull LinearLayout linearLayoutRow1, @NonNull LinearLayout linearLayoutRow2,
      @NonNull VerifyCodeInputView verifyCodeInputView) {
    this.rootView = rootView;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.formType = formType;
    this.inputFirst = inputFirst;
    this.inputSecond = inputSecond;
    this.inputThird = inputThird;
    this.itemTagProtectInfo = itemTagProtectInfo;
    this.linearLayoutRow1 = linearLayoutRow1;
    this.linearLayoutRow2 = linearLayoutRow2;
    this.verifyCodeInputView = verifyCodeInputView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormPageBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container from which to build layout parameters for
    // the root, so the root's layout attributes are not applied until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormPageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so bind gets the layout's root rather than parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.form_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormPageBinding2 bind(@NonNull View rootView) {
    // id is set before each lookup so the exception names the missing view.
    int id;
    missingId: {
      id = R.id.buttonLeft;
      Button buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.buttonRight;
      Button buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.formType;
      // formType, inputFirst to inputThird and verifyCodeInputView are custom view classes, and
      // the generic lookup result is cast on assignment, so a view of another class under one of
      // these ids fails with ClassCastException here.
      FormSpinnerView formType = ViewBindings.findChildViewById(rootView, id);
      if (formType == null) {
        break missingId;
      }

      id = R.id.inputFirst;
      FormEditView inputFirst = ViewBindings.findChildViewById(rootView, id);
      if (inputFirst == null) {
        break missingId;
      }

      id = R.id.inputSecond;
      FormEditView inputSecond = ViewBindings.findChildViewById(rootView, id);
      if (inputSecond == null) {
        break missingId;
      }

      id = R.id.inputThird;
      FormEditView inputThird = ViewBindings.findChildViewById(rootView, id);
      if (inputThird == null) {
        break missingId;
      }

      id = R.id.itemTagProtectInfo;
      // Found as a plain View first, so the missing-view check and message cover the included
      // section's root like any other id.
      View itemTagProtectInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemTagProtectInfo == null) {
        break missingId;
      }
      // The included view is bound before the row lookups continue, so anything
      // ItemTagBinding.bind throws surfaces from here, ahead of any later missing-id check.
      ItemTagBinding binditemTagProtectInfo = ItemTagBinding.bind(itemTagProtectInfo);

      id = R.id.linear_layout_row1;
      LinearLayout linearLayoutRow1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRow1 == null) {
        break missingId;
      }

      id = R.id.linear_layout_row2;
      LinearLayout linearLayoutRow2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRow2 == null) {
        break missingId;
      }

      id = R.id.verifyCodeInputView;
      VerifyCodeInputView verifyCodeInputView = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeInputView == null) {
        break missingId;
      }

      return new FormPageBinding2((RelativeLayout) rootView, buttonLeft, buttonRight, formType,
          inputFirst, inputSecond, inputThird, binditemTagProtectInfo, linearLayoutRow1,
          linearLayoutRow2, verifyCodeInputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
