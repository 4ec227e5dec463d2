/*
 * Cell that inflates the catalog title layout, pads itself by 10dp on every side and shows the
 * data's title text.
 */
package com.pelnelia.android_v2.modules.share.recycler_list.item.title;

import android.content.Context;
import android.widget.TextView;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.recycler_list.item.BaseRecyclerItem;
import com.pelnelia.android_v2.modules.share.util.Tools;

/**
 * 标题类型cell View
 */
public class TitleItem extends BaseRecyclerItem<TitleItemData> {
	
	public TextView titleView;

	public TitleItem(Context context) {
		super(context);
	}

	@Override
	public void initView(Context context) {
		// Must run first: it inflates the layout that findViewById searches below.
		super.initView(context);

		int padding = Tools.dp2px(context, 10.0F);
		setPadding(padding, padding, padding, padding);

		titleView = this.findViewById(R.id.title);
	}

	@Override
	public void setData(TitleItemData data) {
		super.setData(data);

		// Only the title is shown; the data's tag is not read here.
		titleView.setText(data.getTitle());
	}

	@Override
	public void bindView() {
		
	}

	@Override
	public int getViewRes() {
		return R.layout.view_catalog_title_item;
	}

}
