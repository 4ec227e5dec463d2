/*
 * Shows home-page content items as banner rows, each with an image and a name, taken from the
 * lazily created items list, which the adapter reads but never fills. Binding resets the row for a
 * null entry. For an item with a link, it installs a click that records the link with
 * DataCollectionManager and then passes it to ZalmeLin.parseUri.
 */
package app.home.adapter2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DataCollectionManager
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.home.HomePageContent
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import app.image.ImageLoader2

class BannerAdapter : RecyclerView.Adapter<ContentViewHolder>() {
    /**
     * An empty ArrayList that accepts null entries, created on first access.
     */
    val items by lazy {
        createList()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val item = items[position]
        val imageView = holder.findView<ImageView>(R.id.imgLogo)
        val textView = holder.findView<TextView>(R.id.tvName)
        // A null slot resets the image, text and click, so a recycled holder shows nothing left
        // over from an earlier item.
        if (item == null) {
            imageView.setImageResource(R.color.banner_placeholder)
            textView.text = ""
            holder.contentView.setOnClickListener(null)
            return
        }
        if (item.image != null) {
            ImageLoader2.getInstance().with(imageView).load(item.image, imageView)
        }
        textView.text = item.text
        // Without a link the row's listener is cleared, so no listener from an earlier binding
        // remains.
        val link = item.link
        if (link == null) {
            holder.contentView.setOnClickListener(null)
            return
        }
        // The lambda captures the local link, which is the value read at bind time.
        holder.contentView.setOnClickListener {
            handleItemClick(link, item, it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContentViewHolder {
        return ContentViewHolder.FACTORY.create(
            parent.context, parent, R.layout.item_banner
        )
    }

    companion object {
        fun createList() = ArrayList<HomePageContent.ContentItem?>()

        /**
         * Every row shares this handler, and it routes with the clicked view's context.
         */
        private fun handleItemClick(
            link: String,
            item: HomePageContent.ContentItem,
            view: View
        ) {
            DataCollectionManager.getInstance().trackHomeQuickEntryClick(link)
            ZalmeLin.parseUri(view.context, link, item.text)
        }
    }
}
