/*
 * Pull-to-refresh header for the home list. createHeaderView inflates the layout and keeps its
 * text view, and the base class's tip callbacks then set that text for the pull, release and
 * refreshing stages.
 */
package com.pelnelia.android_v2.modules.main.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.refresh_layout.BaseRefreshHeader

class HomeRefreshHeader : BaseRefreshHeader {
    /**
     * Set only in createHeaderView, so a tip method called before that throws because the field is
     * still uninitialized.
     */
    private lateinit var refreshTips: TextView

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun createHeaderView(context: Context): View {
        val headerView = View.inflate(context, R.layout.home_header_refresh, null)
        refreshTips = headerView.findViewById(R.id.refresh_txt)
        return headerView
    }

    override fun showPullTips() {
        refreshTips.text = context.getString(R.string.refresh_pull_to_refresh)
    }

    override fun resetTips() {
        // Reset shows the same pull-to-refresh text as the pull stage.
        refreshTips.text = context.getString(R.string.refresh_pull_to_refresh)
    }

    override fun showReleaseTips() {
        refreshTips.text = context.getString(R.string.refresh_release_to_refresh)
    }

    override fun showRefreshingTips() {
        refreshTips.text = context.getString(R.string.refresh_refreshing)
    }

    override fun getRefreshingContentHeight(): Int {
        return Tools.dp2px(context, 90f)
    }

    override fun getMaxHeight(): Int {
        // Reads refreshingContentHeight, which resolves to the getter above, so the maximum height
        // is also 90 dp.
        return refreshingContentHeight
    }
}
