/*
 * Part of the shop server's stand-in (see StubServer): app configuration and push token
 * (app/api2/AppConfigApi).
 */
package com.pelnelia.stubserver;

import com.pelnelia.stubserver.StubServer.Reply;

final class AppConfigEndpoints {
    private AppConfigEndpoints() {
    }

    static void register(StubServer s) {
        s.route("GET", "v7.10/app_configs", req -> Reply.ok(req.shop.data.getAsJsonObject("app_config")));
        s.route("PUT", "v4.4/accounts/notification_push_token", req -> {
            String token = req.required("push_token", "Push token");
            Shop.Customer c = req.optionalCustomer();
            if (c != null) c.pushToken = token;
            req.shop.devicePushTokens.put(String.valueOf(req.header("Device-ID")), token);
            return Reply.message("Push token saved");
        });
    }
}
