/*
 * Binds an already inflated LinearLayout root to one ImageView and two TextViews, found by id in
 * the order iv_ic_rewards, tv_reward_desc, tv_reward_title. Only bind is offered, so inflation
 * happens elsewhere. A missing view ends binding with a NullPointerException that names its id,
 * and a root of another type fails at the LinearLayout cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class ListItemBinding2 implements ViewBinding {
    public final LinearLayout rootLayout;

    public final ImageView imageView;

    /**
     * Holds tv_reward_desc, while subtitleText holds tv_reward_title, as bind passes them in that
     * order to the constructor.
     */
    public final TextView titleText;

    public final TextView subtitleText;

    public ListItemBinding2(@NonNull LinearLayout rootLayout, @NonNull ImageView imageView,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListItemBinding2 bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_ic_rewards;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }
            id = R.id.tv_reward_desc;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }
            id = R.id.tv_reward_title;
            TextView txtContent = ViewBindings.findChildViewById(rootView, id);
            if (txtContent == null) {
                break missingId;
            }
            // txtTitle and txtContent go into titleText and subtitleText by position.
            return new ListItemBinding2((LinearLayout) rootView, imgIcon, txtTitle, txtContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
