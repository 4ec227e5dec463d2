/*
 * Collects typed references to the thirty-two child views of the product_detail3 layout, several
 * of them app-specific view classes. inflate adds the layout straight into a parent and binds that
 * parent, so the parent becomes the root; bind can also be called on any view that already holds
 * these children. bind walks the IDs in a fixed order, casting each match to its field's type, and
 * builds the binding only after every lookup succeeds. The first missing ID ends the walk with a
 * NullPointerException that names it, and each call builds a new object whose fields never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.product.detail.module.head.ProductDetailHighlightView;
import com.pelnelia.android_v2.modules.product.detail.module.img_preview.ProductImgPreviewView;
import com.pelnelia.android_v2.modules.product.detail.module.options.ProductOptionQtyView;
import com.pelnelia.android_v2.modules.product.detail.module.plus_price.ProductDetailPlusPriceView;
import com.pelnelia.android_v2.modules.product.detail.module.special_offer.SpecialOfferView;
import com.pelnelia.android_v2.modules.share.ui.customview.RatingBar;

/**
 * Public final fields are filled once by the constructor; callers read them directly.
 */
public final class ProductDetailBinding3 implements ViewBinding {
    /**
     * Holds the view passed to bind without a cast, so any view type works as the root; after
     * inflate it is the parent group.
     */
    public final View rootView;
    /**
     * Filled from R.id.fl_tab, the first ID bind tries, so when it is absent the message names it
     * even if other IDs are missing too.
     */
    public final FlexboxLayout flexboxLayout;
    public final ImageView imageView;
    public final ImageView imageView2;
    public final ImageView imageView3;
    /**
     * The type comes from the cast in bind, not from the ID prefix: this RelativeLayout is found
     * under ll_countdown_time, and constraintLayout under ll_price_content.
     */
    public final RelativeLayout relativeLayout;
    public final ConstraintLayout constraintLayout;
    public final LinearLayout linearLayout;
    /**
     * plusPriceView, optionQtyView and imgPreviewView are app-specific classes; the layout must
     * use these classes, or subclasses of them, at the matching IDs, or the cast throws
     * ClassCastException.
     */
    public final ProductDetailPlusPriceView plusPriceView;
    public final ProductOptionQtyView optionQtyView;
    public final ProductImgPreviewView imgPreviewView;
    /**
     * This is the RatingBar class from the import list, not android.widget.RatingBar, so a
     * platform rating bar at rb_review fails the cast.
     */
    public final RatingBar ratingBar;
    /**
     * relativeLayout2 through relativeLayout4 come from rl_other_price, rl_preview_btn_group and
     * rl_price_content in that order; rl_price_content and ll_price_content are different IDs that
     * fill different fields.
     */
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout3;
    public final RelativeLayout relativeLayout4;
    /**
     * Cast to LinearLayout even though its ID, rl_review_group, has the rl_ prefix.
     */
    public final LinearLayout linearLayout2;
    /**
     * textView through textView8 take tv_brand_name, tv_earn_spoint_tips, tv_list_price,
     * tv_market_price, tv_model, tv_name, tv_price and tv_rating, in that order.
     */
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    /**
     * tv_sale_end_time here and tv_tax for appCompatTextView2 are cast to AppCompatTextView, so a
     * plain TextView under either ID fails the cast, while the neighbouring TextView fields accept
     * any TextView.
     */
    public final AppCompatTextView appCompatTextView;
    /**
     * textView9 takes tv_save_discount and textView11 takes tv_subtitle; textView10 takes the ID
     * looked up between them.
     */
    public final TextView textView9;
    public final TextView textView10;
    public final TextView textView11;
    public final AppCompatTextView appCompatTextView2;
    /**
     * view and view2 are declared as plain View, so v_divider and v_model_bottom_line accept any
     * view type and only their presence is checked.
     */
    public final View view;
    /**
     * Filled from v_highlights; v_special_offer, the last ID bind tries, fills specialOfferView.
     */
    public final ProductDetailHighlightView highlightView;
    public final View view2;
    public final SpecialOfferView specialOfferView;

    /**
     * The 33 positional parameters include eleven TextView and four RelativeLayout ones, so
     * swapping two of the same type compiles but points fields at the wrong views; the call in
     * bind must list its locals in exactly this order.
     */
    public ProductDetailBinding3(View rootView, FlexboxLayout flexboxLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, RelativeLayout relativeLayout, ConstraintLayout constraintLayout, LinearLayout linearLayout, ProductDetailPlusPriceView plusPriceView, ProductOptionQtyView optionQtyView, ProductImgPreviewView imgPreviewView, RatingBar ratingBar, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, AppCompatTextView appCompatTextView, TextView textView9, TextView textView10, TextView textView11, AppCompatTextView appCompatTextView2, View view, ProductDetailHighlightView highlightView, View view2, SpecialOfferView specialOfferView) {
        this.rootView = rootView;
        this.flexboxLayout = flexboxLayout;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.relativeLayout = relativeLayout;
        this.constraintLayout = constraintLayout;
        this.linearLayout = linearLayout;
        this.plusPriceView = plusPriceView;
        this.optionQtyView = optionQtyView;
        this.imgPreviewView = imgPreviewView;
        this.ratingBar = ratingBar;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.linearLayout2 = linearLayout2;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.appCompatTextView = appCompatTextView;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.appCompatTextView2 = appCompatTextView2;
        this.view = view;
        this.highlightView = highlightView;
        this.view2 = view2;
        this.specialOfferView = specialOfferView;
    }

    /**
     * Each lookup searches the children of view, not view itself, and the nesting means an ID is
     * looked up only after every earlier one was found.
     */
    public static ProductDetailBinding3 bind(View view) {
        // id is reassigned before each lookup so that the throw at the end can name whichever ID
        // failed; a new lookup added without first updating id would report the previous ID.
        int id = R.id.fl_tab;
        // Casting a null result does not throw, so an absent view is caught by the null test below
        // rather than by the cast.
        FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(view, id);
        if (flexboxLayout != null) {
            id = R.id.iv_recommend_tag;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.iv_share;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.iv_wishList;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView3 != null) {
                        id = R.id.ll_countdown_time;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                        if (relativeLayout != null) {
                            id = R.id.ll_price_content;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (constraintLayout != null) {
                                id = R.id.ll_rating_group;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout != null) {
                                    id = R.id.pdppv_plus_price;
                                    ProductDetailPlusPriceView plusPriceView = (ProductDetailPlusPriceView) ViewBindings.findChildViewById(view, id);
                                    if (plusPriceView != null) {
                                        id = R.id.poqv_option;
                                        ProductOptionQtyView optionQtyView = (ProductOptionQtyView) ViewBindings.findChildViewById(view, id);
                                        if (optionQtyView != null) {
                                            id = R.id.ppv_img;
                                            ProductImgPreviewView imgPreviewView = (ProductImgPreviewView) ViewBindings.findChildViewById(view, id);
                                            if (imgPreviewView != null) {
                                                id = R.id.rb_review;
                                                RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(view, id);
                                                if (ratingBar != null) {
                                                    id = R.id.rl_other_price;
                                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                    if (relativeLayout2 != null) {
                                                        id = R.id.rl_preview_btn_group;
                                                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                        if (relativeLayout3 != null) {
                                                            id = R.id.rl_price_content;
                                                            RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                            if (relativeLayout4 != null) {
                                                                id = R.id.rl_review_group;
                                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                if (linearLayout2 != null) {
                                                                    id = R.id.tv_brand_name;
                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (textView != null) {
                                                                        id = R.id.tv_earn_spoint_tips;
                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (textView2 != null) {
                                                                            id = R.id.tv_list_price;
                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (textView3 != null) {
                                                                                id = R.id.tv_market_price;
                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (textView4 != null) {
                                                                                    id = R.id.tv_model;
                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (textView5 != null) {
                                                                                        id = R.id.tv_name;
                                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (textView6 != null) {
                                                                                            id = R.id.tv_price;
                                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (textView7 != null) {
                                                                                                id = R.id.tv_rating;
                                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (textView8 != null) {
                                                                                                    id = R.id.tv_sale_end_time;
                                                                                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (appCompatTextView != null) {
                                                                                                        id = R.id.tv_save_discount;
                                                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (textView9 != null) {
                                                                                                            id = R.id.tv_pelnelia_choice;
                                                                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (textView10 != null) {
                                                                                                                id = R.id.tv_subtitle;
                                                                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (textView11 != null) {
                                                                                                                    id = R.id.tv_tax;
                                                                                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (appCompatTextView2 != null) {
                                                                                                                        id = R.id.v_divider;
                                                                                                                        // Kept as a plain View under the local name
                                                                                                                        // childView; its position in the constructor call
                                                                                                                        // makes it the field view.
                                                                                                                        View childView = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (childView != null) {
                                                                                                                            id = R.id.v_highlights;
                                                                                                                            ProductDetailHighlightView highlightView = (ProductDetailHighlightView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (highlightView != null) {
                                                                                                                                id = R.id.v_model_bottom_line;
                                                                                                                                View childView2 = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (childView2 != null) {
                                                                                                                                    id = R.id.v_special_offer;
                                                                                                                                    // This is the last lookup, so a failure here means
                                                                                                                                    // every other view was found and the message names
                                                                                                                                    // v_special_offer.
                                                                                                                                    SpecialOfferView specialOfferView = (SpecialOfferView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (specialOfferView != null) {
                                                                                                                                        // Reached only when all thirty-two lookups found a
                                                                                                                                        // view; childView and childView2 fill the fields
                                                                                                                                        // view and view2.
                                                                                                                                        return new ProductDetailBinding3(view, flexboxLayout, imageView, imageView2, imageView3, relativeLayout, constraintLayout, linearLayout, plusPriceView, optionQtyView, imgPreviewView, ratingBar, relativeLayout2, relativeLayout3, relativeLayout4, linearLayout2, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, appCompatTextView, textView9, textView10, textView11, appCompatTextView2, childView, highlightView, childView2, specialOfferView);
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
        // Example: if rb_review is the first absent ID, the ten lookups before it succeeded and id
        // holds R.id.rb_review, so the message built from getResourceName names it; the twenty-one
        // IDs after it are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * A null parent throws NullPointerException("parent") before anything is inflated.
     */
    public static ProductDetailBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // This two-argument inflate attaches the layout's views to viewGroup, which is why the
            // next line binds viewGroup rather than a returned root.
            layoutInflater.inflate(R.layout.product_detail3, viewGroup);
            // bind searches all of viewGroup, so the IDs are matched against the views it already
            // held as well as the newly added ones, and the binding's root is viewGroup itself.
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        // Returns the view given to bind; after inflate this is the caller's parent, not a view
        // created from the layout.
        return this.rootView;
    }
}
