/*
 * Binds a settings_panel layout: a RelativeLayout root with a Button, three LinearLayouts, four
 * TextViews and one included sub-layout wrapped as a SingleImageBinding. inflate exists only in
 * the three-argument form; it inflates detached, optionally adds the root to parent, and binds it.
 * bind walks the ids in a fixed order, builds the nested binding as soon as the include is found,
 * and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class SettingsPanelBinding implements ViewBinding {
    /**
     * Bound from btn_resend_email. The ll1 to ll3 and txt1 to txt4 fields are numbered in the
     * order of their lookups in bind.
     */
    public final @NonNull Button btnSure;
  
    public final @NonNull LinearLayout ll1;
  
    public final @NonNull LinearLayout ll2;
  
    public final @NonNull LinearLayout ll3;
  
    public final @NonNull RelativeLayout rootView;
  
    /**
     * Nested binding whose root is the include_login_title view, so the included children are
     * reached through this object.
     */
    public final @NonNull SingleImageBinding rlPanel;
  
    public final @NonNull TextView txt1;
  
    public final @NonNull TextView txt2;
  
    public final @NonNull TextView txt3;
  
    public final @NonNull TextView txt4;
  
    public SettingsPanelBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSure,
                                 @NonNull SingleImageBinding rlPanel, @NonNull LinearLayout ll1,
                                 @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
                                 @NonNull TextView txt1, @NonNull TextView txt2,
                                 @NonNull TextView txt3, @NonNull TextView txt4) {
      this.rootView = rootView;
      this.btnSure = btnSure;
      this.rlPanel = rlPanel;
      this.ll1 = ll1;
      this.ll2 = ll2;
      this.ll3 = ll3;
      this.txt1 = txt1;
      this.txt2 = txt2;
      this.txt3 = txt3;
      this.txt4 = txt4;
    }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the inflater returns this layout's root. A true
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPanelBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_resend_email;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.include_login_title;
      View rlPanel = ViewBindings.findChildViewById(rootView, id);
      if (rlPanel == null) {
        break missingId;
      }
      // The include is bound inside the lookup sequence, before ll_btn_call_us is checked, so this
      // nested bind runs even if a later id turns out to be missing.
      SingleImageBinding binding_rlPanel = SingleImageBinding.bind(rlPanel);

      id = R.id.ll_btn_call_us;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_btn_live_chat;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_resend_email;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.tv_check_email_desc;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.tv_contact_us_title;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      // The constructor order puts btnSure before rlPanel, matching the lookup order. A change to
      // either list needs the constructor call kept in step.
      return new SettingsPanelBinding((RelativeLayout) rootView, btnSure, binding_rlPanel, ll1, ll2,
          ll3, txt1, txt2, txt3, txt4);
    }
    // id holds the lookup that just failed. getResourceName turns it into the readable name shown
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
