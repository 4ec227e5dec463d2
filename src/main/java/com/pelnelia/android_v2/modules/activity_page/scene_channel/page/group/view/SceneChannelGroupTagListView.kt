/*
 * Shows catalog tags as wrapping, centered chips in a FlexboxLayout padded 8dp on every side. Each
 * constructor calls setupLayout, which leaves the view at zero height until setDataInfo runs.
 * setDataInfo rebuilds one cell per tag from its title and string background color. For tags with
 * a non-empty link it attaches a click handler that passes the link to ZalmeLin.parseUri. It then
 * shows or collapses the view depending on whether the list is empty.
 */
package com.pelnelia.android_v2.modules.activity_page.scene_channel.page.group.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.group.info.SceneChannelGroupTagInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.info.SceneChannelPageGroupDetailInfo
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.pelnelia.android_v2.modules.share.util.Tools

/**
 * 标签组件
 */
class SceneChannelGroupTagListView : FlexboxLayout {
    constructor(context: Context) : super(context) {
        setupLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupLayout()
    }

    /**
     * Lazy, so the pixel value is computed from context on first use inside setupLayout.
     */
    private val paddingVer: Int by lazy { Tools.dp2px(context, 8f) }
    private val paddingHor: Int by lazy { Tools.dp2px(context, 8f) }

    /**
     * data=null 布局将不显示, 且将不会占有任何纵向空间
     */
    private fun setRecyclerViewItemGone(gone: Boolean) {
        // Collapses with INVISIBLE and zero height rather than GONE; showing restores WRAP_CONTENT
        // and VISIBLE on the params set in setupLayout.
        if (gone) {
            layoutParams.height = 0
            visibility = View.INVISIBLE
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            visibility = View.VISIBLE
        }
    }

    /**
     * 初始化布局
     */
    fun setupLayout() {
        setPadding(paddingHor, paddingVer, paddingHor, paddingVer)
        // WRAP moves chips that do not fit onto new lines, and CENTER centers each line
        // horizontally.
        flexWrap = FlexWrap.WRAP
        justifyContent = JustifyContent.CENTER
        // Zero height until setDataInfo calls setRecyclerViewItemGone, which edits this object's
        // height.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            0
        )
    }

    fun setDataInfo(info: SceneChannelGroupTagInfo) {
        // Clears earlier chips so repeated calls replace the tags rather than append to them.
        removeAllViews()
        val vd = Tools.dp2px(context, 4f)
        val hd = Tools.dp2px(context, 5f)
        for (data in info.tagListInfo) {
            val cellView = View.inflate(context, R.layout.view_group_tag_list_cell, null).also {
                it.findViewById<TextView>(R.id.txtText).text = data.title
                // The chip background comes from the tag's bgColor string.
                Tools.setBackgroundByStrColor(data.bgColor, it)

                // 点击事件
                if (!TextUtils.isEmpty(data.link)) {
                    // Tags with an empty link get no listener, so tapping them does nothing.
                    it.setOnClickListener {
                        openTagLink(data, it)
                    }
                }
            }

            addView(
                cellView,
                FlexboxLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                ).also {
                    // Adds 5dp horizontal and 4dp vertical margins around each chip, on top of the
                    // 8dp container padding.
                    it.setMargins(hd, vd, hd, vd)
                })
        }

        // data=null 布局将不显示, 且将不会占有任何纵向空间
        setRecyclerViewItemGone(info.tagListInfo.isEmpty())
    }

    /**
     * 标签点击事件
     */
    private fun openTagLink(data: SceneChannelPageGroupDetailInfo.CatalogsTagInfo, view: View) {
        // 内链/外链
        ZalmeLin.parseUri(context, data.link)
    }
}
