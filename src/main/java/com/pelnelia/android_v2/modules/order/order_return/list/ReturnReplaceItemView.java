/*
 * A row view for return/replace lists that shows either a plain order item or an existing return
 * request. The constructors chain into the three-argument one, so initView inflates the layout and
 * sets its margins once per instance. The two setData overloads share the image, name, model,
 * price and warranty fields. The first overload uses text6 to explain why an item cannot be
 * returned and dims the row. The second reuses text6 as a cancelled badge and shows imageView3
 * when there is a new reply.
 */
package com.pelnelia.android_v2.modules.order.order_return.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.OrderItem;
import com.pelnelia.android_v2.modules.order.order_return.share.model.ProductReturnInfo;
import com.pelnelia.android_v2.modules.order.order_return.share.model.ProductReturnItem;
import com.pelnelia.android_v2.modules.share.util.MoneyTools;
import com.pelnelia.android_v2.modules.share.util.OrderItemUtils;

import app.ui.binding.MultiFieldRowBinding;

import app.image.ImageLoader2;

public class ReturnReplaceItemView extends RelativeLayout {
    /**
     * Holds the context passed to the constructor; the methods below call getContext() instead.
     */
    public Context context;

    public MultiFieldRowBinding binding;

    public ReturnReplaceItemView(Context context) {
        this(context, null);
    }

    public ReturnReplaceItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReturnReplaceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void initView() {
        binding = MultiFieldRowBinding.inflate(LayoutInflater.from(getContext()), this);

        // setMargins takes pixels, so the 2 gives a 2-pixel gap above each row whatever the screen
        // density.
        MarginLayoutParams mlp = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mlp.setMargins(0, 2, 0, 0);
        binding.getRoot().setLayoutParams(mlp);

        //设置背景色
        binding.getRoot().setBackgroundColor(getResources().getColor(R.color.colorWhite));
    }

    /**
     * Fills the row from an order item: quantity and total come from the order item itself. Every
     * optional view is set to shown or hidden in both branches, so a view reused for another item
     * keeps nothing from the previous one.
     */
    public void setData(OrderItem orderItem) {
        ImageLoader2.getInstance().with(binding.imageView2).load(orderItem.getProductImageUrl(), binding.imageView2);
        binding.text3.setText(orderItem.getName());
        binding.text2.setText(String.format(getResources().getString(R.string.model), orderItem.getModel()));
        binding.text5.setText(String.format(getResources().getString(R.string.format_order_quantity), orderItem.getQuantity()));
        binding.text4.setText(MoneyTools.Companion.getMoneyStrHasType(getContext(), orderItem.getUnitPrice(), orderItem.isUsedUsd()));
        // The line total is computed by the helper from the whole order item and its currency
        // flag.
        binding.text1.setText(OrderItemUtils.Companion.getOrderItemTotalPrice(getContext(), orderItem, orderItem.isUsedUsd()));

        //保修时间
        String waStr = OrderItemUtils.Companion.getWarrantyStr(getContext(), orderItem);
        // A null warranty string means there is no warranty line, so the field is hidden.
        if (waStr != null) {
            binding.text7.setVisibility(View.VISIBLE);
            binding.text7.setText(waStr);
        } else {
            binding.text7.setVisibility(View.GONE);
        }

        // Returnable items show imageView1 at full opacity. Other items are drawn at 0.7 alpha and
        // show the reason in a red-on-pink label.
        if (orderItem.getCanReturn()) {
            setAlpha(1.0f);

            binding.imageView1.setVisibility(View.VISIBLE);
            binding.text6.setVisibility(View.GONE);
        } else {
            setAlpha(0.7f);

            binding.imageView1.setVisibility(View.GONE);
            binding.text6.setText(orderItem.getCantReturnReason());

            binding.text6.setTextColor(getResources().getColor(R.color.color_ef4444));
            binding.text6.setBackgroundColor(getResources().getColor(R.color.color_fee2e2));
            binding.text6.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the row from a return request. Only the first return item is read, so returnItems must
     * be non-null and non-empty, or get(0) throws. The quantity and total come from that return
     * item rather than from the order item, so returning 1 of 3 units shows 1.
     */
    public void setData(ProductReturnInfo request) {
        //退货数据中第一个ProductReturnItem包含OrderItem数据
        ProductReturnItem returnItem = request.getReturnItems().get(0);
        OrderItem orderItem = returnItem.getOrderItem();

        ImageLoader2.getInstance().with(binding.imageView2).load(orderItem.getProductImageUrl(), binding.imageView2);
        binding.text3.setText(orderItem.getName());
        binding.text2.setText(String.format(getResources().getString(R.string.model), orderItem.getModel()));
        // Appending "" turns the int quantity into a string for the format.
        binding.text5.setText(String.format(getResources().getString(R.string.format_order_quantity), returnItem.getQuantity() + ""));
        binding.text4.setText(MoneyTools.Companion.getMoneyStrHasType(getContext(), orderItem.getUnitPrice(), orderItem.isUsedUsd()));
        // The total comes from the return item, so it reflects the returned quantity.
        binding.text1.setText(OrderItemUtils.Companion.getReturnItemTotalPrice(getContext(), returnItem, orderItem.isUsedUsd()));

        //保修时间
        String waStr = OrderItemUtils.Companion.getWarrantyStr(getContext(), orderItem);
        if (waStr != null) {
            binding.text7.setVisibility(View.VISIBLE);
            binding.text7.setText(waStr);
        } else {
            binding.text7.setVisibility(View.GONE);
        }

        //有新回复
        if (request.isHasNewMessage()) {
            // Both branches set the visibility, so a reused row never keeps a stale reply marker.
            binding.imageView3.setVisibility(View.VISIBLE);
        } else {
            binding.imageView3.setVisibility(View.GONE);
        }

        //被取消
        if (request.isCancelled()) {
            // text6 acts as a grey status badge here. A non-cancelled request hides it.
            binding.text6.setText(getResources().getString(R.string.status_cancelled));

            binding.text6.setTextColor(getResources().getColor(R.color.colorWhite));
            binding.text6.setBackgroundColor(getResources().getColor(R.color.color_bbbbbb));
            binding.text6.setVisibility(View.VISIBLE);
        } else {
            binding.text6.setVisibility(View.GONE);
        }
    }

}
