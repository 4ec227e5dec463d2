/*
 * A RelativeLayout that inflates view_share_order_duo_deal into itself from each constructor and
 * then waits for bindShareData to fill it in. That call looks up the inflated children by id,
 * shows the link, and wires two actions: the share row passes the text and link to IntentNavigator
 * as one string, and the copy row puts the link on the clipboard and shows a toast. bindShareData
 * must run after inflation, and any child it cannot find is skipped.
 */
package com.pelnelia.android_v2.modules.order.list

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.pelnelia.android_v2.modules.share.ui.customview.ShareCopiedSuccessfullyToast
import com.pelnelia.saleapp.R

import app.navigation.IntentNavigator

class OrderDuoDealShareViewKT : RelativeLayout {
    constructor(context: Context) : super(context) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateLayout()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateLayout()
    }

    /**
     * Attaches the inflated views as children of this layout, so findViewById on this view can
     * reach them.
     */
    fun inflateLayout() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_share_order_duo_deal, this, true)
    }

    /**
     * The context parameter shadows the view's own context, and both listeners use the one passed
     * here.
     */
    fun bindShareData(
        context: Context,
        shareLink: String,
        shareText: String,
    ) {
        val rlShare: RelativeLayout? = findViewById(R.id.rl_share)
        rlShare?.setOnClickListener(
            ShareTextClickListener(
                context,
                shareText,
                shareLink,
            )
        )
        val tvLinkUrl: TextView? = findViewById(R.id.tv_link_url)
        tvLinkUrl?.text = shareLink
        val rlCopyLink: RelativeLayout? = findViewById(R.id.rl_copy)
        rlCopyLink?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(unit: View?) {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Reads the link back from the TextView when the row is clicked, not from the
                // shareLink captured at bind time.
                val shareLinkTv = findViewById<TextView>(R.id.tv_link_url)
                val clip: ClipData = ClipData.newPlainText(
                    null,
                    shareLinkTv?.text.toString()
                )
                clipboard.setPrimaryClip(clip)
                if (clip.getItemCount() > 0)
                    ShareCopiedSuccessfullyToast.makeText(
                        context,
                        Toast.LENGTH_SHORT
                    ).show()
            }
        })
    }

    /**
     * A nested class rather than an inner one, so it keeps no reference to the view and needs the
     * context passed in.
     */
    class ShareTextClickListener(
        private val context: Context,
        private val shareText: String,
        private val shareLink: String,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Shares the text followed by the link on the next line
            IntentNavigator(context)
                .shareText("\n    $shareText\n    $shareLink\n    ".trimIndent())
        }

    }

}
