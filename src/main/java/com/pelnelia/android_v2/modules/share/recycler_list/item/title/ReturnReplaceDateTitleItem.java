/*
 * Cell that inflates the return/replace date layout and, on setData, writes the data's second
 * title into the title_2 text view. The first title is not displayed.
 */
package com.pelnelia.android_v2.modules.share.recycler_list.item.title;

import android.content.Context;
import android.widget.TextView;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.recycler_list.item.BaseRecyclerItem;

public class ReturnReplaceDateTitleItem extends BaseRecyclerItem<ReturnReplaceDateTitleData> {

    public TextView title2View;

    public ReturnReplaceDateTitleItem(Context context) {
        super(context);
    }

    @Override
    public void initView(Context context) {
        // The parent initView inflates the layout first, so the lookups below find its views.
        super.initView(context);

        TextView title1View = this.findViewById(R.id.title_1);
        title2View = this.findViewById(R.id.title_2);
    }

    @Override
    public void setData(ReturnReplaceDateTitleData data) {
        super.setData(data);

        title2View.setText(data.getTitle2());
    }

    @Override
    public void bindView() {
    }

    @Override
    public int getViewRes() {
        return R.layout.view_order_return_replace_date;
    }

}
