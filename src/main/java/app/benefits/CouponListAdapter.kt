/*
 * Builds and renders the rows of a coupon screen: a tab header, then the coupons of the selected
 * category, or an empty-state row. showCoupons keeps the last MyCouponInfo and refills the
 * inherited items list. Setting filterType replays that data, so the list follows the current tab.
 * Header tab taps go through the companion helpers, which keep one tab checked and report a new
 * category string through onTypeChangeListener without changing filterType themselves.
 * createViewHolder, bindViewHolder and getItemOffsets then pick the layout, content and spacing
 * from the view type stored in each AdapterItem.
 */
package app.benefits

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.ui.binding.TabFontBinding
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.CouponInfo
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.CouponItemView
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.model.MyCouponInfo
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem

class CouponListAdapter(aType : Int) : BaseAdapterItem<MyCouponInfo>(aType)
{
    /**
     * Extra view types are the base type plus fixed offsets, so aType 3 gives header 10003, empty
     * 20003 and spacer 30003, and handlesType must accept each of them.
     */
    val headerViewType = aType + 10000
    val emptyViewType = aType + 20000
    val spacerViewType = aType + 30000

    /**
     * Content-less rows created once and re-added on every rebuild.
     */
    val headerItem by lazy { AdapterItem(content = null, viewType = headerViewType) }
    val emptyItem by lazy { AdapterItem(content = null, viewType = emptyViewType) }
    val spacerItem by lazy { AdapterItem(content = null, viewType = spacerViewType) }
    /**
     * Pixel values are converted once, on first use, from the application context and then reused
     * by getItemOffsets.
     */
    val topSpacing by lazy { Tools.dp2px(MyApp.getContext(), 20f) }
    val bottomSpacing by lazy { Tools.dp2px(MyApp.getContext(), 15f) }
    val horizontalSpacing by lazy { Tools.dp2px(MyApp.getContext(), 20f) }
    val verticalSpacing by lazy { Tools.dp2px(MyApp.getContext(), 5f) }

    /**
     * Last data passed to showCoupons; it stays null until then, so changing filterType before
     * that rebuilds nothing.
     */
    private var couponInfo : MyCouponInfo? = null
    var onTypeChangeListener : ((String) -> Unit)? = null

    var filterType : String = "coupon_type_available"
        set(value) {
            field = value
            // Rebuilds the rows for the new category from the cached data; the setter does not
            // compare with the old value, so assigning the same string also rebuilds.
            couponInfo?.let { info -> showCoupons(info = info) }
        }

    override fun handlesType(aViewType : Int) : Boolean
    {
        // Claims the three derived types on top of the base coupon type that the parent class
        // handles.
        return aViewType == headerViewType || aViewType == spacerViewType || aViewType == emptyViewType ||
                super.handlesType(aViewType)
    }
    override fun createViewHolder(parent : ViewGroup, viewType : Int) : ContentViewHolder
    {
        return when (viewType)
               {
                   headerViewType ->
                       ContentViewHolder.FACTORY.create(parent.context, parent, R.layout.simple_tab_header_view)
                   emptyViewType ->
                       ContentViewHolder.FACTORY.create(parent.context, parent, R.layout.coupon_empty_view)
                   spacerViewType ->
                   {
                       // blank spacer shown after the coupon list
                       val view = View(parent.context)
                       // The 20dp height is converted with the parent's context here rather than
                       // taken from the lazily cached values.
                       val height = Tools.dp2px(parent.context, 20f)
                       view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)

                       ContentViewHolder.FACTORY.fromView(view)
                   }
                   else ->
                       ContentViewHolder.FACTORY.fromView(CouponItemView(parent.context))
               }
    }

    override fun bindViewHolder(holder : ContentViewHolder, info : AdapterItem)
    {
       when (info.itemType)
       {
           headerViewType ->
           {
               // The checked states are set before the listeners are replaced, so on a reused
               // header view the listeners from its earlier binding still fire; because the new
               // states match filterType, those calls find no change and invoke nothing.
               val view = TabFontBinding.bind(holder.contentView)
               view.tabOne.isChecked = (filterType == "coupon_type_available")
               // tabThree stands for used and tabTwo for expired, the reverse of their names'
               // order.
               view.tabThree.isChecked = (filterType == "coupon_type_used")
               view.tabTwo.isChecked = (filterType == "coupon_type_expired")
               view.tabOne.setOnCheckedChangeListener { _, isChecked -> onAvailableChecked(view, this, isChecked) }
               view.tabThree.setOnCheckedChangeListener { _, isChecked -> onUsedChecked(view, this, isChecked) }
               view.tabTwo.setOnCheckedChangeListener { _, isChecked -> onExpiredChecked(view, this, isChecked) }
           }
           // Only rows of the base type are bound, and their data must be a CouponInfo for this
           // cast to hold; empty and spacer rows stay as inflated.
           viewType ->
               (holder.contentView as CouponItemView).bindCoupon(info.data as CouponInfo, false)
       }
    }

    override fun getItemOffsets(view : View, viewType : Int, outRect : Rect)
    {
        when (viewType)
        {
            headerViewType ->
            {
                // The header gets 20dp above and 15dp below.
                outRect.top = topSpacing
                outRect.bottom = bottomSpacing
            }
            viewType ->
            {
                outRect.top = verticalSpacing
                outRect.bottom = verticalSpacing
                outRect.left = horizontalSpacing
                outRect.right = horizontalSpacing
            }
            emptyViewType ->
            {
                outRect.top = topSpacing
            }
        }
    }

    fun showCoupons(info : MyCouponInfo)
    {
        // Caching the data here is what lets the filterType setter redraw later.
        couponInfo = info
        // The list is rebuilt from scratch on each call, so earlier rows never pile up.
        items.clear()

        // When the whole info reports itself empty, only the empty-state row is shown, without a
        // header.
        if (!info.isEmpty())
        {
            items.add(headerItem)

            // Any filter string other than the two named ones falls through to the expired list.
            // Example: non-empty info, filter coupon_type_used and two used coupons yield the
            // header, two coupon rows and the spacer, four rows in all.
            when (filterType)
            {
                "coupon_type_available" ->
                {
                    // Only the available category swaps in the empty-state row; the used and
                    // expired branches add just the header and the spacer when their list is
                    // empty.
                    if (info.availableList.isEmpty())
                    {
                        items.add(emptyItem)
                    }
                    else
                    {
                        for (coupon in info.availableList)
                            // Each coupon is wrapped with the base view type, which is the type
                            // bindViewHolder matches on.
                            items.add(AdapterItem(coupon, viewType))
                        items.add(spacerItem)
                    }
                }
                "coupon_type_used" ->
                {
                    for (coupon in info.usedList)
                        items.add(AdapterItem(coupon, viewType))
                    items.add(spacerItem)
                }
                else ->
                {
                    for (coupon in info.expired)
                        items.add(AdapterItem(coupon, viewType))
                    items.add(spacerItem)
                }
            }

        }
        else
            items.add(emptyItem)
    }

    companion object
    {
        // Checking one tab unchecks the other two, whose listeners then see false and do nothing;
        // onTypeChangeListener is told only when the chosen category differs from the current
        // filterType.
        private fun onAvailableChecked(view : TabFontBinding, itemAdapter : CouponListAdapter, isChecked : Boolean)
        {
            if (isChecked)
            {
                view.tabThree.isChecked = false
                view.tabTwo.isChecked = false

                if (itemAdapter.filterType != "coupon_type_available")
                    itemAdapter.onTypeChangeListener?.invoke("coupon_type_available")
            }
        }

        // Same pattern for the used tab, tabThree.
        private fun onUsedChecked(view : TabFontBinding, itemAdapter : CouponListAdapter, isChecked : Boolean)
        {
            if (isChecked)
            {
                view.tabOne.isChecked = false
                view.tabTwo.isChecked = false

                if (itemAdapter.filterType != "coupon_type_used")
                    itemAdapter.onTypeChangeListener?.invoke("coupon_type_used")
            }
        }

        // Same pattern for the expired tab, tabTwo.
        private fun onExpiredChecked(view : TabFontBinding, itemAdapter : CouponListAdapter, isChecked : Boolean)
        {
            if (isChecked)
            {
                view.tabOne.isChecked = false
                view.tabThree.isChecked = false

                if (itemAdapter.filterType != "coupon_type_expired")
                    itemAdapter.onTypeChangeListener?.invoke("coupon_type_expired")
            }
        }
    }
}
