/*
 * Supplies a RecyclerView with banner images. setItems keeps the given items unpadded in one list
 * and keeps a padded copy in a second list. When there are two or more items, the copy gets the
 * last item added at the front and the first item added at the end, and this copy drives both
 * getItemCount and binding. Corner radius and dimension ratio are stored and applied to each view
 * as it is bound. Placeholder items show a default drawable; other items load their thumbnail and
 * open their link when clicked.
 */
package app.banner.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader2
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo
import com.pelnelia.android_v2.modules.share.ui.customview.FilletLayout
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class BannerAdapter : RecyclerView.Adapter<ContentViewHolder>() {
    /**
     * Both lists are created on first access, and callers of drawableItems receive this same
     * mutable instance.
     */
    private val sourceItems = lazy { createSourceList() }
    private val displayItems = lazy { createDisplayList() }

    private val items get() = sourceItems.value
    val drawableItems get() = displayItems.value

    // Copies the last item to the front and the first item to the end so the banner can loop.
    private fun addLoopPadding(list: MutableList<BannerItemInfo>) {
        // With [A, B, C], add(0, C) gives [C, A, B, C]; list[1] is now A, so the result is [C, A,
        // B, C, A]. Empty and one-item lists stay unpadded.
        if (list.size > 1) {
            list.add(0, list[list.size - 1])
            list.add(list[1])
        }
    }

    /**
     * Counts the padding entries too, so three banners report five rows.
     */
    override fun getItemCount() = drawableItems.size

    fun clearItems() {
        items.clear()
        drawableItems.clear()
        notifyDataSetChanged()
    }

    fun setItems(newDataList: List<BannerItemInfo>) {
        items.clear()
        items.addAll(newDataList)
        drawableItems.clear()
        drawableItems.addAll(newDataList)
        addLoopPadding(drawableItems)
        notifyDataSetChanged()
    }

    /**
     * Stored here and read only in onBindViewHolder, so a change reaches a view only when that
     * view is next bound.
     */
    private var cornerRadius = 0
    private var dimensionRatio: String? = null
    fun setDimensionRatio(ratio: String?) {
        dimensionRatio = ratio
    }

    fun setCornerRadius(radius: Int) {
        cornerRadius = radius
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val ivContent = holder.findView<ImageView>(R.id.iv_content)
        val rootView = holder.findView<FilletLayout>(R.id.rootView)
        rootView.setCornerRadius(cornerRadius)
        (rootView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = dimensionRatio
        // The position indexes the padded list, so with two or more items position 0 holds the
        // last real banner.
        val item = drawableItems[position]
        if (item.initInfo) {
            ivContent.setImageResource(R.drawable.icon_common_default_banner_bg)
            // Returning here skips the image load and the click listener setup.
            return
        }
        ImageLoader2.getSecondaryPreset().forView(ivContent).load(item.image.thumb, ivContent)

        // Setting null when the link is empty stops a recycled view from keeping the previous
        // item's click listener.
        if (TextUtils.isEmpty(item.linkUrl)) ivContent.setOnClickListener(null)
        else ivContent.setOnClickListener { onBannerClick(ivContent, item, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ContentViewHolder.FACTORY.create(parent.context, parent, R.layout.view_banner).also {
            it.findView<ImageView>(R.id.iv_content).scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    companion object {
        private fun createSourceList() = ArrayList<BannerItemInfo>()
        private fun createDisplayList() = ArrayList<BannerItemInfo>()

        private fun onBannerClick(v: ImageView, itemInfo: BannerItemInfo, view: View) {
            // Passes the item's link to ZalmeLin.parseUri with the context of the clicked image
            // view.
            ZalmeLin.parseUri(v.context, itemInfo.linkUrl)
        }
    }
}
