/*
 * A RecyclerView that calls an optional listener after each measure pass, so outside code can
 * react once the view's size has been worked out.
 */
package com.pelnelia.android_v2.modules.share.list

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class MyNestedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RecyclerView(context, attrs, defStyleAttr) {
    var onMeasureListener: OnMeasureListener? = null
    public override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The superclass measures first, so the listener already sees the new measured size.
        super.onMeasure(widthSpec, heightSpec)
        if (onMeasureListener != null) {
            onMeasureListener!!.onMeasure()
        }
    }

    interface OnMeasureListener {
        fun onMeasure()
    }
}
