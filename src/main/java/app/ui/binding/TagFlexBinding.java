/*
 * Binds a tag area made of a FlexboxLayout, an included header bound as a LabelBinding3 and three
 * AppCompatTextViews, with the root kept as plain View. inflate adds the tag_flex layout into the
 * given parent and binds that parent, so parent becomes rootView. bind checks tag_flex_layout,
 * label_header, textView_one, textView_two and textView_three in that order, and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.pelnelia.android_v2.R;

public final class TagFlexBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final FlexboxLayout tagFlexLayout;

  /**
   * Nested binding for the view found under label_header, created during bind.
   */
  @NonNull
  public final LabelBinding3 headerBinding;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final AppCompatTextView thirdTextView;

  /**
   * The parameter order differs from the order the fields are declared in: the flex layout and the
   * header come before the three text views.
   */
  public TagFlexBinding(@NonNull View rootView, @NonNull FlexboxLayout tagFlexLayout,
      @NonNull LabelBinding3 headerBinding, @NonNull AppCompatTextView firstTextView,
      @NonNull AppCompatTextView secondTextView, @NonNull AppCompatTextView thirdTextView) {
    this.rootView = rootView;
    this.tagFlexLayout = tagFlexLayout;
    this.headerBinding = headerBinding;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TagFlexBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated content lands inside parent because the two-argument call attaches when parent
    // is non-null, so parent and not the returned view is what gets bound.
    inflater.inflate(R.layout.tag_flex, parent);
    return bind(parent);
  }

  @NonNull
  public static TagFlexBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tag_flex_layout;
      FlexboxLayout tagFlexLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlexLayout == null) {
        break missingId;
      }

      id = R.id.label_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Bound right after the header is found, before the three text views are looked up.
      LabelBinding3 headerBinding = LabelBinding3.bind(header);

      id = R.id.textView_one;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.textView_two;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.textView_three;
      AppCompatTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      return new TagFlexBinding(rootView, tagFlexLayout, headerBinding, firstTextView, secondTextView, thirdTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
