/*
 * Holds the single StandardProduct a ProductItem displays. It always reports TYPE_ITEM_PRODUCT, so
 * clicks take the product branch of BaseRecyclerItem.onItemClicked.
 */
package com.pelnelia.android_v2.modules.share.recycler_list.item.product;

import com.pelnelia.android_v2.model.StandardProduct;
import com.pelnelia.android_v2.modules.share.recycler_list.item.BaseRecyclerItemData;

/**
 * 单品类型cell item数据
 */
public class ProductItemData<T extends StandardProduct> extends BaseRecyclerItemData {

	private T standardProduct;

	public T getStandardProduct() {
		return standardProduct;
	}

	public void setStandardProduct(T standardProduct) {
		this.standardProduct = standardProduct;
	}

	@Override
	public int getType() {
		return TYPE_ITEM_PRODUCT;
	}

}
