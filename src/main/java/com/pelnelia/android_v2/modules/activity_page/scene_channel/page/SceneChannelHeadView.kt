/*
 * A white header view for a scene channel page that inflates the home sections layout into itself
 * and keeps the resulting binding. On construction it gives the hot-deal product strip its title
 * and hides that strip, the coupon area and the featured space. The setters then fill each section
 * as its data arrives, and the hot-deal and featured-space sections show only when they have
 * content. The two listener setters pass click callbacks through to the coupon and top-category
 * child views, so the host screen handles clicks without touching the binding.
 */
package com.pelnelia.android_v2.modules.activity_page.scene_channel.page

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.HomePageSectionsBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.model.home.HomePageContent
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.info.SceneChannelPageInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.view.featured_space.FeaturedSpaceInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.view.top_category_list.TopCategoryAdapter
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.click_coupon.ClickCouponReceiveInfo
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.click_coupon.ClickableCouponReceiveItemView
import com.pelnelia.android_v2.modules.share.util.Tools
import app.image.ImageLoader2

class SceneChannelHeadView : RelativeLayout {

    /**
     * Assigned in initViews, which every constructor calls, so it is ready before any setter can
     * run.
     */
    lateinit var binding: HomePageSectionsBinding

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }


    /**
     * Inflation attaches the layout's children to this view, and binding must come after it
     * because bind looks those children up inside this view.
     */
    fun initViews() {
        inflate(context, R.layout.home_sections, this)
        binding = HomePageSectionsBinding.bind(this)

        setBackgroundResource(R.color.white)
        // The banner and the bottom separator get the same 414:180 width-to-height ratio, so the
        // separator's height follows the banner's for any width.
        binding.banner.setImgRatio("414:180")
        // The cast assumes the separator sits directly in a ConstraintLayout; otherwise it throws
        // ClassCastException.
        val layoutParams = binding.separatorBottom.layoutParams
        (layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "414:180"
        //热销
        val content = HomePageContent()
        // The title is set once here; later calls to setWeeklyHotDealInfo only swap the product
        // list inside this content.
        content.title = Tools.getString(R.string.title_weekly_hot_deal)
        binding.horProducts.bindData(content)
        // Stays hidden until setWeeklyHotDealInfo gets a list that does not trigger the strip's
        // empty view.
        binding.horProducts.visibility = GONE

        binding.couponReceive.visibility = GONE
        binding.featuredSpace.visibility = GONE


    }

    /**
     * 设置热销产品列表
     * */
    fun setWeeklyHotDealInfo(weeklyHotDealInfos: List<StandardProduct>) {
        binding.horProducts.setStanderProductList(weeklyHotDealInfos)
        // Visibility is read after the list is set, because the strip decides emptyViewShow from
        // the new list; an empty list hides the whole strip.
        if (!binding.horProducts.emptyViewShow) {
            binding.horProducts.visibility = VISIBLE
        } else {
            binding.horProducts.visibility = GONE
        }
    }

    /**
     * 设置顶部菜单数据
     * */
    fun setInfoData(info: SceneChannelPageInfo) {

        val groups = info.groups
        // A null groups list leaves whatever categories were shown before.
        if (groups != null) {
            binding.topCategories.setDataInfo(groups)
        }

        //背景色
        val backgroundColor = info.backgroundColor
        // The colour string is applied to divider1 only, not to this view, which keeps the white
        // background from initViews.
        Tools.setBackgroundByStrColor(backgroundColor, binding.divider1)
        //背景图
        val imageLoader = ImageLoader2.getInstance()
        imageLoader.with(binding.image).load(info.backgroundImage, binding.image)
        val banners = info.banners
        // Null banners leave the previous banner data in place.
        if (banners != null) {
            binding.banner.setData2(banners)
        }

    }

    /**
     * 优惠券 领取数据
     * */
    fun setClickCouponReceiveInfo(clickCouponReceiveInfo: ClickCouponReceiveInfo) {
        binding.couponReceive.setDataInfo(clickCouponReceiveInfo)
    }

    /**
     * 特殊空间数据
     * */
    fun setFeaturedSpaceInfo(featuredSpaceInfo: FeaturedSpaceInfo?) {
        // A null value or one with no items hides the section, so an empty container is never
        // shown.
        if (featuredSpaceInfo == null || featuredSpaceInfo.items.isEmpty()) {
            binding.featuredSpace.visibility = GONE
        } else {
            binding.featuredSpace.visibility = VISIBLE
            binding.featuredSpace.setDataInfo(featuredSpaceInfo)
        }
    }

    /**
     * 优惠券 领取点击事件
     * */
    fun setOnCouponReceiveListener(itemClickListener: ClickableCouponReceiveItemView.ItemClickListener) {
        binding.couponReceive.setOnCouponReceiveListener(itemClickListener)
    }

    /**
     * 顶部菜单点击事件
     * */
    fun setTopCategoryItemClickListener(itemClickListener: TopCategoryAdapter.OnItemClickListener?) {
        binding.topCategories.setItemClickListener(itemClickListener)
    }
}
