/*
 * Holds typed references to the two TabFontChangeBtn tabs of the benefits header layout. inflate
 * adds the layout's views to the given parent and then binds that parent. bind looks both tabs up
 * by id under a root view and throws if either is absent, naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.main.account.my_benefits.view.TabFontChangeBtn;

/**
 * Binds the two benefit tabs inflated into their parent.
 */
public final class ViewMyBenefitsHeadBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TabFontChangeBtn optionOne;

  @NonNull
  public final TabFontChangeBtn optionTwo;

  public ViewMyBenefitsHeadBinding(@NonNull View rootView, @NonNull TabFontChangeBtn optionOne, @NonNull TabFontChangeBtn optionTwo) {
    this.rootView = rootView;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyBenefitsHeadBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Attaching to parent makes parent the root that bind searches and getRoot returns.
    inflater.inflate(R.layout.view_my_benefits_head, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMyBenefitsHeadBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still set to the view that was not found, so the code
    // after it reports that one.
    missingId: {
      id = R.id.option_one;
      TabFontChangeBtn optionOne = ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = R.id.option_two;
      TabFontChangeBtn optionTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      return new ViewMyBenefitsHeadBinding((View) rootView, optionOne, optionTwo);
    }
    // getResourceName gives the id's full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
