/*
 * Adds spacing around wish list rows by view type. Date titles (type 0) get 5dp on the sides and
 * bottom, and a top gap of 10dp for the row at adapter position 0 and 5dp elsewhere. Product cards
 * (type 1) get 5dp on every side.
 */
package com.pelnelia.android_v2.modules.product.wish_list

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.modules.share.util.Tools

class WishListItemDecoration(
    context: Context
) : RecyclerView.ItemDecoration() {

    /**
     * Values are converted to pixels once, using the density of the context passed in.
     */
    private val smallSpacing = Tools.dp2px(context, 5f)
    private val largeSpacing = Tools.dp2px(context, 10f)

    public override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val holder = parent.getChildViewHolder(view)

        when (holder.itemViewType) {
            0 -> {
                if (parent.getChildViewHolder(view).adapterPosition == 0) {
                    outRect.top = largeSpacing
                } else {
                    outRect.top = smallSpacing
                }
                outRect.right = smallSpacing
                outRect.left = smallSpacing
                outRect.bottom = smallSpacing
            }
            1 -> {
                outRect.right = smallSpacing
                outRect.left = smallSpacing

                outRect.top = smallSpacing
                outRect.bottom = smallSpacing
            }
        }
    }

}
