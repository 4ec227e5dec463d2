/*
 * Binds a layout holding a two-option radio group, two images and three text views, plus one
 * nested binding from an included bottom button group. inflate creates the layout without
 * attaching it, adds it to the parent when asked, and binds the layout's own root. bind confirms
 * the include container exists before building TwoTextLinearBinding from it, then checks the other
 * nine views in order. The first absent view ends in a NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

public final class RadioChoiceBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Built by TwoTextLinearBinding.bind from the include_bottom_btn_group view; the field name
     * does not follow that ID.
     */
    @NonNull
    public final TwoTextLinearBinding searchBarBinding;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final RadioGroup choiceGroup;

    /**
     * option1Radio is rb_for_coupon and option2Radio is rb_for_gift_reward. Both are found from
     * the root, not through choiceGroup, so bind does not check that they sit inside the group.
     */
    @NonNull
    public final RadioButton option1Radio;

    @NonNull
    public final RadioButton option2Radio;

    /**
     * titleText holds tv_desc, subtitleText holds tv_expired_tips and footerText holds tv_title;
     * logoImage is iv_btn_close and badgeImage is iv_img_desc.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    public RadioChoiceBinding(@NonNull RelativeLayout rootView,
            @NonNull TwoTextLinearBinding searchBarBinding, @NonNull ImageView logoImage,
            @NonNull ImageView badgeImage, @NonNull RadioButton option1Radio,
            @NonNull RadioButton option2Radio, @NonNull RadioGroup choiceGroup,
            @NonNull RelativeLayout contentLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView footerText) {
        this.rootLayout = rootView;
        this.searchBarBinding = searchBarBinding;
        this.logoImage = logoImage;
        this.badgeImage = badgeImage;
        this.option1Radio = option1Radio;
        this.option2Radio = option2Radio;
        this.choiceGroup = choiceGroup;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static RadioChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the layout's own root; a non-null parent only supplies
        // layout parameters until the view is added below.
        View root = inflater.inflate(R.layout.radio_choice, parent, false);
        if (attachToParent) {
            // The view is added after inflating, so bind still receives the layout root, which it
            // casts to RelativeLayout.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioChoiceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        id = R.id.include_bottom_btn_group;
        View searchBarBinding2 = ViewBindings
        .findChildViewById(rootView, id);
        // The container is checked first so that an absent include is reported under
        // include_bottom_btn_group instead of null being passed to the nested bind.
        if (searchBarBinding2 == null) {
            break missingId;
        }
        TwoTextLinearBinding searchBarBinding = TwoTextLinearBinding.bind(searchBarBinding2);

        id = R.id.iv_btn_close;
        ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
        if (logoImage == null) {
            break missingId;
            }

        id = R.id.iv_img_desc;
        ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
        if (badgeImage == null) {
            break missingId;
            }

        id = R.id.rb_for_coupon;
        RadioButton option1Radio = ViewBindings.findChildViewById(rootView, id);
        if (option1Radio == null) {
            break missingId;
            }

        id = R.id.rb_for_gift_reward;
        RadioButton option2Radio = ViewBindings.findChildViewById(rootView, id);
        if (option2Radio == null) {
            break missingId;
            }

        id = R.id.rg_tab_group;
        RadioGroup choiceGroup = ViewBindings.findChildViewById(rootView, id);
        if (choiceGroup == null) {
            break missingId;
            }

        id = R.id.rl_dialog_content;
        RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            break missingId;
            }

        id = R.id.tv_desc;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missingId;
            }

        id = R.id.tv_expired_tips;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            break missingId;
            }

        id = R.id.tv_title;
        TextView footerText = ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) {
            break missingId;
            }

        // The nine views and the nested binding are all present here. The cast throws
        // ClassCastException unless the root is a RelativeLayout.
        return new RadioChoiceBinding((RelativeLayout) rootView, searchBarBinding, logoImage, badgeImage, option1Radio, option2Radio, choiceGroup, contentLayout, titleText, subtitleText, footerText);
        }
        // id holds the first ID that failed. For example, if only tv_title is absent, the whole
        // chain runs and the message names tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId));
    }
}
