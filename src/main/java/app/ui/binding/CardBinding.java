/*
 * Binds a card layout whose root is a ShadowFilletConstraintLayout to typed fields for a cover
 * image, two LinearLayout columns and three text views. bind looks up six child views in a fixed
 * order and stops at the first one that returns null, reporting it by resource name. When all six
 * are found, it casts the root and hands every view to the constructor, which only stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.ShadowFilletConstraintLayout;

public final class CardBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final ShadowFilletConstraintLayout cardRoot;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final LinearLayout leftColumn;

    @NonNull
    public final LinearLayout rightColumn;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    public CardBinding(@NonNull ShadowFilletConstraintLayout rootView,
            @NonNull ImageView coverImage, @NonNull LinearLayout leftColumn,
            @NonNull LinearLayout rightColumn, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView actionText) {
        // cardRoot also serves as the binding's root: getRoot returns this same object, which is
        // the view bind received.
        this.cardRoot = rootView;
        this.coverImage = coverImage;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public ShadowFilletConstraintLayout getRoot() {
        return this.cardRoot;
    }

    @NonNull
    public static CardBinding bind(@NonNull View rootView) {
        // id is written before every lookup, so after a failed lookup it still holds the ID of the
        // absent view. The code after the labeled block reads it to build the message.
        int id;
        missingId: {
        id = R.id.iv_privilege_logo;
        ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
        if (coverImage == null) {
            break missingId;
            }

        id = R.id.ll_spoint_login;
        LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
        if (leftColumn == null) {
            break missingId;
            }

        id = R.id.ll_spoint_logout;
        LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
        if (rightColumn == null) {
            break missingId;
            }

        id = R.id.tv_logout_privilege_title;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missingId;
            }

        id = R.id.tv_redeem_now;
        AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            break missingId;
            }

        id = R.id.tv_spoints_value;
        AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
        if (actionText == null) {
            break missingId;
            }

        // All six lookups have succeeded by this point. The cast throws ClassCastException if the
        // root passed in is not a ShadowFilletConstraintLayout.
        return new CardBinding((ShadowFilletConstraintLayout) rootView, coverImage, leftColumn, rightColumn, titleText, subtitleText, actionText);
        }
        // Reached only through a break. getResourceName turns the failed ID into its
        // package:type/entry form, so an absent tv_redeem_now gives a message ending in
        // id/tv_redeem_now.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId));
    }
}
