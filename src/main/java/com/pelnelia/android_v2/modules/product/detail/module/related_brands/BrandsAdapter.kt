/*
 * Binds each related-brand item to a title_item row. It loads the item's image as a bitmap with
 * Glide, sets its description and, when a store id is present, adds a click that opens that
 * store's home. Each row keeps its current Glide target in the image view's tag, so a recycled row
 * clears the previous request before it starts a new one and a late image from an earlier item
 * cannot land in the reused view. The scale type is chosen per bitmap by comparing its height with
 * imageSize.
 */
package com.pelnelia.android_v2.modules.product.detail.module.related_brands

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import app.ui.binding.TitleItemBinding
import app.navigation.IntentNavigator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BrandsAdapter : BaseRecyclerAdapter<BrandsInfo.BrandsItemInfo>() {
    /**
     * Every row uses the same single view type.
     */
    override fun getItemViewTypeNew(position: Int) = 0

    /**
     * This is computed once, on the first image callback that needs it, as 62dp in pixels.
     */
    private val imageSize by lazy { computeImageSize() }

    override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ContentViewHolder.FACTORY.create(parent.context, parent, R.layout.title_item)
    }

    override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {
        val contentBinding = TitleItemBinding.bind(holder.contentView)
        val itemInfo = getListData()[position]

        (contentBinding.imageView.tag as? CustomTarget<*>)?.let { Glide.with(holder.contentView).clear(it) }
        val target = Glide.with(holder.contentView)
                .asBitmap()
                .load(itemInfo.image ?: "")
                .into(object : CustomTarget<Bitmap>() {
                    // This runs when the request is cleared, for example by the clear on rebind.
                    // The view drops the bitmap here because Glide may reuse it after clearing.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        contentBinding.imageView.setImageDrawable(placeholder)
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // For example, at density 3 imageSize is 186px, so a 300px-tall bitmap is
                        // scaled down to fit and a 120px one is shown unscaled and centered.
                        if (resource.height > imageSize) {
                            contentBinding.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                        } else {
                            contentBinding.imageView.scaleType = ImageView.ScaleType.CENTER
                        }
                        contentBinding.imageView.setImageBitmap(resource)
                    }
                })
        contentBinding.imageView.tag = target

        contentBinding.titleText.text = itemInfo.description

        // Both branches set the listener, so a recycled row never keeps a click that opens an
        // earlier item's store.
        itemInfo.storeId?.let { storeId ->
            contentBinding.root.setOnClickListener { openStore(holder, storeId, it) }
        } ?: run {
            contentBinding.root.setOnClickListener(null)
        }
    }

    companion object {
        /**
         * Uses the application context, so the size can be computed without any view.
         */
        fun computeImageSize(): Int {
            return Tools.dp2px(MyApp.getAppContext(), 62f)
        }

        fun openStore(viewHolder: ContentViewHolder, storeId: Int, openView: View) {
            IntentNavigator(viewHolder.contentView.context)
                    .openStoreHome(storeId)
        }
    }
}
