/*
 * Binds the tabbed_order_panel layout: a RelativeLayout root with a content frame, an included
 * title-bar panel, four section containers, a scroll view, a TabLayout, three text views and a
 * divider. inflate creates the tree detached, optionally adds it to parent, and passes the root to
 * bind. bind resolves twelve ids in a fixed order. The included panel is the one child not stored
 * as a plain view: its found view is handed to TitleBarBinding.bind, and the returned binding is
 * kept as includedPanel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.pelnelia.android_v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabbedOrderPanelBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final FrameLayout contentFrame;

   /**
    * Holds the TitleBarBinding built from the included panel's root view, rather than that view
    * itself.
    */
   @NonNull
   public final TitleBarBinding includedPanel;

   @NonNull
   public final LinearLayout sectionOne;

   @NonNull
   public final LinearLayout sectionTwo;

   @NonNull
   public final LinearLayout sectionThree;

   @NonNull
   public final LinearLayout sectionFour;

   @NonNull
   public final ScrollView scrollView;

   @NonNull
   public final TabLayout tabLayout;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView subtitleText;

   @NonNull
   public final TextView priceText;

   @NonNull
   public final View divider;

   public TabbedOrderPanelBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout contentFrame,
       @NonNull TitleBarBinding includedPanel, @NonNull LinearLayout sectionOne,
       @NonNull LinearLayout sectionTwo, @NonNull LinearLayout sectionThree,
       @NonNull LinearLayout sectionFour, @NonNull ScrollView scrollView,
       @NonNull TabLayout tabLayout, @NonNull TextView titleText, @NonNull TextView subtitleText,
       @NonNull TextView priceText, @NonNull View divider) {
     this.rootView = rootView;
     this.contentFrame = contentFrame;
     this.includedPanel = includedPanel;
     this.sectionOne = sectionOne;
     this.sectionTwo = sectionTwo;
     this.sectionThree = sectionThree;
     this.sectionFour = sectionFour;
     this.scrollView = scrollView;
     this.tabLayout = tabLayout;
     this.titleText = titleText;
     this.subtitleText = subtitleText;
     this.priceText = priceText;
     this.divider = divider;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static TabbedOrderPanelBinding inflate(@NonNull LayoutInflater inflater) {
     // Convenience form that inflates with no parent and leaves the root detached.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static TabbedOrderPanelBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot stays false so that inflate returns the panel's own root, which bind needs for
     // its RelativeLayout cast. attachToParent true with a null parent throws NullPointerException
     // at addView.
     View root = inflater.inflate(R.layout.tabbed_order_panel, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static TabbedOrderPanelBinding bind(@NonNull View rootView) {
     // id always holds the view being looked up, so a missing one can be reported by name.
     int id;
     missingId: {
       id = R.id.content_frame;
       FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
       if (contentFrame == null) {
         break missingId;
       }

       id = R.id.included_panel;
       // Looked up as a plain View, since only TitleBarBinding.bind needs it.
       View includedPanel = ViewBindings.findChildViewById(rootView, id);
       if (includedPanel == null) {
         break missingId;
       }
       // The nested bind runs before the sections, tabs and texts are checked. Any exception it
       // raises surfaces ahead of a missing id later in this method.
       TitleBarBinding binding_includedPanel = TitleBarBinding.bind(includedPanel);

       id = R.id.section_one;
       LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
       if (sectionOne == null) {
         break missingId;
       }

       id = R.id.section_two;
       LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
       if (sectionTwo == null) {
         break missingId;
       }

       id = R.id.section_three;
       LinearLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
       if (sectionThree == null) {
         break missingId;
       }

       id = R.id.section_four;
       LinearLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
       if (sectionFour == null) {
         break missingId;
       }

       id = R.id.scrollView;
       ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
       if (scrollView == null) {
         break missingId;
       }

       id = R.id.tabLayout;
       TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
       if (tabLayout == null) {
         break missingId;
       }

       id = R.id.title_text;
       TextView titleText = ViewBindings.findChildViewById(rootView, id);
       if (titleText == null) {
         break missingId;
       }

       id = R.id.subtitle_text;
       TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
       if (subtitleText == null) {
         break missingId;
       }

       // Ids are referenced as R constants, so renaming one in the layout without updating it here
       // fails at compile time rather than at run time.
       id = R.id.price_Text;
       TextView priceText = ViewBindings.findChildViewById(rootView, id);
       if (priceText == null) {
         break missingId;
       }

       id = R.id.divider;
       View divider = ViewBindings.findChildViewById(rootView, id);
       if (divider == null) {
         break missingId;
       }

       // Only reached when all twelve lookups and the nested bind succeeded. The root must be a
       // RelativeLayout, or the cast throws ClassCastException.
       return new TabbedOrderPanelBinding((RelativeLayout) rootView, contentFrame,
           binding_includedPanel, sectionOne, sectionTwo, sectionThree, sectionFour, scrollView,
           tabLayout, titleText, subtitleText, priceText, divider);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
