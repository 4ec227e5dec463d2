/*
 * Describes a gift product by image, status and name, all mutable and defaulting to empty strings.
 */
package com.pelnelia.android_v2.modules.main.account.spoint.model

import com.pelnelia.android_v2.modules.share.base.INotProguard

data class SpointGiftProductInfo (
    var image:String = "",
    var status:String = "",
    var name:String = ""
):INotProguard
