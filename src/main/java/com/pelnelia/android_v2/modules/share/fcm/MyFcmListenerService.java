/*
 * Receives Firebase push messages and token refreshes. Freshchat messages go straight to that SDK.
 * Other messages carry a JSON string under the "message" data key, which is parsed into a
 * PushMessage, marked read on the server when a user is logged in, and shown as a system
 * notification. Tapping the notification starts MainActivity with FcmHandleActivity on top,
 * carrying the PushMessage. Each new token is saved in preferences and passed to Freshchat, and it
 * is registered with the backend only while a user is logged in.
 */
package com.pelnelia.android_v2.modules.share.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.api.facade.RequestRegistry;

import com.freshchat.consumer.sdk.Freshchat;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pelnelia.android_v2.MyApp;
import com.pelnelia.android_v2.model.PushMessage;
import com.pelnelia.android_v2.modules.main.MainActivity;
import com.pelnelia.android_v2.modules.share.other.PushNotificationHelper;
import com.pelnelia.android_v2.modules.share.util.AppUtils;
import com.pelnelia.android_v2.modules.share.util.LogUtil;
import com.pelnelia.android_v2.modules.share.util.MyGson;
import com.pelnelia.android_v2.modules.share.util.Tools;
import com.pelnelia.android_v2.modules.share.util.preference.NewPreferenceUtils;
import com.pelnelia.android_v2.modules.share.util.preference.PreferenceKeys;
import com.pelnelia.saleapp.R;

import java.util.Map;

/**
 * <p>
 * FCM Service
 */
public class MyFcmListenerService extends FirebaseMessagingService {

    private static final String TAG = "MyGcmListenerService";

    @Override
    public void onMessageReceived(RemoteMessage message) {// 收到推送消息触发的方法
        // Freshchat messages are handled entirely by its SDK and never reach the parsing below.
        if (Freshchat.isFreshchatNotification(message)) {
            Freshchat.handleFcmMessage(this,message);
            return;
        }
        String from = message.getFrom();// 消息的来源
        Map<String, String> data = message.getData();
        LogUtil.e("push","get push message from-->"+from);
        // A message without a "message" entry is only logged, and no notification is shown for it.
        String translation = data.get("message");// 获取消息的内容
        LogUtil.e(TAG, "From: " + from);
        LogUtil.e(TAG, "Message: " + translation);
        if (translation != null) {
            LogUtil.e("push",translation);
            // Malformed JSON throws JsonSyntaxException out of this method; empty input gives
            // null, which the check below skips.
            PushMessage pushMessage = MyGson.Companion.gsonParser().fromJson(translation, PushMessage.class);
            if (pushMessage!=null) {
                LogUtil.e("push","当前App是否在前台运行---》"+AppUtils.getInstance().isAppOnForeground());

                if (RequestRegistry.INSTANCE.getProfileRepository().isLoggedIn()) { // ユーザーログイン状態
                    RequestRegistry.INSTANCE.getNotificationRepository().markRecordRead(String.valueOf(pushMessage.getRecordId()));
                }

                // Shown whether or not the user is logged in; login only decides whether the
                // message record is reported as read.
                showNotification(pushMessage);
            }
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        LogUtil.d(TAG, "Refreshed token");

        // If you want to send messages to this application instance or
        // manage this apps subscriptions on the server side, send the
        // Instance ID token to your app server.
        registerDeviceToken(s);
    }

    /*
     * Create and show a notification
     */
    public final void showNotification(PushMessage pushMessage) {
        // Casting the millisecond clock to int gives a request code that changes from call to
        // call, so each notification gets its own PendingIntent instead of reusing an earlier one
        // with stale extras. The id passed to notify comes from the message instead.
        int notificationId = (int) System.currentTimeMillis();

        Intent intent = new Intent(this, FcmHandleActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Passed as an extra, so PushMessage has to be Serializable or Parcelable.
        intent.putExtra("push", pushMessage);

        // Launching MainActivity first, as the launcher entry, gives the push screen a back stack
        // that returns to the main screen.
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.setAction(Intent.ACTION_MAIN);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        // getActivities starts these in array order, with the last one, FcmHandleActivity, shown
        // on top.
        Intent[] intents = new Intent[]{mainIntent,intent};

        final int version = Build.VERSION.SDK_INT;
        // An immutable PendingIntent is required from API 31 onward.
        PendingIntent pendingIntent = PendingIntent.getActivities(this, notificationId, intents,
                PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder notificationBuilder;
        // From Android O each notification needs a channel. Here the channel id and the channel
        // name are both the localised name chosen from the message URLs. Creating a channel that
        // already exists leaves its sound unchanged, so the sound set below only takes effect the
        // first time that channel is created.
        if (version >= Build.VERSION_CODES.O) {
            String channelName = PushNotificationHelper.getPushChannelName(pushMessage);
            final int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(channelName ,  channelName, importance);

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            notificationChannel.setSound(defaultSoundUri,audioAttributes);
            if (notificationManager!=null)
                notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder = new Notification.Builder(this,  channelName);
        } else {
            notificationBuilder = new Notification.Builder(this);
            // Before O there are no channels, so the sound is set on each notification instead.
            notificationBuilder.setSound(defaultSoundUri);
        }

        notificationBuilder.setSmallIcon(R.drawable.ic_notification);// 必须
        // When the body is empty the fixed title is shown and the message title moves into the
        // text line. For example, title "Sale" with body "" shows the fixed title over "Sale".
        if (TextUtils.isEmpty(pushMessage.getBody())){
            notificationBuilder.setContentTitle("Acme Store");// 推送标题
            notificationBuilder.setContentText(pushMessage.getTitle());// 推送内容
        }else {
            notificationBuilder.setContentTitle(pushMessage.getTitle());// 推送标题
            notificationBuilder.setContentText(pushMessage.getBody());// 推送内容
        }
        notificationBuilder.setAutoCancel(true);// 点击消失
        notificationBuilder.setContentIntent(pendingIntent);

        // Runs before the null check below, so it is called even when no notification manager is
        // available.
        AppUtils.AnswersPush(MyApp.getAppContext(), pushMessage,getString(R.string.push), false);
        if (notificationManager != null) {
            // The badge is refreshed only when a notification is actually posted. notify is given
            // the message's own id, so a later push with the same id replaces the earlier
            // notification.
            Tools.refreshCornerMark(true);
            notificationManager.notify(pushMessage.getNotificationIdNotEmpty(), notificationBuilder.build());
        }
    }

    /**
     * The token is saved and handed to Freshchat even when no user is signed in; only the backend
     * registration depends on being logged in.
     */
    public void registerDeviceToken(String token) {
        NewPreferenceUtils.INSTANCE.setPreData(PreferenceKeys.INSTANCE.getKEY_DEVICE_TOKEN(), token);

        Freshchat.getInstance(this).setPushRegistrationToken(token);
        if (RequestRegistry.INSTANCE.getProfileRepository().isLoggedIn()) {
            RequestRegistry.INSTANCE.getAppConfigRepository().registerPushToken(getApplication(), token, null, null);

        }
    }

}
