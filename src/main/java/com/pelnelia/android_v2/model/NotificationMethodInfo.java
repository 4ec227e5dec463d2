/*
 * Plain state holder for the email and SMS notification switches; it is not a BaseModel and has no
 * JSON keys. Each channel has an open flag and a loading flag, and email also has an enable flag.
 * Every flag starts false and changes only through its own setter.
 */
package com.pelnelia.android_v2.model;

public class NotificationMethodInfo {


    /**
     * Only email has an enable flag; the SMS side has just open and loading.
     */
    private boolean isEmailNotificationEnable = false;
    private boolean isEmailNotificationOpen = false;
    private boolean isEmailSetLoading = false;

    private boolean isSMSNotificationOpen = false;
    private boolean isSMSSetLoading = false;



    public boolean isEmailNotificationEnable() {
        return isEmailNotificationEnable;
    }

    public boolean isEmailNotificationOpen() {
        return isEmailNotificationOpen;
    }

    public boolean isEmailSetLoading() {
        return isEmailSetLoading;
    }

    public boolean isSMSNotificationOpen() {
        return isSMSNotificationOpen;
    }

    public boolean isSMSSetLoading() {
        return isSMSSetLoading;
    }

    public void setEmailNotificationEnable(boolean emailNotificationEnable) {
        isEmailNotificationEnable = emailNotificationEnable;
    }

    public void setEmailNotificationOpen(boolean emailNotificationOpen) {
        isEmailNotificationOpen = emailNotificationOpen;
    }

    public void setEmailSetLoading(boolean emailSetLoading) {
        isEmailSetLoading = emailSetLoading;
    }

    public void setSMSNotificationOpen(boolean SMSNotificationOpen) {
        isSMSNotificationOpen = SMSNotificationOpen;
    }

    public void setSMSSetLoading(boolean SMSSetLoading) {
        isSMSSetLoading = SMSSetLoading;
    }
}
