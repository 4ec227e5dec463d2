/*
 * Binds the payment_radio layout, a ConstraintLayout container with two radio buttons. It inflates
 * those views directly into a required parent and uses that parent as the binding's root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnelia.android_v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioPairBinding implements ViewBinding {
   @NonNull
   public final View rootView;

   @NonNull
   public final ConstraintLayout container;

   @NonNull
   public final RadioButton optionOne;

   @NonNull
   public final RadioButton optionTwo;

   public RadioPairBinding(@NonNull View rootView, @NonNull ConstraintLayout container,
       @NonNull RadioButton optionOne, @NonNull RadioButton optionTwo) {
     this.rootView = rootView;
     this.container = container;
     this.optionOne = optionOne;
     this.optionTwo = optionTwo;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }

   @NonNull
   public static RadioPairBinding inflate(@NonNull LayoutInflater inflater,
       @NonNull ViewGroup parent) {
     // A null parent fails here with the message parent, before any inflation happens.
     if (parent == null) {
       throw new NullPointerException("parent");
     }
     inflater.inflate(R.layout.payment_radio, parent);
     // Because inflate(layout, parent) attaches the views to parent, lookups run on parent. If
     // parent already held views with the container, option_one or option_two ids,
     // findChildViewById may return those earlier children instead.
     return bind(parent);
   }

   @NonNull
   public static RadioPairBinding bind(@NonNull View rootView) {
     // id always holds the view being looked up, so a missing one can be reported by name.
     int id;
     missingId: {
       // Lookups run in the order container, option_one, option_two, and only the first absent id
       // is named in the exception.
       id = R.id.container;
       ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
       if (container == null) {
         break missingId;
       }

       id = R.id.option_one;
       RadioButton optionOne = ViewBindings.findChildViewById(rootView, id);
       if (optionOne == null) {
         break missingId;
       }

       id = R.id.option_two;
       RadioButton optionTwo = ViewBindings.findChildViewById(rootView, id);
       if (optionTwo == null) {
         break missingId;
       }

       return new RadioPairBinding(rootView, container, optionOne, optionTwo);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
