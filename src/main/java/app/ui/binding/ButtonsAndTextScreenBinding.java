/*
 * Holds typed references to the views of the buttons_and_text_screen layout so callers can use
 * them without repeated lookups. inflate adds the layout straight into a parent the caller
 * supplies, and that parent then becomes the root, so bind searches the parent. bind looks up
 * twenty-eight IDs in a fixed order and hands the one included row to DetailRowBinding.bind.
 * Binding is all-or-nothing: the first absent ID stops the lookups and raises a
 * NullPointerException naming that ID's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.FilletLayout;
import com.pelnelia.android_v2.modules.share.ui.customview.GrayFrameLayout;

import java.util.Objects;

/**
 * Every public field is final and set only by the constructor, which bind calls once all of its
 * lookups have succeeded.
 */
public final class ButtonsAndTextScreenBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Field names here do not follow the layout IDs; this field is bound from R.id.btn_share.
     * Check bind for each field's ID before renaming either side.
     */
    @NonNull
    public final Button firstButton;

    /**
     * Bound from R.id.btn_use_now.
     */
    @NonNull
    public final Button secondButton;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final FilletLayout filletLayout;

    @NonNull
    public final GrayFrameLayout grayFrameLayout;

    /**
     * Wraps the view found under R.id.include_coupon_type. That view's own children are reached
     * through this nested binding, not through fields of this class.
     */
    @NonNull
    public final DetailRowBinding includedRow;

    /**
     * iconFirst, iconSecond and iconThird come from R.id.iv_open_icon, R.id.iv_scissor and
     * R.id.iv_used, in that order.
     */
    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final ImageView iconThird;

    /**
     * linearLayout1 to linearLayout4 follow the alphabetical order of their IDs, from
     * R.id.ll_account_coupon_code_group to R.id.ll_label, not any on-screen order.
     */
    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final LinearLayout linearLayout4;

    /**
     * relativeLayout1 to relativeLayout3 map to R.id.rl_border, R.id.rl_coupon_top_group and
     * R.id.rl_desc_group.
     */
    @NonNull
    public final RelativeLayout relativeLayout1;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final RelativeLayout relativeLayout3;

    /**
     * textView1 to textView10 follow the alphabetical order of their IDs, running from
     * R.id.tv_coupon_code_account to R.id.tv_validity_account.
     */
    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView textView10;

    /**
     * Bound from R.id.v_btn_divider.
     */
    @NonNull
    public final View dividerView;

    /**
     * Bound from R.id.v_type_divider.
     */
    @NonNull
    public final View footerView;

    public ButtonsAndTextScreenBinding(@NonNull View rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull ConstraintLayout constraintLayout,
      @NonNull FilletLayout filletLayout, @NonNull GrayFrameLayout grayFrameLayout,
      @NonNull DetailRowBinding includedRow, @NonNull ImageView iconFirst,
      @NonNull ImageView iconSecond, @NonNull ImageView iconThird,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout relativeLayout2,
      @NonNull RelativeLayout relativeLayout3, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10,
      @NonNull View dividerView, @NonNull View footerView) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.constraintLayout = constraintLayout;
        this.filletLayout = filletLayout;
        this.grayFrameLayout = grayFrameLayout;
        this.includedRow = includedRow;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.dividerView = dividerView;
        this.footerView = footerView;
    }

    /**
     * After inflate, this returns the parent container rather than a view created from the layout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The two-argument inflater call attaches the layout's views to parent right away, and bind
     * then searches parent. That is why this overload has no attachToParent flag.
     */
    @NonNull
    public static ButtonsAndTextScreenBinding inflate(@NonNull LayoutInflater inflater,
       @NonNull ViewGroup parent) {
        // Checked before inflating, so a null parent fails with the message "parent" before any
        // views are created.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.buttons_and_text_screen, parent);
        // If parent already holds a view with one of the same IDs, the lookup returns whichever
        // match the search reaches first.
        return bind(parent);
    }

    @NonNull
    public static ButtonsAndTextScreenBinding bind(@NonNull View rootView) {
        // id always holds the ID of the most recent lookup. When a lookup breaks out of the block,
        // the code after it can report exactly which ID was missing.
        int id;
        // Labeled block: break missingId jumps past the return to the shared exception path.
        // Lookups run in alphabetical ID order, so if several IDs are absent, the earliest one in
        // that order is reported; for example R.id.btn_share is reported before R.id.btn_use_now.
        missingId: {
            id = R.id.btn_share;
            // findChildViewById returns null when no child has this ID. Its generic result is
            // assigned as a Button without a visible cast, so a view of another type under this ID
            // fails here with ClassCastException.
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.btn_use_now;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.cl_coupon;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.fl_coupon_bg_group;
            FilletLayout filletLayout = ViewBindings.findChildViewById(rootView, id);
            if (filletLayout == null) {
                break missingId;
            }

            id = R.id.gray_fl;
            GrayFrameLayout grayFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (grayFrameLayout == null) {
                break missingId;
            }

            id = R.id.include_coupon_type;
            // The include is first found as a plain View. This null check guards only the include
            // itself, not the children inside it.
            View includedRow = ViewBindings.findChildViewById(rootView, id);
            if (includedRow == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups and sees only the included
            // subtree.
            DetailRowBinding binding_includedRow = DetailRowBinding.bind(includedRow);

            id = R.id.iv_open_icon;
            ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
            if (iconFirst == null) {
                break missingId;
            }

            id = R.id.iv_scissor;
            ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
            if (iconSecond == null) {
                break missingId;
            }

            id = R.id.iv_used;
            ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
            if (iconThird == null) {
                break missingId;
            }

            id = R.id.ll_account_coupon_code_group;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = R.id.ll_btn_group;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.ll_gift_info;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.ll_label;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = R.id.rl_border;
            RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout1 == null) {
                break missingId;
            }

            id = R.id.rl_coupon_top_group;
            RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = R.id.rl_desc_group;
            RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout3 == null) {
                break missingId;
            }

            id = R.id.tv_coupon_code_account;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.tv_desc_content;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.tv_desc_title;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.tv_gift_name;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.tv_label_1;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.tv_label_2;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.tv_limited;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.tv_money_limited;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.tv_reason;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.tv_validity_account;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.v_btn_divider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.v_type_divider;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // Reached only when all twenty-eight lookups have succeeded. The argument order must
            // match the constructor's parameters, because runs of same-typed parameters would
            // still compile if swapped.
            return new ButtonsAndTextScreenBinding(rootView, firstButton, secondButton,
                    constraintLayout, filletLayout, grayFrameLayout, binding_includedRow, iconFirst,
                    iconSecond, iconThird, linearLayout1, linearLayout2, linearLayout3,
                    linearLayout4, relativeLayout1, relativeLayout2, relativeLayout3, textView1,
                    textView2, textView3, textView4, textView5, textView6, textView7, textView8,
                    textView9, textView10, dividerView, footerView);
        }
        // getResourceName turns the numeric ID into its full resource name. For example, a missing
        // R.id.iv_used yields a message ending in id/iv_used, which is easier to trace than a raw
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches the exception, so it reaches whoever called inflate or bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
