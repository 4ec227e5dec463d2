/*
 * Binds the radio_offer_button layout. Its views are inflated straight into a caller-supplied
 * parent rather than under a root of their own, so the binding's root is that parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.pelnelia.android_v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioButtonBinding implements ViewBinding {
   @NonNull
   public final View rootView;

   @NonNull
   public final RadioButton radioButton;

   public RadioButtonBinding(@NonNull View rootView, @NonNull RadioButton radioButton) {
     this.rootView = rootView;
     this.radioButton = radioButton;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }

   @NonNull
   public static RadioButtonBinding inflate(@NonNull LayoutInflater inflater,
       @NonNull ViewGroup parent) {
     // This check enforces the @NonNull contract at run time, failing with the message parent
     // before the inflater is touched.
     if (parent == null) {
       throw new NullPointerException("parent");
     }
     // The two-argument inflate attaches the inflated views to parent. That is why bind is then
     // called on parent, and why the radio button is searched for among parent's descendants.
     inflater.inflate(R.layout.radio_offer_button, parent);
     return bind(parent);
   }

   @NonNull
   public static RadioButtonBinding bind(@NonNull View rootView) {
     // id always holds the view being looked up, so a missing one can be reported by name.
     int id;
     missingId: {
       id = R.id.radio_btn;
       RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
       if (radioButton == null) {
         break missingId;
       }

       return new RadioButtonBinding(rootView, radioButton);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
