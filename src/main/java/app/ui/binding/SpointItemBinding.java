/*
 * Wraps an already-inflated points row so callers can switch between the signed-in points block
 * and the sign-in prompt, and set the promotion, link and points text. There is no inflate, so the
 * caller must supply a root from elsewhere. bind resolves five ids and throws with the first
 * missing one's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;

/**
 * ViewBinding for the points row of the home privilege card (layout spoint_item): the promotion
 * line, the underlined link, the points block shown when signed in and the sign-in prompt.
 */
public final class SpointItemBinding implements ViewBinding {
    /**
     * Stored as given, without a cast, so the row's root may be any View type.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView promoText;

    @NonNull
    public final TextView linkText;

    /**
     * Bound to ll_spoint_login, while loginPrompt below is bound to ll_spoint_logout; the field
     * names do not match the ids one to one, so check bind before renaming either.
     */
    @NonNull
    public final LinearLayout pointsContainer;

    @NonNull
    public final LinearLayout loginPrompt;

    @NonNull
    public final TextView pointsText;

    public SpointItemBinding(@NonNull View rootView, @NonNull TextView promoText,
                             @NonNull TextView linkText, @NonNull LinearLayout pointsContainer,
                             @NonNull LinearLayout loginPrompt, @NonNull TextView pointsText) {
        this.rootView = rootView;
        this.promoText = promoText;
        this.linkText = linkText;
        this.pointsContainer = pointsContainer;
        this.loginPrompt = loginPrompt;
        this.pointsText = pointsText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SpointItemBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it still holds the id that returned
        // null.
        missingId: {
            // Field promoText comes from tv_earn_spoint_tips, linkText from tv_spoint_rewards and
            // pointsText from tv_spoint_text.
            id = R.id.tv_earn_spoint_tips;
            TextView promoText = ViewBindings.findChildViewById(rootView, id);
            if (promoText == null) {
                break missingId;
            }
            id = R.id.tv_spoint_rewards;
            TextView linkText = ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break missingId;
            }
            id = R.id.ll_spoint_login;
            LinearLayout pointsContainer = ViewBindings.findChildViewById(rootView, id);
            if (pointsContainer == null) {
                break missingId;
            }
            id = R.id.ll_spoint_logout;
            LinearLayout loginPrompt = ViewBindings.findChildViewById(rootView, id);
            if (loginPrompt == null) {
                break missingId;
            }
            id = R.id.tv_spoint_text;
            TextView pointsText = ViewBindings.findChildViewById(rootView, id);
            if (pointsText == null) {
                break missingId;
            }
            return new SpointItemBinding(rootView, promoText, linkText, pointsContainer, loginPrompt, pointsText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
