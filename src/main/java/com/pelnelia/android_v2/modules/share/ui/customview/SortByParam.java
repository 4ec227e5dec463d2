/*
 * Lists the sort orders offered to the user, each pairing a numeric key with the string sent in
 * requests. getDisplayName maps the key to a localized label through the application context, and
 * getRequestName returns the request string unchanged.
 */
package com.pelnelia.android_v2.modules.share.ui.customview;

import android.content.Context;

import com.pelnelia.android_v2.MyApp;
import com.pelnelia.android_v2.R;

public enum SortByParam {

    DEFAULT(1, "default"),
    NEW_ARRIVALS(2, "new_arrival"),
    HIGHEST_RATING(3, "high_rate"),
    LOWEST_PRICE(4, "price_asc"),
    HIGHEST_PRICE(5, "price_desc"),
    POPULAR(6, "pageviews")
    ;

    /**
     * getDisplayName picks its label from this number, not from the constant itself.
     */
    public final int key;

    /**
     * Request string, reachable only through getRequestName.
     */
    private final String value;

    SortByParam(int key, String value) {
        this.key = key;
        this.value = value;

    }

    public String getDisplayName() {
        Context context = MyApp.getAppContext();
        // Key 1 (DEFAULT) has no case of its own, so it falls to the default branch and gets the
        // best_selling label. Any key outside 2 to 6 would get the same label.
        switch(key) {
            case 2:
                return context.getString(R.string.new_arrivals);
            case 3:
                return context.getResources().getString(R.string.highest_rating);
            case 4:
                return context.getResources().getString(R.string.lowest_price);
            case 5:
                return context.getResources().getString(R.string.highest_price);
            case 6:
                return context.getResources().getString(R.string.popular);
            default:
                return context.getResources().getString(R.string.best_selling);
        }
    }

    public String getRequestName() {
        return value;
    }

}
