/*
 * Renders featured channels as a rounded white card of up to three rows of three avatar cells.
 * Every constructor calls initView, which binds the three row layouts and leaves the card gone
 * with zero height. setDataInfo then rebuilds the rows, pads the list to a multiple of three with
 * invisible placeholders, and shows the card only when it has cells. Tapping a cell whose link is
 * non-empty hands that link to ZalmeLin.parseUri.
 */
package com.pelnelia.android_v2.modules.activity_page.scene_channel.page.group.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.group.info.SceneChannelFeaturedChannelsItemInfo
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.pelnelia.android_v2.modules.share.ui.customview.FilletLayout
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.CircleAvatarBinding
import app.ui.binding.ThreeColumnBinding
import app.image.ImageLoader2

/**
 * 精选渠道
 */
class FeaturedChannelsView : FilletLayout {
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Assigned in initView, which every constructor calls, so it is set before setDataInfo can
     * run.
     */
    lateinit var binding: ThreeColumnBinding

    /**
     * data=null 布局将不显示, 且将不会占有任何纵向空间
     */
    private fun setRecyclerViewItemGone(gone: Boolean) {
        // Collapses with INVISIBLE and zero height rather than GONE; showing restores WRAP_CONTENT
        // and VISIBLE. Both branches edit the params object set in initView.
        if (gone) {
            layoutParams.height = 0
            visibility = View.INVISIBLE
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            visibility = View.VISIBLE
        }
    }

    fun initView() {
        inflate(context, R.layout.view_three_column, this)
        binding = ThreeColumnBinding.bind(this)
        // Starts GONE with zero height from the params below, so an unfilled card takes no space
        // until setDataInfo switches it to visible or invisible.
        visibility = View.GONE
        setCornerRadius(Tools.dp2px(context, 8f))
        setBackgroundResource(R.color.white_color_ff)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, 0
        )
    }

    fun setDataInfo(info: List<SceneChannelFeaturedChannelsItemInfo>) {
        // Copied into a nullable list so null placeholders can pad the last row.
        val itemInfoList = arrayListOf<SceneChannelFeaturedChannelsItemInfo?>()
        itemInfoList.addAll(info)

        // 当 (itemInfoList.size % 3) == 2 || 1, 最后还差 1 或 2 个 item, 穿一个空对象收尾
        val lackCount = 3 - (itemInfoList.size % 3)
        // A size that is already a multiple of three gives lackCount 3, so nothing is added. For
        // example, 4 items give 4 % 3 = 1 and lackCount 2, which makes 6 slots. An empty list also
        // gives 3, stays empty and hides the card.
        if (lackCount in 1..2) {
            for (i in 0 until lackCount) {
                itemInfoList.add(null)
            }
        }

        // Clears earlier cells so repeated calls rebuild the rows rather than append to them.
        binding.layoutA.removeAllViews()
        binding.layoutB.removeAllViews()
        binding.layoutC.removeAllViews()
        setRecyclerViewItemGone(itemInfoList.isEmpty())
        val length = itemInfoList.size
        for (i in 0 until length) {
            val data = itemInfoList[i] ?: null
            // Slot i goes to row i / 3: slots 0-2 go to layoutA, 3-5 to layoutB and 6-8 to
            // layoutC. From slot 9 on, the null skips the item, so at most nine cells show.
            val layout = when (i / 3) {
                0 -> binding.layoutA
                1 -> binding.layoutB
                2 -> binding.layoutC
                else -> null
            } ?: continue

            val cellView = View.inflate(context, R.layout.view_circle_avatar, null).also {
                val cellBinding = CircleAvatarBinding.bind(it)

                if (data != null) {
                    // 控件绑定
                    cellBinding.textName.text = if (TextUtils.isEmpty(data.title)) "" else data.title
                    ImageLoader2.getInstance().with(cellBinding.circleIcon).load(data.image, cellBinding.circleIcon)

                    // 点击事件
                    if (!TextUtils.isEmpty(data.link)) {
                        // Cells with an empty link get no click listener.
                        cellBinding.root.setOnClickListener { openItemLink(data, it) }
                    }
                } else {
                    // Placeholders stay INVISIBLE rather than GONE, so they keep their weighted
                    // width and the real cells in a partial row stay at one-third width.
                    it.visibility = View.INVISIBLE
                }
            }

            layout.addView(
                cellView,
                LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT).also {
                    // Zero width with weight 1 splits each row into three equal columns, with 9dp
                    // side margins and 5dp top and bottom margins.
                    it.weight = 1f
                    val hd = Tools.dp2px(context, 9f)
                    val vd = Tools.dp2px(context, 5f)
                    it.setMargins(hd, vd, hd, vd)
                })
        }
    }

    private fun openItemLink(data: SceneChannelFeaturedChannelsItemInfo, view: View) {
        // 内链/外链
        ZalmeLin.parseUri(context, data.link)
    }
}
