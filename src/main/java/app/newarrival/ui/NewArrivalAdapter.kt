/*
 * Fills a RecyclerView with exactly two rows: row 0 shows a featured product group and row 1 a
 * global product group. getItemViewType turns each position into a view type, onCreateViewHolder
 * builds the view for that type, and onBindViewHolder casts it back, so all three must agree on
 * the 0/1 mapping. Every bind passes the adapter's shared state and viewModel to the row's view,
 * plus that row's product list when state is 0.
 */
package app.newarrival.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.activity_page.new_arrival.NewArrivalViewModel
import com.pelnelia.android_v2.modules.activity_page.new_arrival.head.featured.NewArrivalFeaturedProductGroupView
import com.pelnelia.android_v2.modules.activity_page.new_arrival.head.featured.NewArrivalGlobalProductGroupView
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class NewArrivalAdapter : RecyclerView.Adapter<ContentViewHolder>() {
    var viewModel: NewArrivalViewModel? = null
    var state = 0

    /**
     * Created on first access and then reused, so callers fill this same list before binding.
     */
    val featuredItems: ArrayList<StandardProduct> by lazy {
        newFeaturedList()
    }

    val globalItems: ArrayList<StandardProduct> by lazy {
        newGlobalList()
    }

    /**
     * The row count stays at two however many products the lists hold.
     */
    override fun getItemCount(): Int = 2
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> 0
        else -> 1
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            (holder.contentView as NewArrivalFeaturedProductGroupView).apply {
                setState(state)
                // Only state 0 pushes the product list to the view; any other state value just
                // sets the state.
                if (state == 0) {
                    setDataInfo(featuredItems)
                }
                this.viewModel = this@NewArrivalAdapter.viewModel
            }
        } else {
            (holder.contentView as NewArrivalGlobalProductGroupView).apply {
                setState(state)
                if (state == 0) {
                    setDataInfo(globalItems)
                }
                this.viewModel = this@NewArrivalAdapter.viewModel
            }
        }
    }

    /**
     * The second argument is the view type from getItemViewType, not a position: type 0 builds the
     * featured view and any other type builds the global view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ContentViewHolder {
        if (position == 0) {
            return ContentViewHolder.FACTORY.fromView(NewArrivalFeaturedProductGroupView(parent.context))
        } else {
            return ContentViewHolder.FACTORY.fromView(NewArrivalGlobalProductGroupView(parent.context))
        }
    }

    companion object {
        private fun newFeaturedList() = arrayListOf<StandardProduct>()
        private fun newGlobalList() = arrayListOf<StandardProduct>()
    }

}
