/*
 * Custom horizontal layout with an add-photo button and a RecyclerView of chosen images, capped at
 * five. Pressing add opens a camera/album menu while fewer than five are chosen, and the choice is
 * passed to OnViewClickListener. startTakePhoto and startAlbumSelect run the pickers, and their
 * callbacks update imageList. imageList is the same object the adapter reads, so each change is
 * followed by notifyDataSetChanged. Results from the preview screen arrive through
 * onActivityResult, which the host must forward.
 */
package com.pelnelia.android_v2.modules.share.ui.customview.image_upload;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil;
import com.pelnelia.android_v2.modules.share.util.ToastUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;

import androidx.appcompat.app.AlertDialog;

import app.core.main.modules.share.picker.ImageSelectHelper;
import app.core.ui.databinding.ImageUploadViewBinding;

import java.util.ArrayList;
import java.util.List;

public class ImageUploadView extends LinearLayout {
    /**
     * The same value the adapter uses when opening the preview; onActivityResult handles only
     * results carrying this code.
     */
    public final static int REQUEST_CODE_VIEW_IMAGE = 1003;
    /**
     * Limits both the picker selection and the add button: at 5 items the add click shows a toast
     * instead of the menu.
     */
    private static final int MAX_UPLOAD_NUM = 5;

    private ImageUploadViewBinding binding;

    private int itemPadding;

    private ImageSelectHelper imageSelectUtils;
    private ArrayList<LocalMedia> imageList;
    private ImageUploadAdapter adapter;
    private OnViewClickListener onViewClickListener;

    /**
     * Set on each addPhoto call so startAlbumSelect can close the menu.
     */
    private AlertDialog mDialog ;


    public ImageUploadView(Context context) {
        super(context);
        initView(context);
    }

    public ImageUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ImageUploadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Position 0 calls onSelectCamera and 1 calls onSelectAlbum; any other position does nothing
     * more. The dialog is dismissed in every case, even with no listener set.
     */
    private void onMenuItemSelected(Dialog dialog, AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0: {
                if (null != onViewClickListener)
                    onViewClickListener.onSelectCamera();
            }
            break;
            case 1: {
                if (null != onViewClickListener)
                    onViewClickListener.onSelectAlbum();
            }
            break;
        }
        dialog.dismiss();
    }

    private void addPhoto() {

        //首先获取数组
        String[] items = getResources().getStringArray(R.array.array_dialog);

        // The returned dialog is stored so it can be dismissed later from startAlbumSelect.
        mDialog = AlertDialogUtil.displayMenuCancelBtnDialog(
                getContext(), items, (dialog, parent, view, which, id) -> {
                    ImageUploadView.this.onMenuItemSelected(dialog, parent, view, which, id);
                }, null, null);

    }

    private void onAddPhotoClick(Context context, View view) {

        // Example: at 4 images the menu opens; at 5 a toast shows the limit string formatted with
        // 5 and no menu opens.
        if (imageList.size() >= MAX_UPLOAD_NUM) {
            ToastUtils.showShortToast(String.format(context.getString(R.string.photo_max_num_limit), MAX_UPLOAD_NUM));
            return;
        }
        addPhoto();

    }

    private void initView(Context context) {
        // The context must be an Activity, or this cast throws ClassCastException.
        imageSelectUtils = new ImageSelectHelper((Activity) context);
        imageSelectUtils.setMaxSelectNum(MAX_UPLOAD_NUM);
        imageList = new ArrayList<>();

        // Fills the parent and arranges the button and the list in a vertically centred row.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // 10dp in pixels, used as the gap between thumbnails.
        itemPadding = Tools.dp2px(context, 10);

        // Passing this as parent attaches the layout's views directly to this LinearLayout.
        binding = ImageUploadViewBinding.inflate(LayoutInflater.from(context), this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildLayoutPosition(view);

                // Only items after the first get a left offset, so gaps fall between thumbnails
                // and never before the first one.
                if (pos != 0) {
                    outRect.left = itemPadding;
                }
            }
        });

        // The adapter gets the same list object, so changes to imageList reach it after a notify.
        adapter = new ImageUploadAdapter(imageList);
        binding.recyclerView.setAdapter(adapter);

        binding.addPhotoButton.setOnClickListener(view -> onAddPhotoClick(context, view));
    }

    public void clearSelect() {
        imageList.clear();
        notifyDataSetChanged();
    }

    public ArrayList<LocalMedia> getImageList() {
        return imageList;
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Only RESULT_OK with REQUEST_CODE_VIEW_IMAGE is handled. The preview's "images" extra then
     * replaces the whole list, and a missing extra leaves the list empty. An OK result must carry
     * a non-null Intent, since data is read directly.
     */
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        /**
         * 预览图片后回调
         */
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_VIEW_IMAGE: {
                    ArrayList<LocalMedia> list = data.getParcelableArrayListExtra("images");

                    imageList.clear();
                    if (list != null) {
                        imageList.addAll(list);
                    }

                    notifyDataSetChanged();
                }
                break;
            }
        }
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * 选择相册
     */
    public void startAlbumSelect() {
        // The current list is passed as the already selected set, and the result replaces the list
        // rather than adding to it, so deselections in the album take effect; the menu is
        // dismissed right after the picker opens, not when it returns.
        imageSelectUtils.openAlbum(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                imageList.clear();
                if (result != null) {
                    imageList.addAll(result);
                }
                notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
            }
        }, imageList);
        if(null != mDialog){
            mDialog.dismiss();
        }
    }

    /**
     * 拍照
     */
    public void startTakePhoto() {
        // Camera results are appended to the existing list; a null result or a cancel leaves it as
        // it was.
        imageSelectUtils.openCamera(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                if (result != null) {
                    imageList.addAll(result);
                }

                notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Receives the menu choice; the view does not open a picker by itself when an option is
     * chosen.
     */
    public interface OnViewClickListener {
        void onSelectCamera();

        void onSelectAlbum();
    }

}
