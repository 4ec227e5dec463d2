/*
 * Shows a product's promotions in four sections: free-shipping descriptions, gift items, a points
 * message and an HTML discount message. Every constructor inflates the layout and binds the fields
 * through initViews, after which setData can be called with a product any number of times. setData
 * shows each section only when the product has data for it, rebuilding the row containers from
 * scratch each time, and hides the whole view when no section has data.
 */
package com.pelnelia.android_v2.modules.product.detail.page_modules.special_offer;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.GiftPromotion;
import com.pelnelia.android_v2.model.Product;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import app.image.ImageLoader;

public class SpecialOfferView extends RelativeLayout {

    //免邮促销容器
    public LinearLayout freeShippingLayout;
    /**
     * Holds one TextView per free-shipping promotion and sits inside freeShippingLayout, which is
     * the part setData shows or hides.
     */
    public LinearLayout freeShippingContainer;
    //赠品促销容器
    public LinearLayout giftLayout;
    /**
     * Holds one inflated row per gift promotion; giftLayout is what setData shows or hides around
     * it.
     */
    public LinearLayout giftContainer;

    //积分促销容器
    public LinearLayout pointLayout;
    /**
     * Receives the point promotion text, while pointLayout around it is shown or hidden.
     */
    public TextView pointText;

    //高级针对促销容器
    public TextView discountText;

    public SpecialOfferView(Context context) {
        super(context);
        initViews();
    }

    public SpecialOfferView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SpecialOfferView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates the section layout into this view and looks up each section, so every field is set
     * by the time any constructor returns and before setData can run.
     */
    public final void initViews() {
        inflate(getContext(), R.layout.product_detail_special_offer_view, this);

        freeShippingLayout = findViewById(R.id.free_shipping_layout);
        freeShippingContainer = findViewById(R.id.free_shipping_container);
        giftLayout = findViewById(R.id.gift_layout);
        giftContainer = findViewById(R.id.gift_container);
        pointLayout = findViewById(R.id.point_layout);
        discountText = findViewById(R.id.discount);
        pointText = findViewById(R.id.point_text);
    }

    public void setData(Product product){
        // Set by any section that has data and read at the end to decide whether this whole view
        // stays visible; a product with only a point promotion, for example, shows just
        // pointLayout and keeps the view visible.
        boolean hasData = false;

        //显示免邮促销
        if (product.getFreeShippingPromotions() != null && product.getFreeShippingPromotions().length > 0) {
            freeShippingLayout.setVisibility(VISIBLE);
            // Clearing first keeps repeated setData calls from stacking rows left from an earlier
            // product.
            freeShippingContainer.removeAllViews();
            for (Product.FreeShippingPromotions shippingPromotions : product.getFreeShippingPromotions()){
                TextView textView = new TextView(getContext());
                // A bare number here is taken in scaled pixels, so the rows follow the user's font
                // size setting.
                textView.setTextSize(14);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                textView.setText(shippingPromotions.getDescription());
                textView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.avenir_regular));
                freeShippingContainer.addView(textView);
            }
            hasData = true;
        }else{
            freeShippingLayout.setVisibility(GONE);
        }

        //显示赠品促销
        if (product.getGiftPromotions() != null && product.getGiftPromotions().size() > 0){
            giftLayout.setVisibility(VISIBLE);
            // Cleared for the same reason as the free-shipping container.
            giftContainer.removeAllViews();
            for (GiftPromotion giftPromotion : product.getGiftPromotions()){
                View giftItemView = inflate(getContext(), R.layout.product_detail_new_item_layout, null);
                ImageView giftImg = giftItemView.findViewById(R.id.option_img);
                TextView giftNumText = giftItemView.findViewById(R.id.num_text);
                TextView giftNameText = giftItemView.findViewById(R.id.option_name_text);

                ImageLoader.getInstance().with(this).load(giftPromotion.getGift().getImageUrl(), giftImg);
                // The quantity is prefixed with X, so a quantity of 2 shows as "X2".
                giftNumText.setText("X"+giftPromotion.getGift().getQuantity());
                giftNameText.setText(giftPromotion.getDescription());

                giftContainer.addView(giftItemView);
            }

            hasData = true;
        }else{
            giftLayout.setVisibility(GONE);
        }

        //显示积分促销
        if (TextUtils.isEmpty(product.getPointPromotion())){
            pointLayout.setVisibility(GONE);
        }else{
            pointLayout.setVisibility(VISIBLE);
            pointText.setText(product.getPointPromotion());
            hasData = true;
        }

        //显示高级促销
        if (!TextUtils.isEmpty(product.getDiscountPromotion())) {
            discountText.setVisibility(VISIBLE);
            // The discount text is parsed as HTML, so tags in it render as formatting rather than
            // as literal text.
            discountText.setText(Html.fromHtml(product.getDiscountPromotion()));
            hasData = true;
        }else{
            discountText.setVisibility(GONE);
        }

        //若无数据则隐藏当前View
        if (hasData){
            setVisibility(VISIBLE);
        }else{
            setVisibility(GONE);
        }

    }
}
