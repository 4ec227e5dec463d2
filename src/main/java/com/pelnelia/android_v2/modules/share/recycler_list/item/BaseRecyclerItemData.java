/*
 * Base for the data behind each list cell. getType returns one of the constants below, and
 * BaseRecyclerItem.onItemClicked switches on it to choose where a click navigates. The values are
 * spaced apart, not a sequence, and each type needs its own value for that switch to tell them
 * apart.
 */
package com.pelnelia.android_v2.modules.share.recycler_list.item;

import com.pelnelia.android_v2.model.BaseModel;

/**
 * Cell数据基类
 */
@Deprecated
public abstract class BaseRecyclerItemData extends BaseModel {

	public static final int TYPE_ITEM_TITLE = 3;
	public static final int TYPE_ITEM_GRAY_TITLE = 4;
	public static final int TYPE_ITEM_PRODUCT = 5;
	public static final int TYPE_ITEM_CATALOG_PRODUCT = 6;
    public static final int TYPE_ITEM_RECENTLY_VIEW = 111;
	public static final int TYPE_ITEM_PRODUCT_PAIR = 200;
	public static final int TYPE_ITEM_RECENTLY_VIEW_PRODUCT = 203;
	public static final int TYPE_ITEM_RELATED_PRODUCT = 500;
	public static final int TYPE_ITEM_CATEGORY_SINGLE = 600;
	public static final int TYPE_ITEM_WISH_LIST = 700;
	public static final int TYPE_ITEM_ORDER_PRODUCT = 801;
	public static final int TYPE_ITEM_RETURN_REPLACE_DATE_TITLE = 802;
	public static final int TYPE_ITEM_RETURN_REPLACE_PRODUCT = 803;

	public abstract int getType();

}
