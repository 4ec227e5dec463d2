/*
 * Draws a horizontal bar of up to five avatar-and-title items taken from a list of
 * SceneChannelBarItemInfo. The bar starts hidden and appears only once setDataInfo gets a
 * non-empty list. Each item gets an equal share of the width. A click on an item hands that item's
 * link to ZalmeLin.parseUri, and an empty link is ignored.
 */
package com.pelnelia.android_v2.modules.main.catalog.item

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.binding.CircleAvatarBinding2
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.pelnelia.android_v2.modules.share.util.Tools
import app.image.ImageLoader2

/**
 * 分类场景频道bar
 */
class CategorySceneChannelBarView : LinearLayout {

    /**
     * Lazy because it needs context to convert 5dp to pixels, and it is computed once on first
     * use.
     */
    private val itemMargin by lazy { computeItemMargin() }

    private val itemMarginHor get() = itemMargin


    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    fun initView() {
        // Every constructor calls this, so these params, padding and the GONE state override
        // anything set from XML attributes.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val left = Tools.dp2px(context, 5f)
        val right = left
        val top = Tools.dp2px(context, 20f)
        val bottom = Tools.dp2px(context, 6f)

        setPadding(left, top, right, bottom)

        orientation = HORIZONTAL


        visibility = View.GONE
    }

    fun setDataInfo(info: List<SceneChannelBarItemInfo>) {
        // Visibility follows the list each call, so passing an empty list hides the bar again.
        visibility = if (info.isEmpty()) View.GONE else View.VISIBLE
        // Clearing first makes each call replace the items instead of appending to them.
        removeAllViews()

        info.forEachIndexed { index, item ->
            // at most five items are shown
            if (index > 4) return@forEachIndexed
            val viewItem = View.inflate(context, R.layout.view_circle_avatar_2, null)
            val binding = CircleAvatarBinding2.bind(viewItem)
            binding.nameText.text = item.title
            ImageLoader2.getInstance().with(binding.avatar).load(item.image, binding.avatar)
            // The click looks the item up by its index in the list passed here, so the link is
            // read when the click happens.
            viewItem.setOnClickListener { openItemLink(info, index, this) }
            // Zero width with weight 1 splits the space evenly: with 4 items, each gets a quarter
            // of the width left after the 5dp side padding and the 5dp margin on each side of
            // every item.
            val lp = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
                setMargins(itemMarginHor, 0, itemMarginHor, 0)
            }
            addView(viewItem, lp)
        }


    }

    private fun computeItemMargin(): Int {
        return Tools.dp2px(context, 5f)
    }

    /**
     * 打开Item相关连接
     */
    @SuppressLint("CheckResult")
    private fun openItemLink(list: List<SceneChannelBarItemInfo>,position: Int, view: CategorySceneChannelBarView) {

        // An empty link leaves the click with no effect instead of passing it to ZalmeLin.
        if (TextUtils.isEmpty(list[position].link)) return

        // The link is passed with the view's context, so navigation starts from wherever the bar
        // is attached.
        ZalmeLin.parseUri(view.context, list[position].link)

    }
}
