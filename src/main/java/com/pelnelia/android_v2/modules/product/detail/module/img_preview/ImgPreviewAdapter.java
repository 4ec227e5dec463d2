/*
 * A RecyclerView adapter for a product's media strip that mixes images and videos in one list.
 * Each item binds into the same layout. A video shows its thumbnail with a play icon on a colored
 * background. An image shows its large version on white. Clicks go through onItemClick to an
 * optional listener, which receives the tapped position and the whole list. replaceItems swaps the
 * contents and redraws every row.
 */
package com.pelnelia.android_v2.modules.product.detail.module.img_preview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.Image;
import com.pelnelia.android_v2.model.VideoInfo;

import java.util.ArrayList;
import java.util.List;

import com.pelnelia.android_v2.model.MediaItem;

import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder;

import app.image.ImageLoader2;

public class ImgPreviewAdapter extends RecyclerView.Adapter<ContentViewHolder> {
    public Context context;

    /**
     * The adapter owns this list; replaceItems copies into it rather than keeping the caller's
     * list.
     */
    public ArrayList<MediaItem> items;

    public OnImgClickListener listener;

    public ImgPreviewAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public final void onItemClick(int position, View itemView) { //监听点击
        // The field is copied into a local, so the null check and the call use the same reference.
        OnImgClickListener listener = this.listener;
        if (listener != null) {
            // The full list is passed, so the listener can show a gallery starting at the tapped
            // item.
            listener.onImgClick(position, items);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks a VideoInfo; every other MediaItem, taken to be an Image, is type 0.
        if (items.get(position) instanceof VideoInfo) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, final int position) {
        ImageView imageView = (ImageView) holder.findView(R.id.image_view);
        ImageView playIcon = (ImageView) holder.findView(R.id.playIcon);
        RelativeLayout parentView = (RelativeLayout) holder.findView(R.id.contentRL);

        // Each branch sets the play icon and the background explicitly, so recycled holders never
        // keep the other type's look.
        if (getItemViewType(position) == 1) {
            VideoInfo videoInfo = (VideoInfo) items.get(position);
            ImageLoader2.getInstance().with(imageView).load(videoInfo.getImgUrl(), imageView);

            //显示播放标志
            playIcon.setVisibility(View.VISIBLE);

            //图片背景
            parentView.setBackgroundResource(R.color.color_ef4444);

        } else {
            // Non-video items are cast to Image, so any other MediaItem subtype here throws.
            Image image = (Image) items.get(position);
            ImageLoader2.getInstance().with(imageView).load(image.getLarge(), imageView);

            //不显示播放标志
            playIcon.setVisibility(View.GONE);

            //图片背景
            parentView.setBackgroundResource(R.color.colorWhite);
        }

        // The position is captured at bind time; rows shifted later without a rebind report their
        // old index.
        imageView.setOnClickListener(view -> onItemClick(position, view));
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout; the type only picks the binding branch.
        return ContentViewHolder.FACTORY.create(context, parent, R.layout.simple_image_view);
    }

    public void replaceItems(List<MediaItem> data) {
        this.items.clear();
        this.items.addAll(data);
        // A full refresh is issued because the whole list may have changed.
        notifyDataSetChanged();
    }

    public void setOnImgClickListener(OnImgClickListener listener) {
        this.listener = listener;
    }

    public interface OnImgClickListener {
        void onImgClick(int position, ArrayList<MediaItem> items);
    }
}
