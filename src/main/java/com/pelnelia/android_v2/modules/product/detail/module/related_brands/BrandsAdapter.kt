package com.pelnelia.android_v2.modules.product.detail.module.related_brands

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.a_2
import com.zenravik.librlrecyclerview.recycler_view.base.b_2
import app.ui.binding.TitleItemBinding
import app.navigation.IntentNavigator

class BrandsAdapter : b_2<BrandsInfo.BrandsItemInfo>() {
    override fun getItemViewTypeNew(position: Int) = 0

    private val imageSize by lazy { computeImageSize() }

    override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): a_2 {
        return a_2.d.a(parent.context, parent, R.layout.title_item)
    }

    override fun onBindViewHolderNew(holder: a_2, position: Int) {
        val contentBinding = TitleItemBinding.bind(holder.b())
        val itemInfo = getListData()[position]

        q8.a_2.a(holder.b())
                .l()
                .M0(itemInfo.image ?: "")
                .E0(object : z2.i_2<Bitmap>() {
                    override fun b(resource: Bitmap, transition: a3.b_2<in Bitmap>?) {
                        // Bitmaps taller than the 62dp slot are scaled down to fit; smaller ones
                        // keep their own size and are centred.
                        if (resource.height > imageSize) {
                            contentBinding.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                        } else {
                            contentBinding.imageView.scaleType = ImageView.ScaleType.CENTER
                        }
                        contentBinding.imageView.setImageBitmap(resource)
                    }
                })

        contentBinding.titleText.text = itemInfo.description

        // A click listener is set or cleared on every bind, so a recycled row never keeps a
        // previous item's store link.
        itemInfo.storeId?.let { storeId ->
            contentBinding.root.setOnClickListener { openStore(holder, storeId, it) }
        } ?: run {
            contentBinding.root.setOnClickListener(null)
        }
    }

    companion object {
        fun computeImageSize(): Int {
            return Tools.dp2px(MyApp.getAppContext(), 62f)
        }

        fun openStore(viewHolder: a_2, storeId: Int, openView: View) {
            IntentNavigator(viewHolder.b().context)
                    .openStoreHome(storeId)
        }
    }
}
