/*
 * Adapter for a looping image banner: each page is an ImageView inside a rounded FilletLayout,
 * loaded with ImageLoader2 from the item's thumbnail, and a tap hands the item's link to ZalmeLin.
 * setItems keeps the caller's items in originalItems and a padded copy in items, where
 * addLoopPlaceholders adds a wrap-around copy at each end; counts and binding use the padded list.
 */
package com.pelnelia.android_v2.modules.main.home.item.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin;
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo;
import com.pelnelia.android_v2.modules.share.ui.customview.FilletLayout;

import java.util.ArrayList;
import java.util.List;

import app.image.ImageLoader2;

import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder;

public class BannerAdapter extends RecyclerView.Adapter<ContentViewHolder> {
    public Context context;
    public List<BannerItemInfo> items;
    public List<BannerItemInfo> originalItems;
    public int cornerRadius;
    public int itemMargin;
    public ImageView.ScaleType scaleType;

    public BannerAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        this.originalItems = new ArrayList<>();
        this.cornerRadius = 0;
        this.itemMargin = 0;
        this.scaleType = ImageView.ScaleType.FIT_CENTER;
    }

    public List<BannerItemInfo> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        // The casts rely on onCreateViewHolder, which makes the FilletLayout the content view and
        // the ImageView its only child.
        FilletLayout filletLayout = (FilletLayout) holder.getContentView();
        ImageView imageView = (ImageView) filletLayout.getChildAt(0);
        BannerItemInfo item = items.get(position);
        ImageLoader2.getInstance().with(imageView).load(item.getImage().getThumb(), imageView);
        // Clears the listener for items without a link, because a recycled view may still hold the
        // previous item's click handler.
        if (TextUtils.isEmpty(item.getLinkUrl())) {
            imageView.setOnClickListener(null);
        } else {
            imageView.setOnClickListener((v) -> {
                openLink(item, v);
            });
        }
    }

    public final void openLink(BannerItemInfo item, View view) {
        // Routes the link through ZalmeLin with the adapter's context and null for the other two
        // arguments.
        ZalmeLin.INSTANCE.parseUri(context, item.getLinkUrl(), null, null);
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Scale type, corner radius and margins are read only here, when a page view is created.
        imageView.setScaleType(scaleType);
        FilletLayout filletLayout = new FilletLayout(context);
        filletLayout.addView(imageView);
        filletLayout.setRoundMode(1);
        filletLayout.setCornerRadius(cornerRadius);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMarginStart(itemMargin);
        params.setMarginEnd(itemMargin);
        filletLayout.setLayoutParams(params);
        return ContentViewHolder.FACTORY.create(filletLayout);
    }

    // wraps the list with a copy of the last item in front and of the first item at the end for looping
    public final void addLoopPlaceholders(List<BannerItemInfo> infoList) {
        if (infoList.size() <= 1) {
            return;
        }
        // For [A, B, C] this gives [C, A, B, C], and the next line makes it [C, A, B, C, A]; lists
        // of 0 or 1 items are left as they are.
        infoList.add(0, infoList.get(infoList.size() - 1));
        // Index 1 now holds the original first item, because the insert above shifted everything
        // right by one.
        infoList.add(infoList.get(1));
    }

    public void setItems(List<BannerItemInfo> items) {
        originalItems.clear();
        // Copies into the adapter's own lists, so padding never changes the caller's list.
        originalItems.addAll(items);
        this.items.clear();
        this.items.addAll(items);
        addLoopPlaceholders(this.items);
        notifyDataSetChanged();
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {

    }

    public interface OnItemClickListener {
    }

}
