/*
 * Gson-mapped holder for a new-arrival featured response: two nullable product lists read from
 * featured_products and global_products, which stay null when a key is absent.
 */
package com.pelnelia.android_v2.modules.activity_page.new_arrival.head.featured.info

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.share.base.INotProguard

class NewArrivalFeaturedInfo : INotProguard {
    /**
     * 精选商品
     */
    @SerializedName("featured_products")
    var featuredProducts: List<StandardProduct>? = null

    /**
     * 全球角品
     */
    @SerializedName("global_products")
    var globalProducts: List<StandardProduct>? = null
}
