/*
 * Cell that shows the two titles of a GrayTitleItemData in two text views from its inflated
 * layout.
 */
package com.pelnelia.android_v2.modules.share.recycler_list.item.title;

import android.content.Context;
import android.widget.TextView;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.recycler_list.item.BaseRecyclerItem;

public class GrayTitleItemView extends BaseRecyclerItem<GrayTitleItemData> {

    public TextView title1View;
    public TextView title2View;

    public GrayTitleItemView(Context context) {
        super(context);
    }

    @Override
    public void initView(Context context) {
        super.initView(context);

        // Full width and content height, with a top margin of 20. The 20 is in raw pixels, not dp,
        // so the visible gap changes with screen density.
        LayoutParams pLayoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        pLayoutParams.setMargins(0, 20, 0, 0);

        setLayoutParams(pLayoutParams);

        title1View = this.findViewById(R.id.title_1);
        title2View = this.findViewById(R.id.title_2);
    }

    @Override
    public void setData(GrayTitleItemData data) {
        super.setData(data);

        // A null second title, as from the one-argument data constructor, shows as empty text.
        title1View.setText(data.getmTitle1());
        title2View.setText(data.getmTitle2());
    }

    @Override
    public void bindView() {
    }

    @Override
    public int getViewRes() {
        return R.layout.view_give_mormation_card;
    }

}
