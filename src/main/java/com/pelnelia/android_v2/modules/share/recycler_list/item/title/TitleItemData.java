/*
 * Data for a TitleItem cell: a title string and an optional tag, with type TYPE_ITEM_TITLE.
 * onItemClicked has no case for that type, so clicks reach only the listener.
 */
package com.pelnelia.android_v2.modules.share.recycler_list.item.title;

import com.pelnelia.android_v2.modules.share.recycler_list.item.BaseRecyclerItemData;

/**
 * 标题类型cell item数据
 */
public class TitleItemData extends BaseRecyclerItemData {

	private String title;
	public Object tag;

	public TitleItemData(String title) {
		this.title = title;
	}

	public Object getTag() {
		return tag;
	}

	public String getTitle() {
		return title;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public int getType() {
		return BaseRecyclerItemData.TYPE_ITEM_TITLE;
	}

}
