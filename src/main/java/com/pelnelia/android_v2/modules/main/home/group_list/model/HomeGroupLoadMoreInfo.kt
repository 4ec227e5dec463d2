/*
 * Carries the loading flag and click listener that HomeGroupLoadMoreView.setDataInfo applies to
 * its button.
 */
package com.pelnelia.android_v2.modules.main.home.group_list.model

import android.view.View
import com.pelnelia.android_v2.modules.share.base.INotProguard

open class HomeGroupLoadMoreInfo(
    var isLoading: Boolean = false,
    var onLoadMoreClickListener: View.OnClickListener? = null
) : INotProguard
