package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a layout whose root may be any View; it contains four guidelines and a nested block bound
 * through GuidelinesBinding.
 */
public final class GuidelineLayoutBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineCenter;

    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final GuidelinesBinding priceBlock;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final View footerView;

    public GuidelineLayoutBinding(@NonNull View rootView, @NonNull Guideline guidelineTop, @NonNull Guideline guidelineStart, @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineBottom, @NonNull GuidelinesBinding priceBlock, @NonNull ImageView leftImage, @NonNull ImageView rightImage, @NonNull LinearLayout infoLayout, @NonNull RelativeLayout contentLayout, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull AppCompatTextView priceText, @NonNull TextView countText, @NonNull View footerView) {
        this.root = rootView;
        this.guidelineTop = guidelineTop;
        this.guidelineStart = guidelineStart;
        this.guidelineCenter = guidelineCenter;
        this.guidelineBottom = guidelineBottom;
        this.priceBlock = priceBlock;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.infoLayout = infoLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.countText = countText;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static GuidelineLayoutBinding bind(@NonNull View rootView) {
        int id = 2131362550;


        Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, 2131362550);
        if (guidelineTop != null) {
            id = 2131362551;


            Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, 2131362551);
            if (guidelineStart != null) {
                id = 2131362552;


                Guideline guidelineCenter = (Guideline) ViewBindings.findChildViewById(rootView, 2131362552);
                if (guidelineCenter != null) {
                    id = 2131362553;


                    Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, 2131362553);
                    if (guidelineBottom != null) {
                        id = 2131362589;


                        // The nested block is found as a plain View and then bound separately, so
                        // a failure inside GuidelinesBinding.bind surfaces from that call, not
                        // from the message below.
                        View priceBlockView = ViewBindings.findChildViewById(rootView, 2131362589);
                        if (priceBlockView != null) {
                            GuidelinesBinding priceBlock = GuidelinesBinding.bind(priceBlockView);
                            // Set only after the nested bind succeeds, so the error names the
                            // nested block's id if it was the one missing.
                            id = 2131362650;


                            ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362650);
                            if (leftImage != null) {
                                id = 2131362739;


                                ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362739);
                                if (rightImage != null) {
                                    id = 2131362795;



                                    LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362795);
                                    if (infoLayout != null) {
                                        id = 2131363210;


                                        RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131363210);
                                        if (contentLayout != null) {
                                            id = 2131363662;

                                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131363662);
                                            if (titleText != null) {
                                                id = 2131363663;


                                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131363663);
                                                if (subtitleText != null) {
                                                    id = 2131363835;


                                                    AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131363835);
                                                    if (priceText != null) {
                                                        id = 2131363836;

                                                        TextView countText = (TextView) ViewBindings.findChildViewById(rootView, 2131363836);
                                                        if (countText != null) {
                                                            id = 2131364011;


                                                            View footerView = ViewBindings.findChildViewById(rootView, 2131364011);
                                                            if (footerView != null) {
                                                                // The root is kept as a plain View, so no cast
                                                                // happens here, unlike bindings with a typed root.
                                                                return new GuidelineLayoutBinding(rootView, guidelineTop, guidelineStart, guidelineCenter, guidelineBottom, priceBlock, leftImage, rightImage, infoLayout, contentLayout, titleText, subtitleText, priceText, countText, footerView);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first required child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
