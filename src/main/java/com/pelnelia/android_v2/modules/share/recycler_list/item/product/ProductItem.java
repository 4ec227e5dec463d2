/*
 * Cell showing one product. getViewRes returns 0, so the parent initView adds the
 * ProductListItemView built by getContentView. setData passes the item's StandardProduct to that
 * view and sends view clicks to onItemClicked with the product as tag.
 */
package com.pelnelia.android_v2.modules.share.recycler_list.item.product;

import android.content.Context;
import android.view.View;

import com.pelnelia.android_v2.model.StandardProduct;
import com.pelnelia.android_v2.modules.share.recycler_list.item.BaseRecyclerItem;
import com.pelnelia.android_v2.modules.share.ui.customview.ProductListItemView;

/**
 * 单品类型cell item
 */
public class ProductItem<T extends ProductItemData> extends
		BaseRecyclerItem<T> {

	/**
	 * Set during the parent constructor; because it has no initializer, it is not reset
	 * afterwards.
	 */
	public ProductListItemView productView;

	public ProductItem(Context context) {
		super(context);
	}

	private void onProductClick(StandardProduct product, View v) {
		onItemClicked(product);
	}

	@Override
	public void initView(Context context) {
		super.initView(context);
	}

	@Override
	public View getContentView() {
		productView = new ProductListItemView(context);
		return productView;
	}

	@Override
	public void setData(T data) {
		super.setData(data);

		// 单品数据
		final StandardProduct product = data.getStandardProduct();
		productView.setData(product);
		productView.setOnClickListener(v -> onProductClick(product, v));
	}

	@Override
	public void bindView() {
	}

	@Override
	public int getViewRes() {
		return 0;
	}

}
