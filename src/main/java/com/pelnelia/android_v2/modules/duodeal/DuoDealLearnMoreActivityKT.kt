/*
 * Shows a static explanation screen for duo deals. initView colors the toolbar, reveals the title
 * image and close button, and fills two text views from HTML string resources. The event bus is
 * switched off, and initData and eventArriving are empty, so the screen loads no data and handles
 * no events.
 */
package com.pelnelia.android_v2.modules.duodeal

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import event.BusEvent
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.saleapp.R

class DuoDealLearnMoreActivityKT : BaseActivityKT<ViewBinding>() {
    fun getLayoutId(): Int {
        return R.layout.activity_duo_deal_learn_more
    }

    /**
     * The lambda implements ViewBinding's getRoot by inflating the layout without a parent and
     * returning its root view.
     */
    override fun createBinding() = ViewBinding { layoutInflater.inflate(getLayoutId(), null) }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun initData() {
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RelativeLayout>(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
        findViewById<ImageView>(R.id.iv_duo_deal_title).setVisibility(View.VISIBLE)
        findViewById<ImageView>(R.id.iv_close_red).setVisibility(View.VISIBLE)

        findViewById<ImageView>(R.id.iv_duo_deal_title).setImageDrawable(
            resources.getDrawable(R.drawable.ic_duo_deal_title_white, null)
        )
        // Tapping the close button only finishes the activity.
        findViewById<ImageView>(R.id.iv_close_red).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        // Html.fromHtml turns the markup in these string resources into styled text for the two
        // answer views.
        findViewById<TextView>(R.id.tv_answer_what_is_duo_deal).text = Html.fromHtml(
            resources.getString(R.string.duo_deal_learn_more_mask1)
        )
        findViewById<TextView>(R.id.tv_note).text = Html.fromHtml(
            resources.getString(R.string.duo_deal_learn_more_mask2)
        )
        // Software layer so the dashed line drawable renders
        findViewById<View>(R.id.dash_view).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun eventArriving(event: BusEvent) {
    }
}
