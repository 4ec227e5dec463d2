/*
 * Stand-in for Freshchat (the live-chat service's SDK, not served by the registry). A plain
 * stand-in: there is no chat service, so it keeps the config, user and push token it is given,
 * and showConversations and FCM hand-off do no more than record that they were asked, so the help
 * screen's code runs.
 */
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.util.Log;

import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;
import com.google.firebase.messaging.RemoteMessage;

public class Freshchat {
    private static final String TAG = "Freshchat";
    private static Freshchat instance;

    private FreshchatConfig config;
    private FreshchatUser user = new FreshchatUser();
    private String pushToken;
    private int conversationsShown;

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) instance = new Freshchat();
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public FreshchatConfig getConfig() {
        return config;
    }

    public FreshchatUser getUser() {
        return user;
    }

    public void setUser(FreshchatUser user) throws MethodNotAllowedException {
        if (config == null) throw new MethodNotAllowedException("Freshchat is not initialised");
        this.user = user;
    }

    public void setPushRegistrationToken(String token) {
        pushToken = token;
    }

    public String getPushRegistrationToken() {
        return pushToken;
    }

    public int getConversationsShown() {
        return conversationsShown;
    }

    public static void resetUser(Context context) {
        getInstance(context).user = new FreshchatUser();
    }

    public static void showConversations(Context context) {
        // Only counts and logs here; the SDK opens its conversations screen.
        getInstance(context).conversationsShown++;
        Log.i(TAG, "live chat requested; no chat service in this build");
    }

    /** A Freshchat push carries "source" = "freshchat…" in its data. */
    public static boolean isFreshchatNotification(RemoteMessage message) {
        String source = message.getData().get("source");
        return source != null && source.startsWith("freshchat");
    }

    public static void handleFcmMessage(Context context, RemoteMessage message) {
        // Only logs here; the SDK shows the chat notification.
        Log.i(TAG, "chat push received: " + message.getData());
    }
}
