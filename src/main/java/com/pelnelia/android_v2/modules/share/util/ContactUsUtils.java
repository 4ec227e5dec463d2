/*
 * Opens the app's contact channels: live chat through IntentNavigator.trackEvent, FAQ and inquiry
 * web pages, a confirm-then-dial phone dialog, and the SMS composer.
 */
package com.pelnelia.android_v2.modules.share.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.Customer;

import app.api.facade.RequestRegistry;

import app.navigation.IntentNavigator;

public class ContactUsUtils {

    /**
     * Passes the current customer's first name, last name and email, or three nulls when no
     * customer is loaded.
     */
    public static void liveChat(Context context) {
        Customer customer = RequestRegistry.INSTANCE.getProfileRepository().getCurrentCustomer();
        if (customer != null) {
            new IntentNavigator(context).trackEvent(customer.getFirstName(), customer.getLastName(), customer.getEmail());
        } else {
            new IntentNavigator(context).trackEvent(null, null, null);
        }

    }
    /**
     * Opens the page under the faq_url string, while FAQ opens help_center_url.
     */
    public static void Inquiry(Context context) {
        new IntentNavigator(context).openWebView(context.getString(R.string.faq_url), false);
    }

    public static void FAQ(Context context) {
        new IntentNavigator(context).openWebView(context.getString(R.string.help_center_url), false);
    }
    /**
     * Close only dismisses. Call dials the customer-service number resource with a "tel:" prefix.
     * The dialog shows only while the Activity, which the cast requires, is not finishing.
     */
    public static void phoneCall(final Context mContext) {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.AppAlertDialog)
                .setMessage(mContext.getResources().getString(R.string.contact_us_call_message))
                .setNegativeButton(mContext.getResources().getString(R.string.dialog_close), null)
                .setPositiveButton(mContext.getResources().getString(R.string.dialog_call), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        new IntentNavigator(mContext).dialPhone("tel:" + mContext.getResources().getString(R.string.customer_service_phone));

                    }
                }).create();
        if(!((Activity) mContext).isFinishing()){
            dialog.show();
        }
    }

    /**
     * Opens the SMS composer to a fixed number with message prefilled as the body.
     */
    public static void sendMessage(Context mContext,String message) {
        Uri smsToUri = Uri.parse("smsto:15550100123");
        Intent mIntent = new Intent(android.content.Intent.ACTION_VIEW, smsToUri);
        mIntent.putExtra("sms_body", message);
        mContext.startActivity(mIntent);
    }
    /**
     * Same as above, but for the given phoneNumber.
     */
    public static void sendMessage(Context mContext, String phoneNumber,String message) {
        Uri smsToUri = Uri.parse("smsto:"+phoneNumber);
        Intent mIntent = new Intent(android.content.Intent.ACTION_VIEW, smsToUri);
        mIntent.putExtra("sms_body", message);
        mContext.startActivity(mIntent);
    }

}
