/*
 * A RecyclerView adapter that shows banner images in a horizontal-size strip and opens a banner's
 * link when it is tapped. Callers fill listData themselves, since the adapter only reads it and
 * makes no notify calls. onCreateViewHolder inflates item_banner_list and fixes each image's width
 * to 85% of the screen. onBindViewHolder loads the image and sets a click listener only when
 * linkUrl is non-empty, and that listener hands the link to ZalmeLin.parseUri.
 */
package app.banner

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo2
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import app.image.ImageLoader2
import app.spans.ScreenUtils

class BannerAdapter : RecyclerView.Adapter<ContentViewHolder?>() {
    /**
     * The list is created on first access. A null entry makes onBindViewHolder throw a
     * NullPointerException at info!!.
     */
    val listData: MutableList<BannerItemInfo2?> by lazy { createListData() }

    /**
     * The width is computed once from the application context. For example, a 1080 px screen gives
     * 918.0, which becomes 918 when truncated in onCreateViewHolder.
     */
    val imageWidth: Float by lazy { computeImageWidth() }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val imgView = holder.findView<ImageView>(R.id.imgView)
        val info = listData.get(position)
        ImageLoader2.getInstance().with(imgView).load(info!!.image, imgView)
        if (TextUtils.isEmpty(info.linkUrl)) {
            // Holders are recycled, so the listener must be cleared here. Otherwise a banner
            // without a link would still open the previous banner's link.
            imgView.setOnClickListener(null)
        } else {
            imgView.setOnClickListener(View.OnClickListener { v: View? ->
                openBannerLink(
                    imgView,
                    info,
                    v
                )
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val holder = ContentViewHolder.FACTORY.create(
            parent.getContext(), parent, R.layout.item_banner_list
        )
        val imgView = holder.findView<ImageView>(R.id.imgView)
        // The width is set once, at creation, because every row shares the same width.
        imgView.layoutParams.width = this.imageWidth.toInt()
        return holder
    }

    companion object {
        private fun createListData(): ArrayList<BannerItemInfo2?> {
            return ArrayList<BannerItemInfo2?>()
        }

        private fun computeImageWidth(): Float {
            return ScreenUtils.getScreenWidth(MyApp.getContext()) * 0.85f
        }

        private fun openBannerLink(
            imgView: ImageView, info: BannerItemInfo2,
            v: View?
        ) {
            // The image view's own context is used, so the route opens from the hosting screen.
            val context = imgView.getContext()
            ZalmeLin.parseUri(
                context, info.linkUrl
            )
        }
    }
}
