/*
 * Binds a ConstraintLayout-rooted option row with seventeen children to typed fields. The children
 * are a FilletLayout card, two images, quantity and special-offer views, several grouping layouts
 * and a set of price, discount and tax text views. bind resolves the seventeen IDs one after
 * another and updates id before each lookup, so the first absent view is the one named in the
 * NullPointerException. Field names differ from the IDs they are bound to, so code that changes
 * these views should go by the mapping noted on each field. rootView is cast and the holder built
 * only after every lookup succeeds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.product.detail.module.options.ProductOptionQtyView;
import com.pelnelia.android_v2.modules.product.detail.module.options.ProductOptionSpecialOfferView;
import com.pelnelia.android_v2.modules.share.ui.customview.FilletLayout;

/**
 * All fields are final and assigned only by the constructor; rootView is declared last but passed
 * first.
 */
public final class ProductOptionItemBinding implements ViewBinding {
    /**
     * cardLayout is the FilletLayout with ID fl_img.
     */
    @NonNull
    public final FilletLayout cardLayout;

    /**
     * imageView holds iv_close and badgeView holds iv_img.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView badgeView;

    /**
     * priceLayout is ll_countdown_time, leftLayout ll_img_and_price and rightLayout
     * ll_plus_price_group.
     */
    @NonNull
    public final RelativeLayout priceLayout;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    /**
     * qtyView is poqv_option and specialOfferView is posov_special_offer; the layout must declare
     * those exact view classes or subclasses, or the casts in bind fail.
     */
    @NonNull
    public final ProductOptionQtyView qtyView;

    @NonNull
    public final ProductOptionSpecialOfferView specialOfferView;

    /**
     * optionLayout is rl_other_price and actionLayout is rl_price_content.
     */
    @NonNull
    public final RelativeLayout optionLayout;

    @NonNull
    public final RelativeLayout actionLayout;

    /**
     * nameText is tv_list_price, brandText tv_plus_price and originalPriceText tv_price;
     * brandText, like discountText, must be an AppCompatTextView.
     */
    @NonNull
    public final TextView nameText;

    @NonNull
    public final AppCompatTextView brandText;

    @NonNull
    public final TextView originalPriceText;

    /**
     * discountText is tv_sale_end_time, stockText tv_save_discount, shippingText tv_tax_other_line
     * and noteText tv_tax_price_line.
     */
    @NonNull
    public final AppCompatTextView discountText;

    @NonNull
    public final TextView stockText;

    @NonNull
    public final TextView shippingText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final ConstraintLayout rootView;

    public ProductOptionItemBinding(@NonNull ConstraintLayout rootView, @NonNull FilletLayout cardLayout, @NonNull ImageView imageView, @NonNull ImageView badgeView, @NonNull RelativeLayout priceLayout, @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout, @NonNull ProductOptionQtyView qtyView, @NonNull ProductOptionSpecialOfferView specialOfferView, @NonNull RelativeLayout optionLayout, @NonNull RelativeLayout actionLayout, @NonNull TextView nameText, @NonNull AppCompatTextView brandText, @NonNull TextView originalPriceText, @NonNull AppCompatTextView discountText, @NonNull TextView stockText, @NonNull TextView shippingText, @NonNull TextView noteText) {
        this.rootView = rootView;
        this.cardLayout = cardLayout;
        this.imageView = imageView;
        this.badgeView = badgeView;
        this.priceLayout = priceLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.qtyView = qtyView;
        this.specialOfferView = specialOfferView;
        this.optionLayout = optionLayout;
        this.actionLayout = actionLayout;
        this.nameText = nameText;
        this.brandText = brandText;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.stockText = stockText;
        this.shippingText = shippingText;
        this.noteText = noteText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind cast from its argument.
        return this.rootView;
    }

    @NonNull
    public static ProductOptionItemBinding bind(@NonNull View rootView) {
        // Starts at the first ID so that a missing fl_img is reported as fl_img.
        int id = R.id.fl_img;


        FilletLayout cardLayout = (FilletLayout) ViewBindings.findChildViewById(rootView, R.id.fl_img);
        if (cardLayout != null) {
            id = R.id.iv_close;


            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
            if (imageView != null) {
                id = R.id.iv_img;


                ImageView badgeView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_img);
                if (badgeView != null) {
                    id = R.id.ll_countdown_time;


                    RelativeLayout priceLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ll_countdown_time);
                    if (priceLayout != null) {
                        id = R.id.ll_img_and_price;


                        LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_img_and_price);
                        if (leftLayout != null) {
                            id = R.id.ll_plus_price_group;


                            LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_plus_price_group);
                            if (rightLayout != null) {
                                id = R.id.poqv_option;



                                // A null result leads to the missing-view message, while a view of
                                // another type under poqv_option throws ClassCastException at this
                                // cast.
                                ProductOptionQtyView qtyView = (ProductOptionQtyView) ViewBindings.findChildViewById(rootView, R.id.poqv_option);
                                if (qtyView != null) {
                                    id = R.id.posov_special_offer;

                                    ProductOptionSpecialOfferView specialOfferView = (ProductOptionSpecialOfferView) ViewBindings.findChildViewById(rootView, R.id.posov_special_offer);
                                    if (specialOfferView != null) {
                                        id = R.id.rl_other_price;


                                        RelativeLayout optionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_other_price);
                                        if (optionLayout != null) {
                                            id = R.id.rl_price_content;


                                            RelativeLayout actionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_price_content);
                                            if (actionLayout != null) {
                                                id = R.id.tv_list_price;


                                                TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_list_price);
                                                if (nameText != null) {
                                                    id = R.id.tv_plus_price;


                                                    AppCompatTextView brandText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_plus_price);
                                                    if (brandText != null) {
                                                        id = R.id.tv_price;


                                                        TextView originalPriceText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_price);
                                                        if (originalPriceText != null) {
                                                            id = R.id.tv_sale_end_time;

                                                            AppCompatTextView discountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_sale_end_time);
                                                            if (discountText != null) {
                                                                id = R.id.tv_save_discount;


                                                                TextView stockText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_save_discount);
                                                                if (stockText != null) {
                                                                    id = R.id.tv_tax_other_line;


                                                                    TextView shippingText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tax_other_line);
                                                                    if (shippingText != null) {
                                                                        id = R.id.tv_tax_price_line;


                                                                        TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tax_price_line);
                                                                        if (noteText != null) {
                                                                            // Reached only after all seventeen lookups succeed;
                                                                            // the ConstraintLayout cast of rootView happens
                                                                            // here, last.
                                                                            return new ProductOptionItemBinding((ConstraintLayout) rootView, cardLayout, imageView, badgeView, priceLayout, leftLayout, rightLayout, qtyView, specialOfferView, optionLayout, actionLayout, nameText, brandText, originalPriceText, discountText, stockText, shippingText, noteText);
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
                }
            }
        }
        // If everything through tv_price is found but tv_sale_end_time is absent, id equals
        // tv_sale_end_time here and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
