/*
 * Selectable chip for one variant value, drawn as a colour swatch, an image or a text label.
 * bindValue stores the VariantValue and builds the child that matches the style. updateAppearance
 * repaints the background and text colour from the enable and select flags stored on that
 * VariantValue. A click on an enabled chip flips its select flag and then calls the listener, so
 * the listener sees the new state. bindValue must run before any click or updateAppearance,
 * because both read variantData without a null check.
 */
package com.pelnelia.android_v2.modules.product.detail.page_modules.options;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.StandardProduct;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.image.ImageLoader;

public class VariantSelectRelativeLayout extends RelativeLayout {

    /**
     * Holds the enable and select flags that drive the appearance; setSelect writes into this
     * object instead of a field of the chip.
     */
    public StandardProduct.VariantValue variantData;

    public OnSelectListener selectListener;

    public int paddingHorizontal;
    public int paddingVertical;
    public int imageSize;
    /**
     * Set only when bound with the "text" style and null until then, which is why updateAppearance
     * checks it.
     */
    public TextView textView;

    public VariantSelectRelativeLayout(Context context) {
        super(context);
        initView();
    }

    public VariantSelectRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VariantSelectRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        paddingHorizontal = Tools.dp2px(getContext(), 15);
        paddingVertical = Tools.dp2px(getContext(), 5);
        imageSize = Tools.dp2px(getContext(), 30);

        // The 2 dp padding leaves a frame of background around the child, so the selected, normal
        // and disabled drawables show as a border.
        int border = Tools.dp2px(getContext(), 2);
        setPadding(border, border, border, border);

        setOnClickListener(view -> onItemClick(view));
    }

    private void onItemClick(View view) {
        // Disabled chips ignore taps completely: no toggle and no listener call.
        if (!variantData.isEnable()) {
            return;
        }
        setSelect(!variantData.isSelect());
        if (selectListener != null) selectListener.onSelect(this);
    }

    public void updateAppearance() {
        // Disabled wins over selected: a disabled value gets the disabled background even if its
        // select flag is true.
        if (!variantData.isEnable()) {
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.btn_disable_color));
            }
            setBackgroundResource(R.drawable.product_detail_bg_variant_disabled);
        } else {
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
            setBackgroundResource(variantData.isSelect() ? R.drawable.product_detail_bg_variant_selected : R.drawable.product_detail_bg_variant_normal);
        }
    }

    public void bindValue(String style, StandardProduct.VariantValue variantData) {
        this.variantData = variantData;
        this.removeAllViews();
        ImageView imageView;
        // Only "color", "image" and "text" build a child; any other style leaves the chip empty
        // apart from its background.
        switch (style) {
            case "color":
                imageView = getVariantImageView();
                // A hash is prefixed, so the value is expected without one: "FF0000" becomes
                // "#FF0000". Color.parseColor throws IllegalArgumentException for a string it
                // cannot parse.
                imageView.setBackgroundColor(Color.parseColor("#" + variantData.getColor()));
                this.addView(imageView);
                break;
            case "image":
                imageView = getVariantImageView();
                ImageLoader.getInstance().with(this).load(variantData.getImage(), imageView);
                this.addView(imageView);
                break;
            case "text":
                textView = getVariantTextView();
                textView.setText(variantData.getName());
                this.addView(textView);
            default:
                break;
        }
        // Runs for every style so a newly bound chip starts with the right background.
        updateAppearance();
    }

    private ImageView getVariantImageView() {
        ImageView imageView = new ImageView(getContext());
        // Fixed 30 dp square, so colour and image chips all have the same size.
        LayoutParams params = new LayoutParams(imageSize, imageSize);
        imageView.setLayoutParams(params);
        return imageView;
    }

    private TextView getVariantTextView() {
        TextView tv = new TextView(getContext());
        // The single-argument setTextSize takes scaled pixels (sp).
        tv.setTextSize(14);
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        tv.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_medium));
        return tv;
    }

    public StandardProduct.VariantValue getVariantData() {
        return variantData;
    }

    /**
     * Does nothing when no value is bound yet.
     */
    public void setSelect(boolean select) {
        if (variantData != null) {
            variantData.setSelect(select);
            updateAppearance();
        }
    }

    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnSelectListener {
        void onSelect(VariantSelectRelativeLayout view);
    }
}
