package com.pelnelia.android_v2.modules.product.detail.model

import com.pelnelia.android_v2.modules.share.base.INotProguard

/**
 * dataInfo: Optional
 */
data class ProductDetailModuleInfo(
        val title: String,
        val dataInfo: Any?
) : INotProguard
