/*
 * Renders one titled section of the order details page, either as a vertical list of inflated
 * product rows or as a horizontal RecyclerView of product thumbnails. initViews inflates the
 * layout and prepares the adapter and item spacing. Each bind method then shows one of the two
 * containers and hides the other. bindPackageItems matches a package's items against the order's
 * items to build rows, bindPackage hands package items straight to the adapter, and setReturnData
 * turns refund items into package items so the same adapter can show them.
 */
package com.pelnelia.android_v2.modules.order.detail.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.OrderDetailTagInfo.PageType;
import com.pelnelia.android_v2.model.OrderItem;
import com.pelnelia.android_v2.model.PackageItem;
import com.pelnelia.android_v2.model.Refund;
import com.pelnelia.android_v2.model.RefundItem;
import com.pelnelia.android_v2.modules.share.util.MoneyTools;
import com.pelnelia.android_v2.modules.share.util.OrderItemUtils;
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.ui.binding.ListWithTitleBinding;
import app.ui.binding.ProductItemBinding4;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;

import app.image.ImageLoader2;

import adapter.ProductsAdapter;

public class OrderDetailsColumnView extends RelativeLayout {

    public ListWithTitleBinding binding;
    /**
     * One adapter instance serves both bindPackage and setReturnData, and setProductsAdapter can
     * replace it.
     */
    public ProductsAdapter productsAdapter;
    /**
     * Pixel values set in initViews and read by createDateTextView.
     */
    public int textPadding;
    public int bottomPadding;

    public OrderDetailsColumnView(Context context) {
        this(context, null, 0);
    }

    public OrderDetailsColumnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderDetailsColumnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Builds the grey caption under the package rows. The API time string is parsed, formatted,
     * inserted into the package_date template and rendered as HTML with flags 0.
     */
    public final View createDateTextView(String dateTime) {
        TextView textView = new TextView(getContext());
        textView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.order_column_font));
        textView.setTextSize(14);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_999999));
        textView.setText(Html.fromHtml(String.format(getContext().getString(R.string.package_date),
                TimeFormatUtils.stringTime2(TimeFormatUtils.apiStrTimeToDate(dateTime))), 0));
        // Padding is 10 dp on three sides and 20 dp at the bottom, which leaves extra space below
        // the end of the list.
        textView.setPadding(textPadding, textPadding, textPadding, bottomPadding);
        return textView;
    }

    /**
     * Inflates one product row with no parent, so the XML layout parameters of the row root are
     * not applied here. The binding fields are filled as they are named: txtOldPrice gets the item
     * name, txtTag gets the quantity through the xs template, txtSold gets the discounted unit
     * price or an empty text, and txtNewPrice gets the discounted total.
     */
    public final View createItemView(Context context, OrderItem item) {
        ProductItemBinding4 binding = ProductItemBinding4.inflate(LayoutInflater.from(context), null, false);

        ImageLoader2.getInstance()
                .with(binding.imgProduct).load(item.getProductImageUrl(),
                binding.imgProduct
        );

        binding.txtOldPrice.setText(item
                .getName()
        );

        binding.txtTag.setText(String.format(
                context.getString(R.string.xs),
                item.getQuantity()
        ));

        if (item.getUnitPriceWithDiscount() != null) {
            binding.txtSold.setText(MoneyTools.Companion.getMoneyStrHasType(
                    context,
                    item.getUnitPriceWithDiscount(),
                    item.isUsedUsd()
            ));
        } else {
            binding.txtSold.setText("");
        }

        binding.txtNewPrice.setText(
                OrderItemUtils.Companion.getOrderItemDiscountTotalPrice(context, item));
        binding.txtDescription.setVisibility(View.GONE);
        binding.txtRequired.setVisibility(View.GONE);
        // Clears any click listener on the row root.
        binding.getRoot().setOnClickListener(null);
        return binding.getRoot();
    }

    public final void initViews() {
        binding = ListWithTitleBinding.inflate(LayoutInflater.from(getContext()), this);
        productsAdapter = new ProductsAdapter(getContext());
        int itemOffset = Tools.dp2px(getContext(), 8);
        // The first item gets an 8 dp left offset and every item gets an 8 dp right offset, so
        // thumbnails sit 8 dp apart with 8 dp at both ends of the strip.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);

                if (position == 0) {
                    outRect.left = itemOffset;
                }

                outRect.right = itemOffset;
            }
        });
        binding.recyclerView.setFocusable(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        textPadding = Tools.dp2px(getContext(), 10);
        bottomPadding = Tools.dp2px(getContext(), 20);
    }

    /**
     * For each package item that has a product id, only the first order item with an equal id gets
     * a row. Package items without an id or a match are skipped, and a repeated id gives a
     * repeated row. For example, index 2 and package id 57 give the package_text string, then "2",
     * a tab and "#57".
     */
    public void bindPackageItems(com.pelnelia.android_v2.model.Package data, List<OrderItem> items, int index) {
        binding.recyclerView.setVisibility(View.GONE);
        binding.listLayout.setVisibility(View.VISIBLE);
        binding.titleView.setText(getResources().getString(R.string.package_text) + index + "\t#" + data.getId());
        if (data.getPackageItems() != null && !data.getPackageItems().isEmpty()) {
            for (int i = 0; i < data.getPackageItems().size(); i++) {
                Integer id = data.getPackageItems().get(i).getProductId();
                if (id != null) {
                    for (int j = 0; j < items.size(); j++) {
                        OrderItem orderItem = items.get(j);
                        if (id.equals(orderItem.getProductId())) {
                            binding.listLayout.addView(createItemView(getContext(), orderItem));
                            break;
                        }
                    }
                }
            }

            // The date caption is added only when at least one row was added and the package has
            // an activation time.
            if (binding.listLayout.getChildCount() != 0 && data.getActivatedAt() != null) {
                binding.listLayout.addView(createDateTextView(data.getActivatedAt()));
            }
        }
    }

    /**
     * Only the resend and package types set the title; any other PageType keeps the current title
     * text.
     */
    public void bindPackage(com.pelnelia.android_v2.model.Package data, PageType type, int index) {
        if (type == PageType.TYPE_RESEND) {
            binding.titleView.setText(getResources().getString(R.string.resend_a)+index+"\t#"+data.getId());
        } else if (type == PageType.TYPE_PACKAGE) {
            binding.titleView.setText(getResources().getString(R.string.package_text)+index+"\t#"+data.getId());
        }

        binding.recyclerView.setVisibility(View.VISIBLE);
        // A digital package marks the adapter as non-physical.
        productsAdapter.setPhysical(!data.isDigital());
        productsAdapter.setItems(data.getPackageItems());
        binding.recyclerView.setAdapter(productsAdapter);
        binding.listLayout.setVisibility(View.GONE);
    }

    public ProductsAdapter getProductsAdapter() {
        return productsAdapter;
    }

    public void setProductsAdapter(ProductsAdapter productsAdapter) {
        this.productsAdapter = productsAdapter;
    }

    /**
     * Each refund item is copied into a new PackageItem that carries only the image URL, product
     * id and standard product id; refund lists are always flagged physical. With no refund items
     * the thumbnail strip is hidden, but the title still shows the refund date.
     */
    public void setReturnData(Refund data) {
        binding.titleView.setText(data.getRefundOn());
        if (data.getRefundItems() != null && data.getRefundItems().size() > 0) {
            List<PackageItem> list = new ArrayList<>();
            for (int i = 0; i < data.getRefundItems().size(); i++) {
                RefundItem item = data.getRefundItems().get(i);
                PackageItem packageItem = new PackageItem();
                packageItem.setProductImageUrl(item.getProductImageUrl());
                packageItem.setProductId(item.getProductId());
                packageItem.setStandardProductId(item.getStandardProductId());
                list.add(packageItem);
            }
            productsAdapter.setPhysical(true);
            productsAdapter.setItems(list);
            binding.recyclerView.setAdapter(productsAdapter);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
        }

        binding.listLayout.setVisibility(View.GONE);
    }
}
