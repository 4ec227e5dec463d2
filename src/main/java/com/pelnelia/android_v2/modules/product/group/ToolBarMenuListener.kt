/*
 * A singleton click listener that passes the clicked view to AlertDialogUtil.showToolBarPopMenu.
 */
package com.pelnelia.android_v2.modules.product.group

import android.view.View
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil

object ToolBarMenuListener : View.OnClickListener {
    override fun onClick(view: View) {
        AlertDialogUtil.showToolBarPopMenu(view)
    }

}
