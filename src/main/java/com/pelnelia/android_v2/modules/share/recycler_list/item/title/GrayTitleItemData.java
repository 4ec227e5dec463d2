/*
 * Data for a gray title cell: a main title, an optional second title and a free tag. Its type is
 * TYPE_ITEM_GRAY_TITLE, for which onItemClicked does no navigation and only informs the listener.
 */
package com.pelnelia.android_v2.modules.share.recycler_list.item.title;

import com.pelnelia.android_v2.modules.share.recycler_list.item.BaseRecyclerItemData;

public class GrayTitleItemData extends BaseRecyclerItemData {

	private String mTitle1;
	private String mTitle2;
	private Object tag;

	public GrayTitleItemData(String title1) {
		// The one-argument form leaves the second title null.
		this(title1, null);
	}

	public GrayTitleItemData(String title1, String title2) {
		this.mTitle1 = title1;
		this.mTitle2 = title2;
	}

	public Object getTag() {
		return tag;
	}

	public String getmTitle1() {
		return mTitle1;
	}

	public String getmTitle2() {
		return mTitle2;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public void setmTitle1(String title1) {
		this.mTitle1 = title1;
	}

	public void setmTitle2(String title2) {
		this.mTitle2 = title2;
	}

	@Override
	public int getType() {
		return BaseRecyclerItemData.TYPE_ITEM_GRAY_TITLE;
	}

}
