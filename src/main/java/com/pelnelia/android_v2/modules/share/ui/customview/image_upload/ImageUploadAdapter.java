/*
 * Shows a horizontal row of picked media items. Each image is loaded from its local media path,
 * and each row lets the user remove the item or open a preview. The adapter holds the very list
 * object its creator passes in. Removals here therefore change the caller's list directly, and
 * changes the caller makes show up only after a notify call.
 */
package com.pelnelia.android_v2.modules.share.ui.customview.image_upload;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.pelnelia.android_v2.R;

import app.core.main.ImageCleaner;
import app.navigation.IntentNavigator;
import app.core.main.modules.share.picker.ImageSelectHelper;
import app.image.ImageLoader;
import app.core.main.modules.share.widget.holder.ImageViewHolder;

import java.io.File;
import java.util.ArrayList;

public class ImageUploadAdapter extends RecyclerView.Adapter<ImageViewHolder> {
    /**
     * Shared by reference with the owner, so add, remove and clear on either side act on the same
     * list.
     */
    private ArrayList<LocalMedia> imageList;

    public ImageUploadAdapter(ArrayList<LocalMedia> imageList) {
        this.imageList = imageList;
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }


    /**
     * Removes the item at the position captured at bind time and redraws every row, so later items
     * shift down one index and are rebound with their new positions; the view argument is unused.
     */
    private void removeImage(int i, View view) {
        imageList.remove(i);
        notifyDataSetChanged();
    }

    /**
     * The item's context must be an Activity or the cast throws; the tapped index and the whole
     * list go to the preview, and 1003 matches ImageUploadView.REQUEST_CODE_VIEW_IMAGE.
     */
    private void openPreview(int position, View view) {
        new IntentNavigator((Activity) view.getContext(), 1003).openScanPhoto(position, imageList);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int i) {

        Context context = holder.getItemView().getContext();
        ImageView image = (ImageView) holder.getView(R.id.add_photo_image_view);
        // Captured per bind; since every removal rebinds all rows, each listener is replaced with
        // the row's current index.
        final int position = i;

        // ImageSelectHelper chooses which path of the LocalMedia to use, and the image is loaded
        // from that file.
        File file = new File(ImageSelectHelper.Companion.getMediaPath(imageList.get(i)));

        ImageLoader.getInstance().with(context).load(file, image);

        ImageView remove = (ImageView) holder.getView(R.id.add_photo_remove_view);
        remove.setOnClickListener(view -> removeImage(position, view));
        holder.getItemView().setOnClickListener(view -> openPreview(position, view));

    }


    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Every row uses the same item layout; the view type argument is ignored.
        return ImageViewHolder.create(viewGroup.getContext(), viewGroup, R.layout.item_image_upload);
    }

    @Override
    public void onViewRecycled(@NonNull ImageViewHolder holder) {
        // Clears the image view through ImageCleaner before the holder is handed back for reuse.
        ImageView image = (ImageView) holder.getView(R.id.add_photo_image_view);
        ImageCleaner.with(holder.getItemView().getContext()).clear(image);
        super.onViewRecycled(holder);

    }
}
