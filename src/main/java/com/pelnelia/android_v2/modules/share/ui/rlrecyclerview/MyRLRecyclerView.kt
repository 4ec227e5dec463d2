/*
 * RLRecyclerView whose three constructors each set loadMoreFooter to an RLLoadMoreFooter built
 * from the view's context, so the view gets the same footer whether it is made in code or inflated
 * from XML.
 */
package com.pelnelia.android_v2.modules.share.ui.rlrecyclerview

import android.content.Context
import android.util.AttributeSet
import com.zenravik.librlrecyclerview.recycler_view.RLRecyclerView

open class MyRLRecyclerView : RLRecyclerView {
    constructor(context: Context) : super(context) {
        loadMoreFooter = RLLoadMoreFooter(this.context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadMoreFooter = RLLoadMoreFooter(this.context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        loadMoreFooter = RLLoadMoreFooter(this.context)
    }
}
