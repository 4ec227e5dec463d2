/*
 * Picks notification channels for push messages and routes their URLs. The channel comes from the
 * first URL that contains "order" or "coupon", checked in list order, and otherwise falls back to
 * the default channel. Routing tries each URL with ZalmeLin until one is recognised, and reports
 * false only when that route needs a login.
 */
package com.pelnelia.android_v2.modules.share.other;

import android.content.Context;

import com.pelnelia.android_v2.MyApp;
import com.pelnelia.android_v2.model.PushMessage;
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin;
import com.pelnelia.saleapp.R;

import java.util.List;

import zalmelin.RouteResult;

public class PushNotificationHelper {

    public static synchronized String getPushChannelName(PushMessage pushMessage){
        if (pushMessage == null){
            return MyApp.getAppContext().getString(R.string.default_channel);
        }
        // getUrls must not return null, while null entries inside the list are skipped. For
        // example, ["a/coupon", "b/order"] gives the coupon channel because the first match wins;
        // a URL containing both words gives the order channel.
        final List<String> urls = pushMessage.getUrls();

        for (String url: urls){
            if(url==null){
                continue;
            }
            if (url.contains("order")){
                return MyApp.getAppContext().getString(R.string.order_push_notification_channel);
            }
            if (url.contains("coupon")){
                return MyApp.getAppContext().getString(R.string.coupon_push_notification_channel);
            }
        }
        return  MyApp.getAppContext().getString(R.string.default_channel);
    }

    public static synchronized boolean routeUrls(Context context, List<String> urls,String push) {
        RouteResult result = RouteResult.SUCCEED;
        // An empty list has nothing to route and counts as success.
        if (urls.isEmpty()){
            return true;
        }

        for (final String url : urls) {
            result = ZalmeLin.INSTANCE.parseUri(context, url, push, null);

            // Stops at the first URL the router recognises, whatever result it gives. If every URL
            // is unrecognised, the last result, UNRECOGNIZED, stands and true is returned.
            if(result != RouteResult.UNRECOGNIZED) {
                break;
            }
        }

        return result != RouteResult.NEED_TO_LOGIN;
    }
}
