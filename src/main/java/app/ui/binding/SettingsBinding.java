/*
 * Collects the settings screen layout into typed fields: a header wrapped in its own
 * ImageTextBinding, a container, five progress bars, five rows, five switches and ten text views.
 * Both inflate overloads build the layout as a separate subtree and pass its top view to bind,
 * adding it to a parent first only on request. bind checks the header first and, only if it
 * exists, binds it and then looks up the other twenty-six children in order, throwing on the first
 * one missing. Most fields carry names unlike their ids, so the argument order of the final
 * constructor call is what ties each field to its view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.BlueSwitch;

public final class SettingsBinding implements ViewBinding {

    public final RelativeLayout root;

    /**
     * Holds the binding that ImageTextBinding.bind returned for the header child, not the header
     * view itself.
     */
    public final ImageTextBinding header;

    public final LinearLayout settingsContainer;

    /**
     * Filled from pbloading; the four progress fields after it come from syncting, uploading,
     * downloading and battery_changing, in that order.
     */
    public final ProgressBar loadingSpinner;

    public final ProgressBar syncProgress;

    public final ProgressBar uploadProgress;

    public final ProgressBar downloadProgress;

    public final ProgressBar batteryProgress;

    /**
     * Filled from rl_dont_noti; rowSound, rowVibrate, rowLanguage and rowCache come from
     * rl_noti_sound, rl_noti_vibrate, multi_language and clear_cache.
     */
    public final RelativeLayout rowNotifications;

    public final RelativeLayout rowSound;

    public final RelativeLayout rowVibrate;

    public final RelativeLayout rowLanguage;

    public final RelativeLayout rowCache;

    /**
     * The five switches come from push_noti_status, email_noti_status, sms_noti_status,
     * wechat_noti_status and privacy_noti_status, in field order.
     */
    public final BlueSwitch pushSwitch;

    public final BlueSwitch emailSwitch;

    public final BlueSwitch smsSwitch;

    public final BlueSwitch wechatSwitch;

    public final BlueSwitch privacySwitch;

    /**
     * Filled from tv_title; subtitleText through captionText come from tv_header2,
     * txv_noti_setting_title, tv_push_noti, tv_call_chat, country_name, tv_app_version,
     * txv_update_time, txv_copyright and tv_shopping_cart_tips, in field order.
     */
    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView labelText;

    public final TextView valueText;

    public final TextView hintText;

    public final TextView summaryText;

    public final TextView statusText;

    /**
     * Filled from txv_update_time, while the tv_app_version view goes to statusText.
     */
    public final TextView versionText;

    public final TextView footerText;

    public final TextView captionText;

    /**
     * Takes all twenty-eight references positionally and stores them with no checks; bind passes
     * only views it has found, plus the header's binding.
     */
    public SettingsBinding(RelativeLayout root, ImageTextBinding header, LinearLayout settingsContainer,
                            ProgressBar loadingSpinner, ProgressBar syncProgress, ProgressBar uploadProgress,
                            ProgressBar downloadProgress, ProgressBar batteryProgress, RelativeLayout rowNotifications,
                            RelativeLayout rowSound, RelativeLayout rowVibrate, RelativeLayout rowLanguage,
                            RelativeLayout rowCache, BlueSwitch pushSwitch, BlueSwitch emailSwitch,
                            BlueSwitch smsSwitch, BlueSwitch wechatSwitch, BlueSwitch privacySwitch,
                            TextView titleText, TextView subtitleText, TextView labelText, TextView valueText,
                            TextView hintText, TextView summaryText, TextView statusText, TextView versionText,
                            TextView footerText, TextView captionText) {
        this.root = root;
        this.header = header;
        this.settingsContainer = settingsContainer;
        this.loadingSpinner = loadingSpinner;
        this.syncProgress = syncProgress;
        this.uploadProgress = uploadProgress;
        this.downloadProgress = downloadProgress;
        this.batteryProgress = batteryProgress;
        this.rowNotifications = rowNotifications;
        this.rowSound = rowSound;
        this.rowVibrate = rowVibrate;
        this.rowLanguage = rowLanguage;
        this.rowCache = rowCache;
        this.pushSwitch = pushSwitch;
        this.emailSwitch = emailSwitch;
        this.smsSwitch = smsSwitch;
        this.wechatSwitch = wechatSwitch;
        this.privacySwitch = privacySwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.summaryText = summaryText;
        this.statusText = statusText;
        this.versionText = versionText;
        this.footerText = footerText;
        this.captionText = captionText;
    }

    @Override
    
    public RelativeLayout getRoot() {
        return root;
    }

    
    /**
     * With no parent, the inflated root gets no layout params from a container and is not
     * attached; the caller places getRoot() itself.
     */
    public static SettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    /**
     * parent only supplies layout params during inflation; with attachToParent true a null parent
     * makes addView throw a NullPointerException. The inflated view, not parent, is what gets
     * bound.
     */
    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    /**
     * Unlike the flat checks elsewhere, the header test is inverted: every other lookup sits
     * inside the if, and a missing header falls past them to the assignment after it. A break from
     * inside the if leaves the whole labeled block, so it skips that assignment and keeps the id
     * it set.
     */
    public static SettingsBinding bind(View rootView) {
        // On a missing child view, id holds its resource id for the error message.
        int id;
        missingId: {
            View header;
            header = ViewBindings.findChildViewById(rootView, R.id.header);
            if (header != null) {
                // The header is bound before any sibling is looked up, so if this call fails, that
                // failure comes before any check of the other views.
                ImageTextBinding headerBinding = ImageTextBinding.bind(header);
                LinearLayout settingsContainer = ViewBindings.findChildViewById(rootView, R.id.settings_container);
                if (settingsContainer == null) {
                    id = R.id.settings_container;
                    break missingId;
                }
                ProgressBar pbloading = ViewBindings.findChildViewById(rootView, R.id.pbloading);
                if (pbloading == null) {
                    id = R.id.pbloading;
                    break missingId;
                }
                ProgressBar syncting = ViewBindings.findChildViewById(rootView, R.id.syncting);
                if (syncting == null) {
                    id = R.id.syncting;
                    break missingId;
                }
                ProgressBar uploading = ViewBindings.findChildViewById(rootView, R.id.uploading);
                if (uploading == null) {
                    id = R.id.uploading;
                    break missingId;
                }
                ProgressBar downloading = ViewBindings.findChildViewById(rootView, R.id.downloading);
                if (downloading == null) {
                    id = R.id.downloading;
                    break missingId;
                }
                ProgressBar batteryChanging = ViewBindings.findChildViewById(rootView, R.id.battery_changing);
                if (batteryChanging == null) {
                    id = R.id.battery_changing;
                    break missingId;
                }
                RelativeLayout rlDontNoti = ViewBindings.findChildViewById(rootView, R.id.rl_dont_noti);
                if (rlDontNoti == null) {
                    id = R.id.rl_dont_noti;
                    break missingId;
                }
                RelativeLayout rlNotiSound = ViewBindings.findChildViewById(rootView, R.id.rl_noti_sound);
                if (rlNotiSound == null) {
                    id = R.id.rl_noti_sound;
                    break missingId;
                }
                RelativeLayout rlNotiVibrate = ViewBindings.findChildViewById(rootView, R.id.rl_noti_vibrate);
                if (rlNotiVibrate == null) {
                    id = R.id.rl_noti_vibrate;
                    break missingId;
                }
                RelativeLayout multiLanguage = ViewBindings.findChildViewById(rootView, R.id.multi_language);
                if (multiLanguage == null) {
                    id = R.id.multi_language;
                    break missingId;
                }
                RelativeLayout clearCache = ViewBindings.findChildViewById(rootView, R.id.clear_cache);
                if (clearCache == null) {
                    id = R.id.clear_cache;
                    break missingId;
                }
                BlueSwitch pushNotiStatus = ViewBindings.findChildViewById(rootView, R.id.push_noti_status);
                if (pushNotiStatus == null) {
                    id = R.id.push_noti_status;
                    break missingId;
                }
                BlueSwitch emailNotiStatus = ViewBindings.findChildViewById(rootView, R.id.email_noti_status);
                if (emailNotiStatus == null) {
                    id = R.id.email_noti_status;
                    break missingId;
                }
                BlueSwitch smsNotiStatus = ViewBindings.findChildViewById(rootView, R.id.sms_noti_status);
                if (smsNotiStatus == null) {
                    id = R.id.sms_noti_status;
                    break missingId;
                }
                BlueSwitch wechatNotiStatus = ViewBindings.findChildViewById(rootView, R.id.wechat_noti_status);
                if (wechatNotiStatus == null) {
                    id = R.id.wechat_noti_status;
                    break missingId;
                }
                BlueSwitch privacyNotiStatus = ViewBindings.findChildViewById(rootView, R.id.privacy_noti_status);
                if (privacyNotiStatus == null) {
                    id = R.id.privacy_noti_status;
                    break missingId;
                }
                TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                if (tvTitle == null) {
                    id = R.id.tv_title;
                    break missingId;
                }
                TextView tvHeader2 = ViewBindings.findChildViewById(rootView, R.id.tv_header2);
                if (tvHeader2 == null) {
                    id = R.id.tv_header2;
                    break missingId;
                }
                TextView txvNotiSettingTitle = ViewBindings.findChildViewById(rootView, R.id.txv_noti_setting_title);
                if (txvNotiSettingTitle == null) {
                    id = R.id.txv_noti_setting_title;
                    break missingId;
                }
                TextView tvPushNoti = ViewBindings.findChildViewById(rootView, R.id.tv_push_noti);
                if (tvPushNoti == null) {
                    id = R.id.tv_push_noti;
                    break missingId;
                }
                TextView tvCallChat = ViewBindings.findChildViewById(rootView, R.id.tv_call_chat);
                if (tvCallChat == null) {
                    id = R.id.tv_call_chat;
                    break missingId;
                }
                TextView countryName = ViewBindings.findChildViewById(rootView, R.id.country_name);
                if (countryName == null) {
                    id = R.id.country_name;
                    break missingId;
                }
                TextView tvAppVersion = ViewBindings.findChildViewById(rootView, R.id.tv_app_version);
                if (tvAppVersion == null) {
                    id = R.id.tv_app_version;
                    break missingId;
                }
                TextView txvUpdateTime = ViewBindings.findChildViewById(rootView, R.id.txv_update_time);
                if (txvUpdateTime == null) {
                    id = R.id.txv_update_time;
                    break missingId;
                }
                TextView txvCopyright = ViewBindings.findChildViewById(rootView, R.id.txv_copyright);
                if (txvCopyright == null) {
                    id = R.id.txv_copyright;
                    break missingId;
                }
                // The same id must be kept in the error branch so the message names the right view.
                TextView captionText = ViewBindings.findChildViewById(rootView, R.id.tv_shopping_cart_tips);
                if (captionText == null) {
                    id = R.id.tv_shopping_cart_tips;
                    break missingId;
                }
                // Ten TextViews are passed in one run, so tv_app_version reaching statusText and
                // txv_update_time reaching versionText rests purely on position; swapping two
                // same-typed arguments compiles silently.
                return new SettingsBinding((RelativeLayout) rootView, headerBinding, settingsContainer, pbloading, syncting, uploading, downloading, batteryChanging, rlDontNoti, rlNotiSound, rlNotiVibrate, multiLanguage, clearCache, pushNotiStatus, emailNotiStatus, smsNotiStatus, wechatNotiStatus, privacyNotiStatus, tvTitle, tvHeader2, txvNotiSettingTitle, tvPushNoti, tvCallChat, countryName, tvAppVersion, txvUpdateTime, txvCopyright, captionText);
            }
            // Reached only when the header lookup returned null, since every path inside the if
            // either returns or breaks out of the block.
            id = R.id.header;
        }
        // A missing header yields a message ending in ":id/header"; a missing pbloading with a
        // header present yields one ending in ":id/pbloading".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
