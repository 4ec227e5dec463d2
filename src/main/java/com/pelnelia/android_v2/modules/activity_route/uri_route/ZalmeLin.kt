/*
 * Routes custom-scheme URIs to app screens: each @Route method reads its path or query values from
 * RouteParams, checks them, opens a screen through IntentNavigator using the Context in
 * ZalmeLinParam, and reports the outcome as a RouteResult. The init block registers every
 * annotated method with linkProcessor and installs uriParseErrorListener, so routing depends on
 * this object having been accessed once. A missing, empty or non-Int id gives CANT_MATCH_ACTIVITY.
 * Account screens first call checkAndStartUserLogin and return NEED_TO_LOGIN when it returns
 * false. In those cases no screen is opened here.
 */
package com.pelnelia.android_v2.modules.activity_route.uri_route

import annotation.Route
import com.pelnelia.android_v2.modules.share.util.Tools
import event.BusEvent
import event.AppEventBus
import app.navigation.IntentNavigator
import param.RouteParams
import zalmelin.RouteResult

object ZalmeLin : BaseZalmeLin() {
    /**
     * An object's init runs once, on first access, so routes are registered a single time even if
     * ZalmeLin is referenced from many places.
     */
    init {
        // 注册本对象中的路由,并统一处理uri解析错误
        linkProcessor.registerRoutes(this);
        linkProcessor.setUriParseErrorListener(uriParseErrorListener)
    }

    // 路由方法接受两个参数
    // 参数一[RouteParams]中包含url中声明的参数,参数名作为key,url实际对应的值为value
    // 例如本注册方法的url为shopperplus://coupon/:couponCode
    // 如果实际调用的url为shopperplus://coupon/123456
    // 则其中的值为 key - couponCode , value - 123456
    // 参数二[ZalmeLinParam]中有context, activityTitle 和 otherParam

    /**
     * 处理couponCode类型
     */
    @Route("pelnelia://coupon/:couponCode")
    fun handleCouponCode(uriParam: RouteParams, routeParam: ZalmeLinParam): RouteResult {
        // 从uri参数中获取couponCode
        val couponCode = uriParam.getParams()["couponCode"] as String?
        return if (couponCode != null && couponCode != "") {
            // SUCCEED is returned as soon as Tools.handleCouponCode has been called, whatever it
            // does with the code; the inner return leaves the method directly, bypassing the outer
            // if-expression.
            Tools.handleCouponCode(routeParam.context, couponCode)
            return RouteResult.SUCCEED
        } else {
            // 匹配uri 但是参数缺少
            // 通过 routeResult返回结果 这里设置为未能匹配到activity
            RouteResult.CANT_MATCH_ACTIVITY
        }
    }

    // sku 作为可选的query参数
    @Route("pelnelia://products/:spu?sku=xxx")
    fun startProductDetailActivity(uriParam: RouteParams, routeParam: ZalmeLinParam): RouteResult {
        // sku is optional: products/12 opens openProductDetail(12, null) and products/12?sku=7
        // opens openProductDetail(12, 7). A present but non-numeric sku such as sku=abc returns
        // CANT_MATCH_ACTIVITY before spu is looked at, even when spu is valid.
        val spu = uriParam.getParams()["spu"] as String?
        val sku = uriParam.getParams()["sku"] as String?
        val skuId = sku?.let { it.toIntOrNull() ?: return RouteResult.CANT_MATCH_ACTIVITY }
        // An empty or non-numeric spu counts as no match.
        return if (spu != null && spu != "") {
            val spuId = spu.toIntOrNull() ?: return RouteResult.CANT_MATCH_ACTIVITY
            IntentNavigator(routeParam.context).openProductDetail(spuId, skuId)
            RouteResult.SUCCEED
        } else {
            // 未匹配到合适的activity
            RouteResult.CANT_MATCH_ACTIVITY
        }
    }

    /**
     * Same shape as the other single-id routes: stores/15 opens openStoreHome(15), while stores/
     * or stores/x1 opens nothing.
     */
    @Route("pelnelia://stores/:id")
    fun startStoreHomeActivity(uriParam: RouteParams, routeParam: ZalmeLinParam): RouteResult {
        // Every numeric id route converts with toIntOrNull, so ids beyond Int range or with
        // non-digit characters return CANT_MATCH_ACTIVITY.
        val storeId = uriParam.getParams()["id"] as String?
        return if (storeId != null && storeId != "") {
            val storeIdInt = storeId.toIntOrNull() ?: return RouteResult.CANT_MATCH_ACTIVITY
            IntentNavigator(routeParam.context).openStoreHome(storeIdInt)
            RouteResult.SUCCEED
        } else {
            RouteResult.CANT_MATCH_ACTIVITY
        }
    }

    @Route("pelnelia://catalogs/:id")
    fun startProductListActivity(uriParam: RouteParams, routeParam: ZalmeLinParam): RouteResult {
        val packageId = uriParam.getParams()["id"] as String?
        return if (packageId != null && packageId != "") {
            val packageIdInt = packageId.toIntOrNull() ?: return RouteResult.CANT_MATCH_ACTIVITY
            // catalogs/5 calls openCatalogProductList(5, null, 1); only the first argument comes
            // from the URI, and the other two are fixed for every catalog link.
            IntentNavigator(routeParam.context).openCatalogProductList(packageIdInt, null, 1)
            RouteResult.SUCCEED
        } else {
            RouteResult.CANT_MATCH_ACTIVITY
        }
    }

    // 一个方法匹配多个url的例子
    @Route("pelnelia://brands/:id", "pelnelia://brands")
    fun startBrandsActivity(uriParam: RouteParams, routeParam: ZalmeLinParam): RouteResult {
        val brandId = uriParam.getParams()["id"] as String?
        return if (brandId != null && brandId != "") {
            val brandIdInt = brandId.toIntOrNull() ?: return RouteResult.CANT_MATCH_ACTIVITY
            IntentNavigator(routeParam.context).openBrandDetail(brandIdInt)
            RouteResult.SUCCEED
        } else {
            IntentNavigator(routeParam.context).openShopByBrands()
            RouteResult.SUCCEED
        }
    }

    @Route("pelnelia://account/s-points")
    fun startSPointActivity(uriParam: RouteParams, routeParam: ZalmeLinParam): RouteResult {
        // When checkAndStartUserLogin returns false the balance screen is not opened and the
        // caller sees NEED_TO_LOGIN; the same pattern guards the coupon, cart, order and review
        // routes.
        return if (checkAndStartUserLogin(routeParam)) {
            IntentNavigator(routeParam.context).openSPointBalance()
            RouteResult.SUCCEED
        } else {
            RouteResult.NEED_TO_LOGIN
        }
    }

    @Route("pelnelia://account/coupons")
    fun startCouponActivity(uriParam: RouteParams, routeParam: ZalmeLinParam): RouteResult {
        return if (checkAndStartUserLogin(routeParam)) {
            // The argument is always null from this route; the URI carries no values for it.
            IntentNavigator(routeParam.context).openMyBenefits(null)
            RouteResult.SUCCEED
        } else {
            RouteResult.NEED_TO_LOGIN
        }
    }

    @Route("pelnelia://scene_channels/:id")
    fun startSceneChannelActivity(uriParam: RouteParams, routeParam: ZalmeLinParam): RouteResult {
        val id = uriParam.getParams()["id"] as String?
        return if (id != null && id != "") {
            val idInt = id.toIntOrNull() ?: return RouteResult.CANT_MATCH_ACTIVITY
            IntentNavigator(routeParam.context).openSceneChannel(idInt)
            RouteResult.SUCCEED
        } else {
            RouteResult.CANT_MATCH_ACTIVITY
        }
    }

    @Route("pelnelia://news_feed_customizations/:id")
    fun startProductGroupActivity(uriParam: RouteParams, routeParam: ZalmeLinParam): RouteResult {
        val id = uriParam.getParams()["id"] as String?
        return if (id != null && id != "") {
            val idInt = id.toIntOrNull() ?: return RouteResult.CANT_MATCH_ACTIVITY
            IntentNavigator(routeParam.context).openCustomization(idInt)
            RouteResult.SUCCEED
        } else {
            RouteResult.CANT_MATCH_ACTIVITY
        }
    }

    // 部分url不会携带参数
    @Route("pelnelia://best_seller")
    fun startBestSellerActivity(uriParam: RouteParams, routeParam: ZalmeLinParam): RouteResult {
        // best_seller, top_reviews and on_sales all open openTopicProductList and differ only in
        // the fixed argument 20, 30 or 40.
        IntentNavigator(routeParam.context).openTopicProductList(20)
        return RouteResult.SUCCEED
    }

    @Route("pelnelia://new_arrivals")
    fun startNewArrivalsActivity(uriParam: RouteParams, routeParam: ZalmeLinParam): RouteResult {
        // Parameterless routes like this one ignore uriParam and always return SUCCEED.
        IntentNavigator(routeParam.context).openNewArrivals()
        return RouteResult.SUCCEED
    }

    @Route("pelnelia://clearance")
    fun startClearanceActivity(uriParam: RouteParams, routeParam: ZalmeLinParam): RouteResult {
        IntentNavigator(routeParam.context).openClearance()
        return RouteResult.SUCCEED
    }

    @Route("pelnelia://daily_deals")
    fun startTwentyFourHoursActivity(uriParam: RouteParams, routeParam: ZalmeLinParam): RouteResult {
        IntentNavigator(routeParam.context).openTwentyFourHours()
        return RouteResult.SUCCEED
    }

    @Route("pelnelia://top_reviews")
    fun startTopReviewsActivity(uriParam: RouteParams, routeParam: ZalmeLinParam): RouteResult {
        IntentNavigator(routeParam.context).openTopicProductList(30)
        return RouteResult.SUCCEED
    }

    @Route("pelnelia://on_sales")
    fun startOnSaleActivity(uriParam: RouteParams, routeParam: ZalmeLinParam): RouteResult {
        IntentNavigator(routeParam.context).openTopicProductList(40)
        return RouteResult.SUCCEED
    }

    // 一个方法匹配多个url 并不带有参数
    @Route("shopper://saleapp", "pelnelia://home")
    fun startMainActivity(uriParam: RouteParams, routeParam: ZalmeLinParam): RouteResult {
        AppEventBus.getInstance().post(BusEvent(100))
        IntentNavigator(routeParam.context).openMainHome()
        return RouteResult.SUCCEED
    }

    @Route("pelnelia://account/shopping_cart")
    fun startCartActivity(uriParam: RouteParams, routeParam: ZalmeLinParam): RouteResult {
        return if (checkAndStartUserLogin(routeParam)) {
            IntentNavigator(routeParam.context).openCart()
            RouteResult.SUCCEED
        } else {
            RouteResult.NEED_TO_LOGIN
        }
    }

    @Route("pelnelia://order/:orderId")
    fun startOrderDetailsActivity(uriParam: RouteParams, routeParam: ZalmeLinParam): RouteResult {
        val orderId = uriParam.getParams()["orderId"] as String?
        return if (orderId != null && orderId != "") {
            // The id is parsed before the login check, so order/abc returns CANT_MATCH_ACTIVITY
            // without calling checkAndStartUserLogin, while order/42 for a user it rejects returns
            // NEED_TO_LOGIN.
            val orderIdInt = orderId.toIntOrNull() ?: return RouteResult.CANT_MATCH_ACTIVITY
            if (checkAndStartUserLogin(routeParam)) {
                // Passing null here and a package id in startOrderDetailsSelectPackageActivity
                // lets both order routes share openOrderDetails.
                IntentNavigator(routeParam.context).openOrderDetails(orderIdInt, null)
                RouteResult.SUCCEED
            } else {
                RouteResult.NEED_TO_LOGIN
            }
        } else {
            RouteResult.CANT_MATCH_ACTIVITY
        }
    }

    @Route("pelnelia://order/:orderId/return_requests/:return_request_id")
    fun startProductReturnHistoryActivity(uriParam: RouteParams, routeParam: ZalmeLinParam): RouteResult {
        val orderId = uriParam.getParams()["orderId"] as String?
        val returnRequestId = uriParam.getParams()["return_request_id"] as String?
        return if (orderId != null && orderId != "" && returnRequestId != null && returnRequestId != "") {
            val orderIdInt = orderId.toIntOrNull() ?: return RouteResult.CANT_MATCH_ACTIVITY
            val returnRequestIdInt = returnRequestId.toIntOrNull() ?: return RouteResult.CANT_MATCH_ACTIVITY
            if (checkAndStartUserLogin(routeParam)) {
                IntentNavigator(routeParam.context).openReturnHistory(orderIdInt, returnRequestIdInt)
                RouteResult.SUCCEED
            } else {
                RouteResult.NEED_TO_LOGIN
            }
        } else {
            RouteResult.CANT_MATCH_ACTIVITY
        }
    }

    @Route("pelnelia://order/:orderId/package/:packageId")
    fun startOrderDetailsSelectPackageActivity(uriParam: RouteParams, routeParam: ZalmeLinParam): RouteResult {
        val orderId = uriParam.getParams()["orderId"] as String?
        val packageId = uriParam.getParams()["packageId"] as String?
        return if (orderId != null && orderId != "" && packageId != null && packageId != "") {
            val orderIdInt = orderId.toIntOrNull() ?: return RouteResult.CANT_MATCH_ACTIVITY
            val packageIdInt = packageId.toIntOrNull() ?: return RouteResult.CANT_MATCH_ACTIVITY
            if (checkAndStartUserLogin(routeParam)) {
                // order/7/package/2 opens openOrderDetails(7, 2); the checks and their order match
                // startProductReturnHistoryActivity.
                IntentNavigator(routeParam.context).openOrderDetails(orderIdInt, packageIdInt)
                RouteResult.SUCCEED
            } else {
                RouteResult.NEED_TO_LOGIN
            }
        } else {
            RouteResult.CANT_MATCH_ACTIVITY
        }
    }

    @Route("pelnelia://account/review_your_purchases")
    fun startWriteReviewListActivity(uriParam: RouteParams, routeParam: ZalmeLinParam): RouteResult {
        return if (checkAndStartUserLogin(routeParam)) {
            // The -1 is fixed for this route; nothing from the URI is passed to
            // openWriteReviewList.
            IntentNavigator(routeParam.context).openWriteReviewList(-1)
            RouteResult.SUCCEED
        } else {
            RouteResult.NEED_TO_LOGIN
        }
    }


}
