/*
 * Gives one static accessor per remote API interface, so callers write ApiServices.cartApi() and
 * similar instead of dealing with Retrofit. Each accessor is a one-line call to
 * NetworkClient.getService. That call returns the shared instance for the interface from a cache.
 * It builds the instance only on first use, or after the base URL has changed.
 */
package app.network.error

import app.api2.AccountApi
import app.api2.AddressApi
import app.api2.AppConfigApi
import app.api2.BrandsApi
import app.api2.CartApi
import app.api2.CatalogApi
import app.api2.ClearanceApi
import app.api2.CouponApi
import app.api2.CreditCardApi
import app.api2.HomeApi
import app.api2.NewArrivalApi
import app.api2.NotificationApi
import app.api2.OrderApi
import app.api2.ProductDetailApi
import app.api2.ProductListApi
import app.api2.RecentlyViewedApi
import app.api2.ReviewApi
import app.api2.SceneChannelApi
import app.api2.SearchApi
import app.api2.SpointApi
import app.api2.StoreApi
import app.api2.WishApi

class ApiServices {
    companion object {

        /**
         * Call the accessor each time instead of keeping its result. After ApiConfig.baseUrl
         * changes, getService builds new instances against the new address. A reference kept from
         * before stays bound to the old Retrofit and its old base URL.
         */
        fun accountApi() = NetworkClient.getService(AccountApi::class.java)

        fun addressApi() = NetworkClient.getService(AddressApi::class.java)

        fun appConfigApi() = NetworkClient.getService(AppConfigApi::class.java)

        fun brandsApi() = NetworkClient.getService(BrandsApi::class.java)

        fun cartApi() = NetworkClient.getService(CartApi::class.java)

        fun catalogApi() = NetworkClient.getService(CatalogApi::class.java)

        fun clearanceApi() = NetworkClient.getService(ClearanceApi::class.java)

        fun couponApi() = NetworkClient.getService(CouponApi::class.java)

        fun creditCardApi() = NetworkClient.getService(CreditCardApi::class.java)

        fun homeApi() = NetworkClient.getService(HomeApi::class.java)

        fun newArrivalApi() = NetworkClient.getService(NewArrivalApi::class.java)

        fun notificationApi() = NetworkClient.getService(NotificationApi::class.java)

        fun orderApi() = NetworkClient.getService(OrderApi::class.java)

        fun productDetailApi() = NetworkClient.getService(ProductDetailApi::class.java)

        fun productListApi() = NetworkClient.getService(ProductListApi::class.java)

        fun recentlyViewedApi() = NetworkClient.getService(RecentlyViewedApi::class.java)

        fun reviewApi() = NetworkClient.getService(ReviewApi::class.java)

        fun sceneChannelApi() = NetworkClient.getService(SceneChannelApi::class.java)

        fun searchApi() = NetworkClient.getService(SearchApi::class.java)

        fun storeApi() = NetworkClient.getService(StoreApi::class.java)

        fun spointApi() = NetworkClient.getService(SpointApi::class.java)

        /**
         * Like every accessor here, the lookup runs inside getService's synchronized block on
         * NetworkClient.
         */
        fun wishApi() = NetworkClient.getService(WishApi::class.java)
    }
}
