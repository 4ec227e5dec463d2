/*
 * Collects the dotted-line item layout's views into typed fields. inflate adds the layout's views
 * straight into a required parent and then binds that parent. bind looks up eleven children in a
 * fixed order and throws naming the first one it cannot find. Most fields carry names unlike the
 * ids they are filled from, so the argument order of the constructor call in bind is what ties
 * each field to its view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.DottedLine;

public final class DottedLineItemBinding implements ViewBinding {

    public final View root;

    public final DottedLine dottedLine;

    /**
     * Filled from img_tag; rightIcon comes from discount_icon and detailLayout from layout_title.
     */
    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final LinearLayout detailLayout;

    /**
     * Filled from txt_tag; valueText comes from txt_tag_name.
     */
    public final TextView labelText;

    public final TextView valueText;

    public final TextView priceText;

    /**
     * Filled from goods_market_price; priceText and discountText come from goods_price and
     * goods_discount.
     */
    public final TextView oldPriceText;

    public final TextView discountText;

    /**
     * Filled from goods_unit; noteText comes from txt_tag_note_label.
     */
    public final TextView stockText;

    public final TextView noteText;

    public DottedLineItemBinding(View root, DottedLine dottedLine, ImageView leftIcon,
                                  ImageView rightIcon, LinearLayout detailLayout, TextView labelText,
                                  TextView valueText, TextView priceText, TextView oldPriceText, TextView discountText,
                                  TextView stockText, TextView noteText) {
        this.root = root;
        this.dottedLine = dottedLine;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.detailLayout = detailLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.stockText = stockText;
        this.noteText = noteText;
    }

    @Override
    
    public View getRoot() {
        return root;
    }

    
    public static DottedLineItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is rejected with a NullPointerException whose message is "parent", before
        // any inflation happens.
        if (parent == null) {
          throw new NullPointerException("parent");
        }
        // Inflating with a non-null parent and no attach flag adds the views to parent directly,
        // so the views must be bound through parent.
        inflater.inflate(R.layout.dotted_line_item, parent);
        // The result's root is parent itself, so root is whatever container the caller supplied.
        return bind(parent);
    }

    
    /**
     * Lookups run in field order, from dl through txt_tag_note_label, and the first null one
     * leaves the labeled block with its id set. The order decides which view an error names: with
     * both goods_price and goods_unit absent, the message names goods_price.
     */
    public static DottedLineItemBinding bind(View rootView) {
        // On a missing child view, id holds its resource id for the error message.
        int id;
        missingId: {
            DottedLine dl = ViewBindings.findChildViewById(rootView, R.id.dl);
            if (dl == null) {
                id = R.id.dl;
                break missingId;
            }
            ImageView imgTag = ViewBindings.findChildViewById(rootView, R.id.img_tag);
            if (imgTag == null) {
                id = R.id.img_tag;
                break missingId;
            }
            ImageView discountIcon = ViewBindings.findChildViewById(rootView, R.id.discount_icon);
            if (discountIcon == null) {
                id = R.id.discount_icon;
                break missingId;
            }
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, R.id.layout_title);
            if (layoutTitle == null) {
                id = R.id.layout_title;
                break missingId;
            }
            TextView txtTag = ViewBindings.findChildViewById(rootView, R.id.txt_tag);
            if (txtTag == null) {
                id = R.id.txt_tag;
                break missingId;
            }
            TextView txtTagName = ViewBindings.findChildViewById(rootView, R.id.txt_tag_name);
            if (txtTagName == null) {
                id = R.id.txt_tag_name;
                break missingId;
            }
            TextView goodsPrice = ViewBindings.findChildViewById(rootView, R.id.goods_price);
            if (goodsPrice == null) {
                id = R.id.goods_price;
                break missingId;
            }
            TextView goodsMarketPrice = ViewBindings.findChildViewById(rootView, R.id.goods_market_price);
            if (goodsMarketPrice == null) {
                id = R.id.goods_market_price;
                break missingId;
            }
            TextView goodsDiscount = ViewBindings.findChildViewById(rootView, R.id.goods_discount);
            if (goodsDiscount == null) {
                id = R.id.goods_discount;
                break missingId;
            }
            TextView goodsUnit = ViewBindings.findChildViewById(rootView, R.id.goods_unit);
            if (goodsUnit == null) {
                id = R.id.goods_unit;
                break missingId;
            }
            TextView txtTagNoteLabel = ViewBindings.findChildViewById(rootView, R.id.txt_tag_note_label);
            if (txtTagNoteLabel == null) {
                id = R.id.txt_tag_note_label;
                break missingId;
            }
            // The seven TextViews are passed back to back, so txtTag lands in labelText and
            // txtTagName in valueText purely by position; swapping two of them compiles silently.
            return new DottedLineItemBinding(rootView, dl, imgTag, discountIcon, layoutTitle, txtTag,
                    txtTagName, goodsPrice, goodsMarketPrice, goodsDiscount, goodsUnit, txtTagNoteLabel);
        }
        // The id left by the failing check becomes a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
