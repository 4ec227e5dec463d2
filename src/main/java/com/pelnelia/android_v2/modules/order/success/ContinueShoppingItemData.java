/*
 * Product item data for standard products, whose getType reports the fixed item type 5.
 */
package com.pelnelia.android_v2.modules.order.success;

import com.pelnelia.android_v2.model.StandardProduct;
import com.pelnelia.android_v2.modules.share.recycler_list.item.product.ProductItemData;

public class ContinueShoppingItemData extends ProductItemData<StandardProduct> {

	@Override
	public int getType() {
		return 5;
	}
}
