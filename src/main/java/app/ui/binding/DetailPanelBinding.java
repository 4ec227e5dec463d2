/*
 * Gives typed access to the views of thread_view_tag_layout: two barriers, two buttons and two
 * ConstraintLayouts, a FlexboxLayout of tags, a nested label binding, three images, a
 * RelativeLayout and ten text views. inflate places the layout straight into a required parent and
 * then binds that parent, so the parent itself becomes the root. bind can also be called on any
 * existing view that holds these ids. Lookups run in a fixed order and stop at the first absent
 * id, which is reported by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.pelnelia.android_v2.R;

public final class DetailPanelBinding implements ViewBinding {
  /**
   * Typed as plain View and never cast, so bind accepts a root of any view type. After inflate it
   * is the parent that was passed in.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Barrier barrierLeft;

  @NonNull
  public final Barrier barrierRight;

  @NonNull
  public final Button buttonMain;

  @NonNull
  public final Button buttonRemove;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final ConstraintLayout layoutRemove;

  @NonNull
  public final FlexboxLayout tags;

  /**
   * Not a raw view but a LabelBinding built over the child found at title_, so that section's own
   * children are reached through it.
   */
  @NonNull
  public final LabelBinding title;

  @NonNull
  public final ImageView title1;

  @NonNull
  public final ImageView title2;

  @NonNull
  public final ImageView title3;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  @NonNull
  public final TextView value3;

  /**
   * value4 is read from the text2 id rather than a value_ id. value5 is typed AppCompatTextView
   * while its neighbours are TextView.
   */
  @NonNull
  public final TextView value4;

  @NonNull
  public final AppCompatTextView value5;

  @NonNull
  public final TextView value6;

  @NonNull
  public final TextView value7;

  @NonNull
  public final TextView value8;

  @NonNull
  public final TextView value9;

  public DetailPanelBinding(@NonNull View rootView, @NonNull Barrier barrierLeft,
      @NonNull Barrier barrierRight, @NonNull Button buttonMain, @NonNull Button buttonRemove,
      @NonNull ConstraintLayout layoutMain, @NonNull ConstraintLayout layoutRemove,
      @NonNull FlexboxLayout tags, @NonNull LabelBinding title, @NonNull ImageView title1,
      @NonNull ImageView title2, @NonNull ImageView title3,
      @NonNull RelativeLayout topLayout, @NonNull TextView value, @NonNull TextView value1,
      @NonNull TextView value2, @NonNull TextView value3, @NonNull TextView value4,
      @NonNull AppCompatTextView value5, @NonNull TextView value6, @NonNull TextView value7,
      @NonNull TextView value8, @NonNull TextView value9) {
    this.rootView = rootView;
    this.barrierLeft = barrierLeft;
    this.barrierRight = barrierRight;
    this.buttonMain = buttonMain;
    this.buttonRemove = buttonRemove;
    this.layoutMain = layoutMain;
    this.layoutRemove = layoutRemove;
    this.tags = tags;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.topLayout = topLayout;
    this.value = value;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
    this.value4 = value4;
    this.value5 = value5;
    this.value6 = value6;
    this.value7 = value7;
    this.value8 = value8;
    this.value9 = value9;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the three-argument inflate elsewhere in this package, there is no attach flag: the
   * parent is mandatory because the layout is always added into it.
   */
  @NonNull
  public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check turns a null parent into a NullPointerException with the message "parent" before
    // anything is inflated. The NonNull annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent, so the return
    // value is not needed and the lookups below search the parent.
    inflater.inflate(R.layout.thread_view_tag_layout, parent);
    // The resulting binding's getRoot returns parent, not a view created by this call.
    return bind(parent);
  }

  @NonNull
  public static DetailPanelBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // Twenty-two ids are checked one after another. For example, if barrier_left and barrier_right
    // exist but button_main does not, the break leaves id at R.id.button_main, the message names
    // that id, and later ids are never looked at.
    missingId: {
      id = R.id.barrier_left;
      Barrier barrierLeft = ViewBindings.findChildViewById(rootView, id);
      if (barrierLeft == null) {
        break missingId;
      }

      id = R.id.barrier_right;
      Barrier barrierRight = ViewBindings.findChildViewById(rootView, id);
      if (barrierRight == null) {
        break missingId;
      }

      id = R.id.button_main;
      Button buttonMain = ViewBindings.findChildViewById(rootView, id);
      if (buttonMain == null) {
        break missingId;
      }

      id = R.id.button_remove;
      Button buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      // The layoutMain and layoutRemove fields come from the constraint_main and constraint_remove
      // ids.
      id = R.id.constraint_main;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.constraint_remove;
      ConstraintLayout layoutRemove = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemove == null) {
        break missingId;
      }

      id = R.id.tags;
      FlexboxLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.title_;
      View title_ = ViewBindings.findChildViewById(rootView, id);
      if (title_ == null) {
        break missingId;
      }
      // The nested binding is built as soon as title_ is found, before title1 is checked. Any
      // failure inside LabelBinding.bind therefore surfaces ahead of a missing id further down
      // this list.
      LabelBinding binding_title = LabelBinding.bind(title_);

      id = R.id.title1;
      ImageView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      ImageView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      ImageView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The field value maps to value_0. The numbered fields then follow value_1 to value_9,
      // except value4.
      id = R.id.value_0;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.value_1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value_2;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.value_3;
      TextView value3 = ViewBindings.findChildViewById(rootView, id);
      if (value3 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView value4 = ViewBindings.findChildViewById(rootView, id);
      if (value4 == null) {
        break missingId;
      }

      id = R.id.value_5;
      AppCompatTextView value5 = ViewBindings.findChildViewById(rootView, id);
      if (value5 == null) {
        break missingId;
      }

      id = R.id.value_6;
      TextView value6 = ViewBindings.findChildViewById(rootView, id);
      if (value6 == null) {
        break missingId;
      }

      id = R.id.value_7;
      TextView value7 = ViewBindings.findChildViewById(rootView, id);
      if (value7 == null) {
        break missingId;
      }

      id = R.id.value_8;
      TextView value8 = ViewBindings.findChildViewById(rootView, id);
      if (value8 == null) {
        break missingId;
      }

      id = R.id.value_9;
      TextView value9 = ViewBindings.findChildViewById(rootView, id);
      if (value9 == null) {
        break missingId;
      }

      // rootView is passed through uncast, so the binding keeps exactly the view bind was given.
      return new DetailPanelBinding(rootView, barrierLeft, barrierRight, buttonMain, buttonRemove,
          layoutMain, layoutRemove, tags, binding_title, title1, title2, title3,
          topLayout, value, value1, value2, value3, value4, value5, value6, value7, value8, value9);
    }
    // Reached only through a break. getResourceName turns the integer id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
