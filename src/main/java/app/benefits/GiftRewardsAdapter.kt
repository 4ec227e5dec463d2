/*
 * Builds and renders the rows of a gift rewards screen: a three-tab header followed by the gifts
 * of the selected category, or an empty-state footer. Callers pass ready AdapterItem lists per
 * category to setGifts, which caches them in three fields and redraws the category named by
 * filterType. Assigning filterType redraws from the same caches. showItems is the one place that
 * fills the inherited items list. Header tab taps go through the companion helpers, which keep one
 * tab checked and report a new category through onTypeChangeListener without changing filterType
 * themselves.
 */
package app.benefits

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.ui.binding.TabButtonsBinding
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.account.my_benefits.gift_rewards.GiftRewardsInfo
import com.pelnelia.android_v2.modules.main.account.my_benefits.gift_rewards.GiftRewardsItemView
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem

class GiftRewardsAdapter(aType : Int) : BaseAdapterItem<List<AdapterItem>>(aType)
{
    /**
     * Header and footer types are the base type plus fixed offsets, e.g. aType 5 gives 10005 and
     * 20005.
     */
    val headerViewType = aType + 10000
    val footerViewType = aType + 20000

    /**
     * Per-category caches; null means the category was never set, which showItems treats like
     * empty when deciding whether any gifts exist at all.
     */
    private var availableGifts : List<AdapterItem>? = null
    private var claimedGifts : List<AdapterItem>? = null
    private var expiredGifts : List<AdapterItem>? = null
    /**
     * Content-less rows reused across rebuilds; the footer inflates the empty-state layout.
     */
    private val headerItem by lazy { AdapterItem(content = null, viewType = headerViewType) }
    private val footerItem by lazy { AdapterItem(content = null, viewType = footerViewType) }
    /**
     * Converted to pixels once, on first use, from the application context.
     */
    private val topSpacing by lazy { Tools.dp2px(MyApp.getContext(), 20f) }
    private val bottomSpacing by lazy { Tools.dp2px(MyApp.getContext(), 17f) }
    private val sideSpacing by lazy { Tools.dp2px(MyApp.getContext(), 5f) }
    private val itemSpacing by lazy { Tools.dp2px(MyApp.getContext(), 3f) }

    var onTypeChangeListener : ((String) -> Unit)? = null

    var filterType : String = "gift_rewards_type_available"
        set(value) {
            field = value
            // Any value other than the available and claimed strings shows the expired cache.
            when (value)
            {
                "gift_rewards_type_available" ->
                    showItems(items = availableGifts)
                "gift_rewards_type_claimed" ->
                    showItems(items = claimedGifts)
                else ->
                    showItems(items = expiredGifts)
            }
        }

    companion object
    {
        // Checking the third tab unchecks the other two, whose listeners then see false and do
        // nothing; the listener is notified only when expired is not already the current filter.
        private fun onExpiredChecked(view : TabButtonsBinding, itemAdapter : GiftRewardsAdapter, isChecked : Boolean)
        {
            if (isChecked)
            {
                view.firstTab.isChecked = false
                view.secondTab.isChecked = false

                if (itemAdapter.filterType != "gift_rewards_type_expired")
                    itemAdapter.onTypeChangeListener?.invoke("gift_rewards_type_expired")
            }
        }

        // Same pattern for the first tab, which stands for available.
        private fun onAvailableChecked(view : TabButtonsBinding, itemAdapter : GiftRewardsAdapter, isChecked : Boolean)
        {
            if(isChecked)
            {
                view.secondTab.isChecked = false
                view.thirdTab.isChecked = false

                if (itemAdapter.filterType != "gift_rewards_type_available")
                    itemAdapter.onTypeChangeListener?.invoke("gift_rewards_type_available")
            }
        }

        // Same pattern for the second tab, which stands for claimed.
        private fun onClaimedChecked(view : TabButtonsBinding, itemAdapter : GiftRewardsAdapter, isChecked : Boolean)
        {
            if (isChecked)
            {
                view.firstTab.isChecked = false
                view.thirdTab.isChecked = false

                if (itemAdapter.filterType != "gift_rewards_type_claimed")
                    itemAdapter.onTypeChangeListener?.invoke("gift_rewards_type_claimed")
            }
        }
    }

    fun setGifts(items : List<AdapterItem>, giftsType : String)
    {
        // A giftsType other than available or claimed is stored as the expired list.
        when(giftsType)
        {
            "gift_rewards_type_available" -> availableGifts = items
            "gift_rewards_type_claimed" -> claimedGifts = items
            else -> expiredGifts = items
        }

        // Redraws the current category, not necessarily the one just stored, so loading another
        // tab's data still refreshes the visible rows.
        when(filterType)
        {
            "gift_rewards_type_available" -> showItems(items = availableGifts)
            "gift_rewards_type_claimed" -> showItems(items = claimedGifts)
            else -> showItems(items = expiredGifts)
        }
    }

    /**
     * The rows depend on all three caches: if each is null or empty, only the footer shows.
     * Otherwise the header comes first, then nothing for a null list, the footer for an empty list
     * on the available tab, nothing for an empty list on the other tabs, or else the given items.
     * Example: available empty and claimed holding two items, with filter claimed, gives the
     * header plus two rows.
     */
    fun showItems(items : List<AdapterItem>?)
    {
        // The parameter shadows the inherited items list, so that list is reached as this.items.
        this.items.clear()
        if (availableGifts.isNullOrEmpty() && claimedGifts.isNullOrEmpty() && expiredGifts.isNullOrEmpty())
        {
            this.items.add(footerItem)
        }
        else
        {

            this.items.add(headerItem)

            // add an empty item
            if (items != null)
            {
                if (items.isEmpty() && filterType == "gift_rewards_type_available")
                {
                    this.items.add(footerItem)
                }
                else
                    this.items.addAll(items)
            }
        }
    }

    /**
     * Accepts the header and footer types as well as the parent's base type.
     */
    override fun handlesType(viewType : Int) : Boolean
    {
        return viewType == headerViewType || viewType == footerViewType || super.handlesType(viewType)
    }

    override fun createViewHolder(parent : ViewGroup, viewType : Int) : ContentViewHolder
    {
        // The header uses a layout bound through TabButtonsBinding; any other type besides the
        // footer gets a new GiftRewardsItemView.
        return if (viewType == headerViewType)
            ContentViewHolder.FACTORY.create(parent.context, parent, R.layout.fragment_orders_select_type_view)
        else if (viewType == footerViewType)
            ContentViewHolder.FACTORY.create(parent.context, parent, R.layout.coupon_empty_view)
        else
            ContentViewHolder.FACTORY.fromView(GiftRewardsItemView(parent.context))
    }

    override fun bindViewHolder(holder : ContentViewHolder, info : AdapterItem)
    {
       when (info.itemType)
       {
           headerViewType ->
           {
               val view = TabButtonsBinding.bind(holder.contentView)

               // Exactly one tab is checked to match filterType, with the third tab covering any
               // other value.
               if (filterType == "gift_rewards_type_available")
               {
                   view.firstTab.isChecked = true
                   view.secondTab.isChecked = false
                   view.thirdTab.isChecked = false
               }
               else if (filterType == "gift_rewards_type_claimed")
               {
                   view.firstTab.isChecked = false
                   view.secondTab.isChecked = true
                   view.thirdTab.isChecked = false
               }
               else
               {
                   view.firstTab.isChecked = false
                   view.secondTab.isChecked = false
                   view.thirdTab.isChecked = true
               }
               // Listeners are attached after the states are set; on a reused header the previous
               // listeners still see these changes, but since the states match filterType they
               // invoke nothing.
               view.firstTab.setOnCheckedChangeListener { _, isAvailable -> onAvailableChecked(view, this, isAvailable) }
               view.secondTab.setOnCheckedChangeListener { _, isClaimed -> onClaimedChecked(view, this, isClaimed) }
               view.thirdTab.setOnCheckedChangeListener { _, isExpired -> onExpiredChecked(view, this, isExpired) }
           }
           // Only rows of the base type are bound, and their data must be a GiftRewardsInfo; the
           // footer stays as inflated.
           viewType ->
               (holder.contentView as GiftRewardsItemView).setInfo(info.data as GiftRewardsInfo)
       }
    }

    override fun getItemOffsets(view : View, viewType : Int, outRect : Rect)
    {
        when (viewType)
        {
            // The header gets 20dp above and 17dp below, and the footer 20dp above.
            headerViewType ->
            {
                outRect.top = topSpacing
                outRect.bottom = bottomSpacing
            }
            footerViewType ->
            {
                outRect.top = topSpacing
            }
            // The viewType here is the method's parameter, so this branch takes every type not
            // matched above, gift rows included: 3dp above and below and 5dp at each side.
            viewType ->
            {
                outRect.top = itemSpacing
                outRect.bottom = itemSpacing
                outRect.left = sideSpacing
                outRect.right = sideSpacing
            }
        }
    }
}
