/*
 * Holds a store's home page settings as read from JSON, with @SerializedName mapping snake_case
 * keys such as "header_name" onto the properties. BannerInfo nests an image URL and link for the
 * main and side banners. The display flags, icons and colour strings here feed the new-arrival and
 * best-seller sections, and both classes are Serializable so they can be passed whole.
 */
package com.pelnelia.android_v2.modules.store.model

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard
import java.io.Serializable

/**
 * banner and sideBanner have no defaults, so there is no no-arg constructor. Gson then builds the
 * object without running this constructor, and keys missing from the JSON leave fields null or
 * false instead of these defaults.
 */
class StoreHomeInfo(
        /**
         * 是否开启, 在线
         */
        val online: Boolean = true,

        /**
         * 商铺名称
         */
        var name:String = "",

        /**
         * 商铺描述
         */
        var description: String = "",

        /**
         * homes名称
         */
        @SerializedName("header_name")
        var headerName: String = "",

        /**
         * catalogs名称
         */
        @SerializedName("catalogs_name")
        var catalogsName: String = "",

        /**
         * logo
         */
        var logo: String = "",

        /**
         * 图片
         */
        var banner: BannerInfo?,

        @SerializedName("side_banner")
        /**
         * 图片
         */
        var sideBanner: BannerInfo?,

        /**
         * 是否开启新品
         */
        @SerializedName("display_new_arrival")
        var displayNewArrival: Boolean = false,

        /**
         * 新品icon
         */
        @SerializedName("new_arrival_icon")
        var newArrivalIcon: String? = "",

        /**
         * 新品segment border 颜色
         */
        @SerializedName("new_arrival_border")
        var newArrivalBorder:String? = "",

        /**
         * 是否开启热推商品
         */
        @SerializedName("display_best_seller")
        var displayBestSeller: Boolean = false,

        /**
         * 热推商品 icon
         */
        @SerializedName("best_seller_icon")
        var bestSellerIcon: String? = "",

        /**
         * 热推商品 segment 背景色
         */
        @SerializedName("best_seller_bg")
        var bestSellerBg: String? = ""
) : INotProguard, Serializable {

    private val serialVersionUID: Long = 1L

    /**
     * catalogs显示名称
     */
    var displayCatalogsName: String = ""

    /**
     * An image URL plus a link. Both default to empty when the class is built in code.
     */
    class BannerInfo (
        /**
         * 图片url
         */
        @SerializedName("image_url")
        var imageUrl: String = "",

        /**
         * 链接
         */
        var link: String = ""
    ): Serializable, INotProguard {
        private val serialVersionUID: Long = 1L
    }

}
