/*
 * Displays the details of one returned order item. A product row shows name, model, quantity,
 * prices, image and an optional warranty; below it come the return type, reason, status, quantity,
 * comment and attachment thumbnails. The constructors build everything static once through
 * initViews, which inflates the layout, writes the colon-suffixed labels and wires up the
 * horizontal attachment list. setData then only fills values and toggles visibility, so it can be
 * called again with another item on the same view.
 */
package com.pelnelia.android_v2.modules.order.order_return.history;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ReturnDetailBinding;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.order.order_return.share.model.ProductReturnItem;
import com.pelnelia.android_v2.modules.share.util.MoneyTools;
import com.pelnelia.android_v2.modules.share.util.OrderItemUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;

import attachment.AttachmentAdapter;

import app.image.ImageLoader2;

public class ReturnDetailView extends RelativeLayout {
    public ReturnDetailBinding binding;
    public AttachmentAdapter attachmentAdapter;
    public int itemSpacing;

    public ReturnDetailView(Context context) {
        super(context);
        this.initViews(context);
    }

    public ReturnDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
    }

    public ReturnDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews(context);
    }

    /**
     * Makes the view fill its parent's width and wrap its height, then inflates the layout into
     * it. The attachment list scrolls horizontally. Its decoration gives every item but the first
     * a left offset of itemSpacing (10dp converted to pixels), so gaps appear only between
     * thumbnails.
     */
    public final void initViews(Context context) {
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.binding = ReturnDetailBinding.inflate(LayoutInflater.from(context), this);
        this.binding.itemLabel.setText(String.format("%s:", context.getString(R.string.return_detail_item_label)));
        this.binding.returnTypeLabel.setText(String.format("%s:", context.getString(R.string.return_type_label)));
        this.binding.commentLabel.setText(String.format("%s:", context.getString(R.string.return_detail_comment_label)));
        this.binding.sectionLabel.setText(String.format("%s:", context.getString(R.string.return_comment_label)));
        this.binding.reasonLabel.setText(String.format("%s:", context.getString(R.string.return_reason_label)));
        this.binding.attachmentRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        attachmentAdapter = new AttachmentAdapter();
        this.binding.attachmentRecycler.setAdapter(attachmentAdapter);
        itemSpacing = Tools.dp2px(context, 10f);
        this.binding.attachmentRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if(parent.getChildLayoutPosition(view) != 0) {
                    outRect.left = itemSpacing;
                }
            }
        });
    }

    /**
     * Expects item.getOrderItem() to be non-null, since every product-row field is read from it.
     */
    public void setData(ProductReturnItem item) {
        Context context = this.getContext();
        binding.returnItem.nameText.setText(item.getOrderItem().getName());
        binding.returnItem.modelText.setText(String.format("%s: %s", context.getString(R.string.return_item_model), item.getOrderItem().getModel()));
        // The quantity string resource is a format pattern that receives the quantity as text.
        binding.returnItem.quantityText.setText(String.format(context.getString(R.string.return_quantity_value), String.valueOf(item.getQuantity())));
        // Unit and total price are both formatted with the order item's USD flag, so they show the
        // same currency.
        binding.returnItem.unitPriceText.setText(MoneyTools.Companion.getMoneyStrHasType(context, item.getOrderItem().getUnitPrice(), item.getOrderItem().isUsedUsd()));
        binding.returnItem.totalPriceText.setText(OrderItemUtils.Companion.getReturnItemTotalPrice(context, item, item.getOrderItem().isUsedUsd()));
        ImageLoader2.getInstance().with(this).load(item.getOrderItem().getProductImageUrl(), binding.returnItem.imageView);
        String warrantyStr = OrderItemUtils.Companion.getWarrantyStr(context, item.getOrderItem());
        // A null warranty string hides the warranty line instead of showing it empty.
        if(warrantyStr != null) {
            binding.returnItem.warrantyText.setVisibility(VISIBLE);
            binding.returnItem.warrantyText.setText(warrantyStr);
        } else {
            binding.returnItem.warrantyText.setVisibility(GONE);
        }
        binding.returnTypeText.setText(String.format("%s: %s", context.getString(R.string.return_type_value), item.getReturnType()));
        // TextUtils.isEmpty is true for null as well as for an empty string, so a missing reason
        // hides both the label and the text.
        if(TextUtils.isEmpty(item.getReason())) {
            binding.reasonText.setVisibility(GONE);
            binding.reasonLabel.setVisibility(GONE);
        } else {
            binding.reasonText.setVisibility(VISIBLE);
            binding.reasonLabel.setVisibility(VISIBLE);
            binding.reasonText.setText(item.getReason());
        }
        // The status line picks one of two string resources depending on whether the item is
        // marked opened.
        binding.statusText.setText(context.getString(item.isOpened() ? R.string.dialog_call : R.string.dialog_close));
        binding.quantityText.setText(String.valueOf(item.getQuantity()));
        if(TextUtils.isEmpty(item.getComment())) {
            binding.commentLabel.setVisibility(GONE);
            binding.commentText.setVisibility(GONE);
        } else {
            binding.commentLabel.setVisibility(VISIBLE);
            binding.commentText.setVisibility(VISIBLE);
            binding.commentText.setText(item.getComment());
        }
        // The adapter's items are replaced and a refresh is requested only when attachments exist.
        // For a null or empty list the section is hidden and the previous item's attachments stay
        // in the adapter out of sight.
        if(item.getAttachments() != null && !item.getAttachments().isEmpty()) {
            binding.attachmentsLayout.setVisibility(VISIBLE);
            attachmentAdapter.setItems(item.getAttachments());
            attachmentAdapter.notifyDataSetChanged();
        } else {
            binding.attachmentsLayout.setVisibility(GONE);
        }
    }
}
