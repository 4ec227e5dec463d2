/*
 * Binds the timeline_item layout, whose views are inflated straight into a required parent: a
 * vertical dotted line, a LinearLayout container, a load-failure layout, a content RelativeLayout
 * and two text views. inflate attaches the views to parent and binds against parent, so getRoot
 * returns that parent, not a view from the layout. bind can also be called directly on any View
 * whose subtree carries all six ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;
import com.pelnelia.android_v2.modules.share.ui.customview.VerticalDottedLine;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimelineStatusBinding implements ViewBinding {
   /**
    * Typed as View rather than a layout class because it may be whatever parent the views were
    * inflated into, so bind never casts it.
    */
   @NonNull
   public final View rootView;

   @NonNull
   public final VerticalDottedLine dottedLine;

   @NonNull
   public final LinearLayout container;

   @NonNull
   public final PageLoadFailLayout failLayout;

   @NonNull
   public final RelativeLayout contentLayout;

   @NonNull
   public final TextView firstText;

   @NonNull
   public final TextView secondText;

   public TimelineStatusBinding(@NonNull View rootView, @NonNull VerticalDottedLine dottedLine,
       @NonNull LinearLayout container, @NonNull PageLoadFailLayout failLayout,
       @NonNull RelativeLayout contentLayout, @NonNull TextView firstText,
       @NonNull TextView secondText) {
     this.rootView = rootView;
     this.dottedLine = dottedLine;
     this.container = container;
     this.failLayout = failLayout;
     this.contentLayout = contentLayout;
     this.firstText = firstText;
     this.secondText = secondText;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }

   @NonNull
   public static TimelineStatusBinding inflate(@NonNull LayoutInflater inflater,
       @NonNull ViewGroup parent) {
     // Run-time guard behind the @NonNull annotation. Callers passing null get a
     // NullPointerException with the message parent, and nothing is inflated.
     if (parent == null) {
       throw new NullPointerException("parent");
     }
     // With a parent and no attach flag, inflate adds the layout's views to parent. Calling bind
     // on parent lets the lookups find them among parent's descendants. Any earlier child of
     // parent carrying one of these ids would be found first.
     inflater.inflate(R.layout.timeline_item, parent);
     return bind(parent);
   }

   @NonNull
   public static TimelineStatusBinding bind(@NonNull View rootView) {
     // id always holds the view being looked up, so a missing one can be reported by name.
     int id;
     missingId: {
       id = R.id.dottedLine;
       VerticalDottedLine dottedLine = ViewBindings.findChildViewById(rootView, id);
       if (dottedLine == null) {
         break missingId;
       }

       id = R.id.timeline_container;
       LinearLayout container = ViewBindings.findChildViewById(rootView, id);
       if (container == null) {
         break missingId;
       }

       id = R.id.failLayout;
       PageLoadFailLayout failLayout = ViewBindings.findChildViewById(rootView, id);
       if (failLayout == null) {
         break missingId;
       }

       id = R.id.contentLayout;
       RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
       if (contentLayout == null) {
         break missingId;
       }

       id = R.id.timeline_title_text;
       TextView firstText = ViewBindings.findChildViewById(rootView, id);
       if (firstText == null) {
         break missingId;
       }

       id = R.id.timeline_subtitle_text;
       TextView secondText = ViewBindings.findChildViewById(rootView, id);
       if (secondText == null) {
         break missingId;
       }

       // rootView is passed through unchanged, so the binding's root is the caller's view as
       // given.
       return new TimelineStatusBinding(rootView, dottedLine, container, failLayout, contentLayout,
           firstText, secondText);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
