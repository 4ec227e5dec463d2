package featuredbrands

import android.view.View
import android.view.ViewGroup
import app.image.ImageLoader2
import app.ui.binding.ConstraintImageBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.pelnelia.android_v2.modules.brands.brands_list.info.FeaturedBrandsInfo
import androidx.recyclerview.widget.RecyclerView
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

/**
 * Featured brands at the top of the shop-by-brands page: image and title; a tap opens the brand's link.
 */
class FeaturedBrandsAdapter : RecyclerView.Adapter<ContentViewHolder>() {

    /**
     * Callers fill this list directly. Nothing here notifies the adapter, so whoever changes the
     * list must notify it.
     */
    val items = mutableListOf<FeaturedBrandsInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ContentViewHolder.FACTORY.create(parent.context, parent, R.layout.constraint_image)
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val binding = ConstraintImageBinding.bind(holder.contentView)
        val info = items[position]
        // A null title shows empty text rather than the text of the item this view showed before.
        binding.text.text = info.title ?: ""
        ImageLoader2.getInstance().with(binding.image).load(info.image, binding.image)
        // Items without a link get no click listener, as in the brand groups below.
        val link = info.link
        // Passing null also drops the listener that a recycled view kept from its earlier item.
        binding.root.setOnClickListener(if (link == null) null else View.OnClickListener { v -> ZalmeLin.parseUri(v.context, link) })
    }

    override fun getItemCount(): Int = items.size
}
