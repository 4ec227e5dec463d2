/*
 * Joins ApiConfig.baseUrl to versioned paths and returns a Uri.Builder, so callers can append
 * query parameters before building the Uri. One method instead returns a bare relative String.
 */
package app.api2

import android.net.Uri
import config.ApiConfig

class ApiUrls {

    companion object {

        /**
         * 获取相关商品的API路径 v5.1
         */
        fun relatedProductsUrl(storeId: Int): Uri.Builder {
            // The id is written as decimal text. For example, storeId 12 gives baseUrl +
            // /v5.1/stores/12/related_products.
            return Uri.parse(ApiConfig.baseUrl + "/v5.1/stores/" + storeId + "/related_products").buildUpon()
        }

        fun similarProductsUrl(standardProductId: Int): Uri.Builder{
            return Uri.parse(ApiConfig.baseUrl + "/v5.0/standard_products/"+standardProductId+"/similar").buildUpon()
        }

        fun alsoBuyUrl(standardProductId: Int): Uri.Builder{
            return Uri.parse(ApiConfig.baseUrl + "/v5.0/standard_products/"+standardProductId+"/also_buy").buildUpon()
        }

        fun favouriteUrl(standardProductId: Int):Uri.Builder{
            return Uri.parse(ApiConfig.baseUrl + "/v5.0/standard_products/"+standardProductId+"/favourite").buildUpon()
        }

        fun recommendUrl(): String {
            return "/api/v4.0/products/recommend"
        }

        fun bestSellerUrl(): Uri.Builder{
            // site=living is already in the string, so any appended parameters follow it.
            return Uri.parse(ApiConfig.baseUrl + "/v5.9/products/best_seller?site=living").buildUpon()
        }

        fun rucaptchaUrl(): Uri.Builder{
            // t holds the current epoch milliseconds, so calls made in different milliseconds give
            // different URLs.
            return Uri.parse(ApiConfig.baseUrl + "/v6.0/get_rucaptcha?t=${System.currentTimeMillis()}").buildUpon()
        }
    }
}
