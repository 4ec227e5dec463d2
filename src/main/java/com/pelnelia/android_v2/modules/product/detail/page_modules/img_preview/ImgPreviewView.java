/*
 * Horizontal image strip for the product preview that snaps to one page per fling. Each
 * constructor calls initView, which sets a full-width layout whose height equals the screen width,
 * adds spacing decoration and installs a PreviewImageAdapter. The other methods forward data,
 * click handling and position to that adapter and list.
 */
package com.pelnelia.android_v2.modules.product.detail.page_modules.img_preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelia.android_v2.model.imodel.IMedia;
import app.spans.ScreenUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;

import java.util.List;

public class ImgPreviewView extends RecyclerView {
    public PreviewImageAdapter adapter;

    public ImgPreviewView(Context context) {
        super(context);
        initView();
    }

    public final void initView() {

        //设置recyclerview属性
        int topOffset = Tools.dp2px(getContext(), 7);
        int bottomOffset = Tools.dp2px(getContext(), 7);
        int leftOffset = Tools.dp2px(getContext(), 6);
        int rightOffset = Tools.dp2px(getContext(), 10);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenWidth(getContext())
        );
        setLayoutParams(layoutParams);
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        addItemDecoration(new PreviewImgItemDecoration(topOffset, bottomOffset, leftOffset, rightOffset, false));
        adapter = new PreviewImageAdapter(getContext());
        setAdapter(adapter);
        // PagerSnapHelper settles the list with one item aligned after each fling instead of
        // stopping between images.
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    public void scrollToImage(int index){
        // Indexes at or past the item count are ignored, so a stale index after a shorter list
        // leaves the position unchanged.
        if(index < adapter.getItemCount()){
            scrollToPosition(index);
        }
    }

    public void setImageUrlList(List<IMedia> iMedias){
        adapter.setMediaList(iMedias);
        // Each new list starts back at the first image.
        scrollToPosition(0);
    }

    public void setOnPreviewImgClickListener(PreviewImageAdapter.PreviewImgClickListener onImgClickListener) {
        this.adapter.setOnImgClickListener(onImgClickListener);
    }

    public ImgPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ImgPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
