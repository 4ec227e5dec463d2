/*
 * Binds a card's views on a view that already contains them; it offers no inflate, so the caller
 * inflates or finds that view first. bind looks up the first image, first text, second image and
 * second text by id, in that order, and throws naming the first one that is absent. The root may
 * be any View, since it is only searched.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * Binds a featured card on a view that has already inflated it: two images and two texts.
 */
public final class FilletCardBinding2 implements ViewBinding {
  /**
   * The view handed to bind, unchanged.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView secondText;

  public FilletCardBinding2(@NonNull View rootView, @NonNull ImageView firstImage, @NonNull TextView firstText, @NonNull ImageView secondImage, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.secondImage = secondImage;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Searches every descendant of rootView, so it also works on a container that holds the card
   * among other views, provided that each id occurs there.
   */
  @NonNull
  public static FilletCardBinding2 bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so it names the absent view after a break.
    missingId: {
      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The cast to View is a no-op, so no root type is required.
      return new FilletCardBinding2((View) rootView, firstImage, firstText, secondImage, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the full resource name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
