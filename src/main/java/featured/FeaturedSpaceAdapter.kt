/*
 * Shows each featured-space entry as a rounded card with a title and an image, and opens the
 * entry's link in a web view when the card is tapped. Holders are inflated from the fillet_card
 * layout, and a view binding is made from that root on every bind. The item list starts empty.
 * Callers fill it, and the adapter itself never sends change notifications.
 */
package featured

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader2
import app.navigation.IntentNavigator
import app.ui.binding.FilletCardBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.view.featured_space.FeaturedSpaceItemInfo
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class FeaturedSpaceAdapter : RecyclerView.Adapter<ContentViewHolder>() {
    /**
     * This list is created empty on first access. Changes to it are not seen until the caller
     * notifies the adapter.
     */
    val items: MutableList<FeaturedSpaceItemInfo> by lazy { createItems() }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        // A binding is made on each bind from the holder's root view. The view must come from
        // fillet_card, as created in onCreateViewHolder.
        val viewBinding: FilletCardBinding =
            FilletCardBinding.bind(holder.contentView)
        val itemInfo = this.items.get(position)
        viewBinding.text.setText(itemInfo.title)
        val context = holder.contentView.context
        ImageLoader2.getSecondaryPreset().forView(viewBinding.image)
            .load(itemInfo.imageUrl, viewBinding.image)
        // The listener is replaced on every bind and captures this position's itemInfo, so a
        // recycled card opens its current entry's link.
        viewBinding.root.setOnClickListener { view: View ->
            openLink(context, itemInfo, view)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContentViewHolder {
        return ContentViewHolder.FACTORY.create(
            parent.getContext(),
            parent,
            R.layout.fillet_card
        )
    }

    private fun createItems(): MutableList<FeaturedSpaceItemInfo> {
        return ArrayList<FeaturedSpaceItemInfo>()
    }

    companion object {
        /**
         * Opens itemInfo.link through IntentNavigator, always passing false as the second
         * argument.
         */
        fun openLink(
            context: Context,
            itemInfo: FeaturedSpaceItemInfo,
            view: View
        ) {
            // A new navigator is built on each tap from the card's own context.
            val navigationHelper = IntentNavigator(context)
            navigationHelper.openWebView(itemInfo.link, false)
        }
    }
}
