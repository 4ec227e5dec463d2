/*
 * Builds swipe-to-reveal rows for a notification list. Each row is a DragItemLayout whose main
 * group holds a NotificationItemView and whose minor group holds a mark-as-read button at child
 * index 0 and a delete button at index 1. onCreateViewHolderNew builds that fixed layout once per
 * holder, and onBindViewHolderNew relies on those child positions to fill data, size the minor
 * group and wire clicks. Whether a row's buttons are revealed is stored on the item
 * (isMinorGroupVisible), so a recycled view restores the right state for whichever item it now
 * shows.
 */
package com.pelnelia.android_v2.modules.main.account.notification_center

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.NotificationListItemInfo
import com.pelnelia.android_v2.modules.share.other.PushNotificationHelper
import com.pelnelia.android_v2.modules.share.ui.customview.DragItemLayout
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import com.zenravik.librlrecyclerview.recycler_view.base.RLBaseAdapter

class NotificationAdapter : RLBaseAdapter<NotificationListItemInfo>() {
    /**
     * onItemClick fires both when the row is tapped and when the mark-as-read button is tapped;
     * onItemDelete fires only from the delete button.
     */
    interface OnItemClickListener {
        fun onItemClick(itemItemInfo: NotificationListItemInfo)
        fun onItemDelete(itemItemInfo: NotificationListItemInfo)
    }

    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Pixel width of one action button: 70dp converted once, on first use, with the application
     * context.
     */
    private val minorGroupWidth by lazy { Tools.dp2px(MyApp.getAppContext(), 70f) }

    override fun getItemViewTypeNew(position: Int): Int {
        // Every row uses the same layout, so a single view type is enough.
        return 0
    }

    private fun createDeleteButton(context: Context): TextView {
        return TextView(context).apply {
            setText(R.string.delete)
            setBackgroundResource(R.drawable.shape_order_delete_btn_bg)
            isAllCaps = true
            textSize = 12f
            gravity = Gravity.CENTER
            setTextColor(
                ContextCompat.getColor(
                    context, R.color.white
                )
            )
            // Zero width with weight 1 makes the two buttons split the minor group equally; when
            // one is GONE, the other fills the whole width.
            layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
                .apply { weight = 1f }
            typeface = ResourcesCompat.getFont(context, R.font.gotham_medium)
        }
    }


    private fun createReadButton(context: Context): TextView = TextView(context).apply {
        setText(R.string.mark_as_read)
        setBackgroundResource(R.drawable.shape_order_cancel_btn_bg)
        isAllCaps = true
        textSize = 12f
        setTextColor(
            ContextCompat.getColor(
                context, R.color.white
            )
        )
        gravity = Gravity.CENTER
        layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
            .apply { weight = 1f }
        typeface = ResourcesCompat.getFont(context, R.font.gotham_medium)
    }

    override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val context = parent.context
        val contentView = DragItemLayout(context)
        val mainGroupContentView = NotificationItemView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        contentView.run {
            // Child order matters here: bind reads minor-group child 0 as the mark button and
            // child 1 as the delete button.
            rl_main_group.addView(mainGroupContentView)
            ll_minor_group.addView(createReadButton(context))
            ll_minor_group.addView(createDeleteButton(context))
        }
        return ContentViewHolder.FACTORY.create(contentView)
    }

    override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {
        val itemData = getListData()[position]
        val dragItemLayout = holder.contentView as DragItemLayout
        val mainContentView =
            (dragItemLayout.rl_main_group.getChildAt(0) as NotificationItemView).apply {
                setData(itemData)
            }
        val tvMark = (dragItemLayout.ll_minor_group.getChildAt(0) as TextView)
        val tvDelete = (dragItemLayout.ll_minor_group.getChildAt(1) as TextView)

        val context = holder.contentView.context

        // Read items hide the mark button and shrink the minor group to one button width (70dp);
        // unread items show both buttons in twice that width (140dp).
        if (itemData.hasRead) {
            dragItemLayout.ll_minor_group.getChildAt(0).visibility = View.GONE
            dragItemLayout.setMinorGroupWidth(getMinorWidth())  // 调整宽度以适应"已读"按钮消失
        } else {
            dragItemLayout.ll_minor_group.getChildAt(0).visibility = View.VISIBLE
            dragItemLayout.setMinorGroupWidth(getMinorWidth() * 2)
        }

        // Tapping the row collapses the stored reveal state, lets the host mark the item read,
        // then routes the item's click URLs together with its title.
        mainContentView.setOnClickListener {
            itemData.isMinorGroupVisible = false
            onItemClickListener?.onItemClick(itemData)
            PushNotificationHelper.routeUrls(
                context,
                itemData.clickUrls,
                itemData.title
            )
        }
        tvMark.setOnClickListener {
            // The row animates closed first, then the flag is cleared so a later rebind does not
            // reopen it.
            dragItemLayout.setMinorGroupVisibleSmooth(false)
            itemData.isMinorGroupVisible = false
            onItemClickListener?.onItemClick(itemData)
        }
        tvDelete.setOnClickListener {
            dragItemLayout.setMinorGroupVisibleSmooth(false)
            itemData.isMinorGroupVisible = false
            onItemClickListener?.onItemDelete(itemData)
        }

        // Restores the saved reveal state without animation, and the drag listener keeps the
        // item's flag in step with the user's swipes.
        dragItemLayout.setMinorGroupVisible(itemData.isMinorGroupVisible)
        dragItemLayout.setOnDragResultListener { isShow ->
            itemData.isMinorGroupVisible = isShow
        }
    }

    fun getMinorWidth() = minorGroupWidth

    /**
     * Passing null clears the listener, after which clicks only update item state and route URLs.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }

}
