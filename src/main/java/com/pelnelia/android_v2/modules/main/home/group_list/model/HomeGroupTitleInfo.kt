/*
 * Holds the title text that HomeGroupTitleView.setDataInfo displays.
 */
package com.pelnelia.android_v2.modules.main.home.group_list.model

import com.pelnelia.android_v2.modules.share.base.INotProguard

open class HomeGroupTitleInfo @JvmOverloads constructor(
    var title: String = ""
) : INotProguard
