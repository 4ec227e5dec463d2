/*
 * Gathers stateless static helpers used across the app's screens: unit conversion, color parsing
 * and blending, soft-keyboard control, location lookup, request headers and filter query
 * parameters, WebView HTML and user agent, null-aware comparisons, and scroll behaviours for
 * RecyclerView and scroll views. Several helpers build on one another. The short initListTopView
 * overload supplies a scroll-to-top click handler to the long one, and the view-all scroll
 * listener grows its item through animateViewWidth and drawView. handleCouponCode falls back to
 * copyCouponCodeToClipboard, and setBackgroundByStrColor reuses getColorByStr. Helpers without a
 * Context argument read the application context from MyApp, and isVersionDialogShow is the only
 * mutable static field.
 */
package com.pelnelia.android_v2.modules.share.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.StrictMode;
import android.speech.RecognizerIntent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.core.content.ContextCompat;

import com.pelnelia.android_v2.MyApp;
import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.other.WeakDrawableImageSpan;
import com.pelnelia.android_v2.modules.share.ui.myLayout.MyScrollView;

import app.api.facade.RequestRegistry;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import badge.BadgeUpdater;

import viewall.ViewAllListAdapter;

@SuppressWarnings("unused")
public class Tools {

    public static final int PER_PAGE_NUM = 24;
    public static final String APP_TOKEN_HEADER_NAME = "App-Token";
    public static final String FRAGMENTS_TAG = "android:support:fragments";

    /**
     * Each value in a filter list becomes its own query parameter named key plus "[]", so {"size":
     * ["S", "M"]} adds size[]=S and size[]=M. A key with an empty list adds nothing, and the same
     * builder is returned for chaining.
     */
    public static Uri.Builder appendFilterRequestInfo(Uri.Builder builder, Map<String, List<String>> filters) {
        for (Map.Entry<String, List<String>> entry : filters.entrySet()) {
            for (String value : entry.getValue()) {
                builder.appendQueryParameter(entry.getKey() + "[]", value);
            }
        }
        return builder;
    }

    /**
     * Multiplies by the display density and truncates: at density 2.75, 10 dp gives 27.5, returned
     * as 27.
     */
    public static int dp2px(Context context, float dpValues) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValues * scale);
    }

    /**
     * Same conversion as dp2px but without truncation, so at density 2.75, 10 dp returns 27.5.
     */
    public static float dpToPx(Context context, float dp){
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Divides by density and adds 0.5 before the int cast, rounding to nearest: 100 px at density
     * 2.75 is 36.36, returned as 36.
     */
    public static int px2dp(Context context, int pxValues) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValues / scale + 0.5F);
    }

    /**
     * Uses scaledDensity, which includes the user's font-size setting, and rounds to nearest like
     * px2dp.
     */
    public static int sp2px(Context context, float spValues) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int)(spValues * scale + 0.5F);
    }

    public static int getColor(Context context, int color) {
        return ContextCompat.getColor(context, color);
    }

    /**
     * Returns null when the string is null or empty, or when Color.parseColor rejects it, so
     * callers must check before unboxing. Spaces are removed first, so a value padded with spaces
     * still parses.
     */
    public static Integer getColorByStr(String colorValue) {
        Integer color = null;
        if (!TextUtils.isEmpty(colorValue)){
            try {
                color = Color.parseColor(colorValue.replace(" ", ""));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return color;
    }

    /**
     * Focus is cleared before hiding so the field does not keep the cursor. A field not attached
     * to a window has no token, and then the hide request is skipped.
     */
    public static void hideSoftInput(Activity activity, EditText editText){
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if(editText.getWindowToken()!=null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    /**
     * Focus is requested first because the input method only shows for the focused view.
     */
    public static void showSoftInput(EditText editText){
        editText.requestFocus();
        if (editText.getContext() != null) {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, 0);
            }
        }
    }

    /**
     * Resolves against the application context from MyApp, so it can be called without an Activity
     * or Context at hand.
     */
    public static String getString(int id) {
        return MyApp.getAppContext().getString(id);
    }

    public static int getColor(int id) {
        return getColor(MyApp.getAppContext(), id);
    }

    /**
     * nextInt(max) yields 0 to max-1. The modulo by max-min+1 plus min then shifts that into a
     * range starting at min, so whenever min is at least 1 the result lies within min to max: with
     * min 5 and max 10, 0..9 becomes 0..5, then 5..10. max must be positive, or nextInt throws
     * IllegalArgumentException.
     */
    public static int getRandomNum(int min, int max){
        Random random = new Random();
        return random.nextInt(max) % (max - min + 1) + min;
    }

    /**
     * getDimensionPixelSize rounds the dimension to whole pixels and keeps a nonzero size at least
     * one pixel.
     */
    public static int getDimens(Context context, int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    /**
     * The first layout gives the view a frame, measure then fixes its size to exactly width by
     * height, and the second layout applies the measured size. This sizes a view that is not
     * attached to a window so it can be drawn, for example by getViewSnapshot, which reads the
     * measured size.
     */
    public static void layoutView(View v, int width, int height) {
        v.layout(0, 0, width, height);
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height,
                        View.MeasureSpec.EXACTLY));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * Caps the badge text: 100 or more shows "99+", and anything else, including zero or
     * negatives, is printed as is.
     */
    public static String getDisplayCartNum(int quantity){
        if(quantity > 99){
            return "99+";
        }else{
            return String.valueOf(quantity);
        }
    }

    /**
     * Division is done in double, so a zero total does not throw. A positive part then gives
     * Infinity, which the int cast turns into Integer.MAX_VALUE, and 0 of 0 gives NaN, cast to 0.
     */
    public static int getPercent(double part, int total) {
        // Whole percent of part in total, rounded down: 3 of 20 gives 15.
        return (int) (part * 100 / total);
    }

    /**
     * getActiveNotifications lists only the notifications this app has posted that are still
     * showing, so the launcher badge mirrors that count, with pushAddNum adding one on top.
     * BadgeUpdater receives the total.
     */
    public static void refreshCornerMark(boolean pushAddNum) {
        NotificationManager manager = (NotificationManager) MyApp.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        int needShowNum = manager.getActiveNotifications().length;

        if (pushAddNum) {
            needShowNum++;
        }

        BadgeUpdater.update(MyApp.getAppContext(), needShowNum);
    }

    /**
     * Matches the two country names case-insensitively and returns them in canonical
     * capitalization, so "canada" becomes "Canada". Any other value is returned unchanged, and a
     * null country throws NullPointerException.
     */
    public static String formatCountry(String country) {
        String str;
        if (country.equalsIgnoreCase("Canada")) {
            str = "Canada";
        } else if (country.equalsIgnoreCase("United States")) {
            str = "United States";
        } else {
            str = country;
        }
        return str;
    }

    /**
     * True when either the GPS or the network provider is switched on; a missing location service
     * counts as disabled.
     */
    public static boolean isLocationProviderEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * A given listener is registered for GPS updates every 1000 ms with no minimum distance, and
     * those updates continue until the caller removes it from LocationManager. The returned value
     * is only the last cached fix, which can be null. A disabled GPS provider, a missing service
     * or any exception, such as a missing permission, yields null, with the exception logged.
     */
    @SuppressLint("MissingPermission")
    public static Location getLocationByGPS(Context context, LocationListener listener) {

        Location _location = null;
        LocationManager locationManager;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if (locationManager != null) {
            try {
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    if (listener != null) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0,
                                listener);
                    }
                    _location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }
            } catch (Exception ex) {
                LogUtil.e("location", ex.getMessage());
            }
        }
        return _location;
    }

    /**
     * Unlike the GPS variant, this registers without checking whether the provider is enabled or
     * the listener is null. Any exception from registration or lookup is logged and null returned.
     * A successful call still returns only the last cached network fix, which may be null.
     */
    @SuppressLint("MissingPermission")
    public static Location getLocationByNetwork(Context context, LocationListener listener) {
        Location _location = null;
        LocationManager locationManager;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            try {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, listener);
                _location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            } catch (Exception ex) {
                LogUtil.e("location", ex.getMessage());
            }
        }
        return _location;
    }

    /**
     * The thread policy applies only to the calling thread, so this must run on the thread to be
     * watched, normally the main thread, where it logs disk and network access. The VM policy is
     * process-wide: it logs, then kills the process, on a leaked SQLite object or an unclosed
     * Closeable.
     */
    public static void startStrictMode() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().detectLeakedClosableObjects().penaltyLog().penaltyDeath().build());
    }

    /**
     * Opens the system settings page for this app's package. FLAG_ACTIVITY_NEW_TASK is needed
     * because the context may not be an Activity, and starting an activity from a non-Activity
     * context without it throws.
     */
    public static void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(localIntent);
    }

    public static String getDataCollectionCurrency () {
        return "CAD";
    }

    /**
     * "%,d" groups digits with the default locale's separator, so 1234567 prints as "1,234,567" in
     * an English locale.
     */
    public static String intDelimiterFormat(Integer price){
        return String.format("%,d", price);
    }

    /**
     * Every match of the regex gets an image span covering exactly its characters, so the text
     * stays in the builder but is drawn as the drawable. The same builder is returned after being
     * changed in place. Matcher.find resumes after each match, so spans never overlap.
     */
    public static SpannableStringBuilder replaceStrWithImg(Context context, SpannableStringBuilder spannableString,
                                                           String regex, int resID){

        Pattern pattern= Pattern.compile(regex);
        Matcher matcher = pattern.matcher(spannableString.toString());
        while(matcher.find()){
            spannableString.setSpan(new WeakDrawableImageSpan(context, resID), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Any lookup failure, such as an id with no resource, yields an empty string instead of an
     * exception.
     */
    private static String getResNameById(int resID) {
        try {
            return MyApp.getAppContext().getResources().getResourceEntryName(resID);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The styles cap iframe, span and image widths at the container width with auto height, so
     * content laid out for a wider page fits a WebView. Null content becomes an empty document
     * body.
     */
    public static String packageHtml(String content) {
        String style = "<style>iframe {max-width: 100%; width:auto; height: auto;}</style>" +
                "<style>span {max-width: 100%; width:auto; height: auto;}</style>" +
                "<style>img {max-width: 100%; width:auto; height: auto;}</style>";
        return "<!DOCTYPE html><html><head>" + style + "</head>" + (content == null ? "" : content) + "</html>";
    }

    /**
     * Falls back to the built-in default string when the package manager cannot find this app's
     * own package.
     */
    public static String getVersionName(Context context) {
        String _vn = "3.2.1";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            _vn = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return _vn;
    }

    /**
     * Appends a marker and the app version name to the WebView's own user agent, so pages see both
     * the browser identity and the app version.
     */
    public static String getUserAgent(WebSettings settings, Context context) {
        return settings.getUserAgentString() + " shopperappwebview/" + getVersionName(context);
    }

    /**
     * The regex, tried left to right, matches either a run of country prefixes or a run of digits,
     * and all other characters are dropped. A prefix is skipped only while nothing has been
     * collected. For "+1 (234) 567-8900", "+1" is skipped and "234", "567" and "8900" are
     * appended, giving "2345678900". A null input returns an empty string.
     */
    @SuppressWarnings("SpellCheckingInspection")
    public static String getPhone(String _sSourceStr) {
        if (_sSourceStr == null) {
            return "";
        }
        String _sRegex = "(001|\\+1)+|(\\d)+";

        Pattern _oPattern = Pattern.compile(_sRegex);
        Matcher _oMatcher = _oPattern.matcher(_sSourceStr);
        StringBuilder _oStringBuilder = new StringBuilder();

        while (_oMatcher.find()) {
            if (_oStringBuilder.length() == 0) {
                if ("001".equals(_oMatcher.group()) || "+1".equals(_oMatcher.group()))
                    continue;
            }
            _oStringBuilder.append(_oMatcher.group());
        }
        return _oStringBuilder.toString();
    }

    /**
     * Both null gives true, only the first null gives false, and equal values give true. When the
     * first is non-null and the second null, the result stays true, so (5, null) returns true
     * while (null, 5) returns false.
     */
    public static boolean compareInteger(Integer firstIntegerNum, Integer secondIntegerNum) {
        boolean bResult = true;
        if (firstIntegerNum == null) {
            if (secondIntegerNum != null) {
                bResult = false;
            }
        } else if (secondIntegerNum != null) {
            bResult = firstIntegerNum.intValue() == secondIntegerNum.intValue();
        }

        return bResult;
    }

    /**
     * A null on either side counts as a match, so only two different non-null values return false:
     * (null, 5) and (5, 5) are true, (4, 5) is false.
     */
    public static boolean compareIntegerAndNonNull(Integer firstValue, Integer secondValue) {
        return firstValue == null || secondValue == null || firstValue.intValue() == secondValue.intValue();
    }

    /**
     * Same rule as compareIntegerAndNonNull: null on either side counts as equal, and two non-null
     * values compare with equals.
     */
    public static boolean compareBooleanAndNonNull(Boolean firstValue, Boolean secondValue) {
        return firstValue == null || secondValue == null || firstValue.equals(secondValue);
    }

    /**
     * Follows compareInteger: (null, null) and ("a", null) are true, (null, "a") is false, and two
     * non-null strings compare with equals.
     */
    public static boolean compareString(String firstString, String secondString) {
        boolean bResult = true;
        if (firstString == null) {
            if (secondString != null) {
                bResult = false;
            }

        } else if (secondString != null) {
            bResult = firstString.equals(secondString);
        }

        return bResult;
    }

    /**
     * Null on either side counts as a match; only two different non-null strings return false.
     */
    public static boolean compareStringAndNonNull(String stringOne, String stringTwo) {
        return stringOne == null || stringTwo == null || stringOne.equals(stringTwo);
    }

    /**
     * Sets the background only when the string parses. The parsed color or null is returned so the
     * caller can tell whether anything changed.
     */
    public static Integer setBackgroundByStrColor(String color, View view) {
        Integer colorResult;
        if ((colorResult = getColorByStr(color)) != null) {
            view.setBackgroundColor(colorResult);
        }

        return colorResult;
    }

    /**
     * Supplies the default click handler for the long overload. stopScroll halts any fling first
     * so it cannot carry the list on after the jump, then linear and staggered layouts jump to the
     * first item with no offset. Other layout managers are not moved. The scroll view returns to
     * its top, and the button is hidden right away.
     */
    public static void initListTopView(Context context, RecyclerView listView, com.pelnelia.android_v2.modules.share.ui.myLayout.MyScrollView scrollViewObj,
                                       final View toTopView) {

        initListTopView(
                context,
                listView,
                scrollViewObj,
                toTopView,
                v -> {
                    if (listView != null) {
                        listView.stopScroll();

                        RecyclerView.LayoutManager layoutManager = listView.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, 0);
                        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                            ((StaggeredGridLayoutManager) layoutManager).scrollToPositionWithOffset(0, 0);
                        }
                    }

                    if (scrollViewObj != null) {
                        scrollViewObj.scrollTo(0, 0);
                    }
                    toTopView.setVisibility(View.GONE);
                });
    }

    /**
     * The four colors cycle in the refresh spinner. setProgressViewOffset with scale false places
     * the fully pulled spinner 24 dp down from the top.
     */
    public static void initSwipeRefreshLayoutUI(final Context context,
                                                final SwipeRefreshLayout swipeRefreshLayout, SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefreshLayout.setColorSchemeResources(R.color.saleapp_red, R.color.saleapp_mid_red, R.color.saleapp_light_orange, R.color.saleapp_orange);
        swipeRefreshLayout.setProgressViewOffset(false, 0, dp2px(context, 24));
        swipeRefreshLayout.setOnRefreshListener(listener);
    }

    /**
     * Because the show threshold lies above the hide threshold, scroll positions between them keep
     * the button's current state, so it does not flicker near one boundary. At density 2, a scroll
     * of 160 px (80 dp) leaves a hidden button hidden and a shown one shown. The same rule is
     * wired to the RecyclerView and to the scroll view, each only when non-null.
     */
    public static void initListTopView(Context context, final RecyclerView listView, final com.pelnelia.android_v2.modules.share.ui.myLayout.MyScrollView scrollViewObj,
                                        final View toTopView, View.OnClickListener onToTopViewClickListener) {

        final int toTopViewVisibleHeight = dp2px(context, 150);    // if ScrollView scroll to this height show the button
        final int toTopViewGoneHeight = dp2px(context, 50);    // if ScrollView scrolled Height less then this height hide the button
        toTopView.setVisibility(View.GONE);    // set botton first to invisible

        if (listView != null) {
            listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // computeVerticalScrollOffset is the total distance from the top, not the
                    // per-event dy, so the check holds after a jump or fling too.
                    int scrollY = recyclerView.computeVerticalScrollOffset();
                    if (scrollY <= toTopViewGoneHeight) {
                        if (toTopView.getVisibility() == View.VISIBLE) {
                            toTopView.setVisibility(View.GONE);
                        }
                    } else if (scrollY > toTopViewVisibleHeight) {
                        if (toTopView.getVisibility() == View.GONE) {
                            toTopView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }

        if (scrollViewObj != null) {
            // Reads the view's current scrollY rather than the callback arguments; the visibility
            // checks avoid redundant setVisibility calls.
            scrollViewObj.setOnMyScrollChangeListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (scrollViewObj.getScrollY() <= toTopViewGoneHeight) {
                    if (toTopView.getVisibility() == View.VISIBLE) {
                        toTopView.setVisibility(View.GONE);
                    }
                } else if (scrollViewObj.getScrollY() > toTopViewVisibleHeight) {
                    if (toTopView.getVisibility() == View.GONE) {
                        toTopView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        toTopView.setOnClickListener(onToTopViewClickListener);
    }


    /**
     * Each call moves the width one offset step toward its cap rather than animating over time;
     * repeated scroll events produce the growth.
     */
    public static void animateViewWidth(View view, int startWidth, int offset, int viewAllBtnMaxOffset){
        drawView(view, startWidth, offset, viewAllBtnMaxOffset);
    }

    // Grows the view's width by offset, capped at originWidth + viewAllBtnMaxOffset
    private static void drawView(final View cbView, final int originWidth, final int offset, final int viewAllBtnMaxOffset) {
        // The cap test uses the width before growing, so the width can overshoot by one step and
        // is pulled back on the next call: with origin 100, cap offset 30 and step 2, a width of
        // 130 grows to 132, and the next call sets 130.
        final int width = cbView.getLayoutParams().width;

        if (width > originWidth + viewAllBtnMaxOffset) {
            cbView.getLayoutParams().width = originWidth + viewAllBtnMaxOffset;
        } else {
            cbView.getLayoutParams().width = width + offset;
        }
        cbView.requestLayout();
    }

    /**
     * Returns a horizontal-list listener that stretches the adapter's view-all item while the user
     * keeps dragging past the end and shrinks it as they drag back. On idle it scrolls the list by
     * the extra width, restores viewAllBtnWidth and fires onElasticityScrollBackListener with the
     * item. Each listener holds its own touch and open state, so sharing one instance between
     * lists would mix their state.
     */
    public static RecyclerView.OnScrollListener getElasticityViewAllListener(Context context, ViewAllListAdapter listAdapter,
                                                                boolean autoAddViewAllBtn,
                                                                int viewAllBtnWidth,
                                                                View.OnClickListener onElasticityScrollBackListener) {
        return new RecyclerView.OnScrollListener() {
            // True only from the start of a drag until settling or idle, so a fling after release
            // does not stretch the item.
            private boolean isTouch = false;
            // Growth step per event and maximum extra width, in pixels from 2 dp and 30 dp: 4 and
            // 60 px at density 2.
            private int viewAllBtnOffset = dp2px(context, 2);
            private int viewAllBtnMaxOffset = dp2px(context, 30);
            // Set once the item has been stretched at the end; the idle branch snaps back and
            // fires the listener only while this is true.
            private boolean isViewAllScrollOpenEnable = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        isTouch = true;

                        if (listAdapter.getViewAllView() != null && listAdapter.isViewAllEnabled()) {
                            // canScrollHorizontally(1) returning false means the list is already
                            // at its right end, so further dragging stretches the item.
                            if (!recyclerView.canScrollHorizontally(1)) {
                                animateViewWidth(listAdapter.getViewAllView(), viewAllBtnWidth, viewAllBtnOffset, viewAllBtnMaxOffset);
                            }
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        isTouch = false;
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        isTouch = false;

                        if (listAdapter.getViewAllView() != null && isViewAllScrollOpenEnable) {
                            // The scroll amount is the stretch measured before the width is reset:
                            // a width of 160 against a base of 100 scrolls the list by 60 px.
                            recyclerView.scrollBy(listAdapter.getViewAllView().getLayoutParams().width - viewAllBtnWidth, 0);
                            listAdapter.getViewAllView().getLayoutParams().width = viewAllBtnWidth;
                            listAdapter.getViewAllView().requestLayout();

                            if (onElasticityScrollBackListener != null) {
                                onElasticityScrollBackListener.onClick(listAdapter.getViewAllView());
                            }

                            isViewAllScrollOpenEnable = false;
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // With autoAddViewAllBtn, the view-all item is enabled the first time the list can
                // still scroll toward its end, that is, when its content is wider than the
                // viewport. A list that fits gets no item from here.
                if (autoAddViewAllBtn && !listAdapter.isViewAllEnabled()) {
                    if (recyclerView.canScrollHorizontally(1)) {
                        listAdapter.setViewAllEnabled(true);
                    }
                }

                if (isTouch) {
                    if (listAdapter.isViewAllEnabled() && listAdapter.getViewAllView() != null) {
                        // A non-negative dx (scrolling toward the end) at the right end keeps
                        // stretching and marks the item open. A negative dx on an open item
                        // shrinks it by dx, stopping at viewAllBtnWidth, where the flag clears so
                        // idle does not snap back. Example: width 140, base 100, dx -50 gives 90,
                        // clamped to 100.
                        if (dx >= 0) {
                            if (!recyclerView.canScrollHorizontally(1)) {
                                isViewAllScrollOpenEnable = true;
                                animateViewWidth(listAdapter.getViewAllView(), viewAllBtnWidth, viewAllBtnOffset, viewAllBtnMaxOffset);
                            }
                        } else {
                            if (isViewAllScrollOpenEnable) {
                                int targetWidth = listAdapter.getViewAllView().getLayoutParams().width + dx;
                                if (targetWidth < viewAllBtnWidth) {
                                    isViewAllScrollOpenEnable = false;
                                    targetWidth = viewAllBtnWidth;
                                }
                                listAdapter.getViewAllView().getLayoutParams().width = targetWidth;
                                listAdapter.getViewAllView().requestLayout();
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * A logged-in user's code is applied through the coupon repository. A response carrying error
     * text shows that text, and otherwise a success dialog names the code. A failed request and a
     * logged-out user both fall back to copying the code to the clipboard.
     */
    public static void handleCouponCode(Context context, final String couponCode) {
        String oCouponCodeType = "coupon";
        if (RequestRegistry.INSTANCE.getProfileRepository().isLoggedIn()) {
            RequestRegistry.INSTANCE.getCouponRepository().applyCouponCode(context, null, couponCode, orderDetailResponse -> {
                String errMsg = "";
                if (orderDetailResponse.getMeta() != null && orderDetailResponse.getMeta().getErrors() != null) {
                    errMsg = orderDetailResponse.getMeta().getErrors();
                }

                if (!TextUtils.isEmpty(errMsg)) {
                    AlertDialogUtil.tipDialog(context, context.getResources().getString(R.string.all_products), errMsg, null);
                } else {
                    AlertDialogUtil.tipDialog(context, "", String.format(context.getString(R.string.copy_succeed), couponCode), null);
                }
            }, error -> copyCouponCodeToClipboard(context, oCouponCodeType, couponCode));
        } else {
            copyCouponCodeToClipboard(context, oCouponCodeType, couponCode);
        }
    }

    /**
     * Returns the first child whose on-screen horizontal span, from its left edge across its
     * width, contains the event point together with the pager's own top-to-bottom span. The bounds
     * are strict, so a point exactly on an edge matches no child. Null means no child matched.
     */
    public static View viewOfClickOnScreen(MotionEvent event, ViewPager view) {
        int left, right, top, bottom;

        int childCount = view.getChildCount();
        int[] location = new int[2];
        View childView;
        for (int i = 0; i < childCount; i++) {
            childView = view.getChildAt(i);
            childView.getLocationOnScreen(location);
            /**
             * 获取当前子VIEW的位置坐标
             */
            left = location[0];
            // Top and bottom come from the pager, not the child, so only the horizontal position
            // decides between children.
            top = view.getTop();
            right = left + childView.getWidth();
            bottom = view.getBottom();

            float x = event.getX();
            float y = event.getY();
            /**
             * 检查当前点击事件坐标是不是在子VIEW上
             */
            if (x > left && x < right && y > top && y < bottom)
                return childView;
        }
        return null;
    }

    /**
     * Fills the caller's map in place, overwriting any entries with the same names. The token
     * header is added only for a logged-in user with a non-empty token. Language is "fr" only when
     * the locale is French and "en" otherwise, and country is "us" only for the US locale and "ca"
     * otherwise.
     */
    public static void getRequestHeaders(Map<String, String> headerMap) {
        headerMap.put("Device-Platform", "android");
        headerMap.put("Saleapp-Version-Name", AppUtils.getInstance().getVersionName());
        headerMap.put("Saleapp-Version-Code", AppUtils.getInstance().getVersionCode());
        headerMap.put("Registration-Token", AppUtils.getInstance().getDeviceToken());
        headerMap.put("Timezone-Offset", AppUtils.getInstance().getOffset());
        headerMap.put("Device-ID", AppUtils.getUUID());
        // append appToken
        RequestRegistry appCore = RequestRegistry.INSTANCE;
        if (appCore.getProfileRepository().isLoggedIn() && (!TextUtils.isEmpty(appCore.getProfileRepository().getUserToken()))) {
            headerMap.put(Tools.APP_TOKEN_HEADER_NAME, appCore.getProfileRepository().getUserToken());
        }

        if (LocaleUtils.Companion.isFR()) {
            headerMap.put("Lang", "fr");
        } else {
            headerMap.put("Lang", "en");
        }

        if (LocaleUtils.Companion.isUs()) {
            headerMap.put("Country", "us");
        } else {
            headerMap.put("Country", "ca");
        }
    }

    /**
     * Without a clipboard service nothing is copied and a failure message is shown instead; the
     * ClipData label is the coupon type string.
     */
    private static void copyCouponCodeToClipboard(Context context, final String oCouponCodeType, final String couponCode) {
        ClipboardManager copyMgr = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData couponCodeClip = ClipData.newPlainText(oCouponCodeType, couponCode);
        if (copyMgr != null) {
            copyMgr.setPrimaryClip(couponCodeClip);
            AlertDialogUtil.tipDialog(context, "", String.format(context.getString(R.string.copy_coupon_succeed), couponCode), null);
        } else {
            AlertDialogUtil.tipDialog(context, "", context.getString(R.string.coupon_code_copy_failed), null);
        }
    }


    // Color Util
    public static int getCurrentColor(float scale, int fromColor, int toColor) {
        // Blends each channel linearly and truncates: scale 0 gives fromColor, 1 gives toColor,
        // and halfway from a red of 0 to 200 gives 100. argb takes alpha, red, green, blue in that
        // order, matching the variables read above.
        int result = 0;
        int startR = Color.red(fromColor);
        int startB = Color.blue(fromColor);
        int startG = Color.green(fromColor);
        int startA = Color.alpha(fromColor);

        int endR = Color.red(toColor);
        int endB = Color.blue(toColor);
        int endG = Color.green(toColor);
        int endA = Color.alpha(toColor);

        int currentR = (int) (startR + (endR - startR) * scale);
        int currentB = (int) (startB + (endB - startB) * scale);
        int currentG = (int) (startG + (endG - startG) * scale);
        int currentA = (int) (startA + (endA - startA) * scale);

        result = Color.argb(currentA, currentR, currentG, currentB);
        return result;
    }

    /**
     * Process-wide flag shared by every caller of Tools; it starts false, and nothing in this
     * class changes it.
     */
    public static Boolean isVersionDialogShow = false;
    /**
     * Lowercase x masking characters become bullets, and a space goes before every fourth
     * character after the first, so "xxxxxxxxxxxx1234" becomes "•••• •••• •••• 1234". A null
     * number throws.
     */
    public static String formatCardNum(String num) {
        StringBuilder sb = new StringBuilder();
        num = num.replace("x", "•");
        for(int i = 0;i < num.length(); i++) {
            if(i != 0  && (i % 4 == 0)) {
                sb.append(" ");
            }
            sb.append(num.charAt(i));
        }
        return sb.toString();
    }

    public static Boolean checkEmail(String str) {
        String pattern = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}";
        return Pattern.compile(pattern).matcher(str).lookingAt();
    }

    /**
     * UNSPECIFIED specs let the view measure at its natural size, and layout applies that size
     * before the drawing cache is built from it. The view's drawing cache stays enabled after the
     * call.
     */
    public static Bitmap viewToBitmap(View pView) {
        pView.setDrawingCacheEnabled(true);
        pView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View
                .MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        pView.layout(0, 0, pView.getMeasuredWidth(), pView.getMeasuredHeight());
        pView.buildDrawingCache();
        return Bitmap.createBitmap(pView.getDrawingCache());
    }


    /**
     * A null half becomes empty but the separating space stays, so (null, "B") gives " B" and
     * (null, null) gives a single space.
     */
    public static String spliceName(String firstName, String lastName) {
        return String.format("%s %s", firstName == null ? "" : firstName, lastName == null ? "" : lastName);
    }

    /**
     * Uses the size from the last measure pass, so an unmeasured or zero-sized view returns null;
     * layoutView can size a detached view first.
     */
    public static Bitmap getViewSnapshot(View view) {
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        Bitmap bitmap = null;
        if (width > 0 && height > 0) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
        }
        return bitmap;
    }

    /**
     * True when at least one installed activity can handle a speech recognition request.
     */
    public static boolean checkRecognizeSpeechSupport(PackageManager packageManager) {
        List<ResolveInfo> activities = packageManager.queryIntentActivities(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        return activities.size() != 0;
    }

    /**
     * The current activity finishes first. CLEAR_TASK with NEW_TASK then removes every other
     * activity in the task, so the main screen starts alone, and overridePendingTransition(0, 0)
     * suppresses the switch animation.
     */
    public static void restartApp(Activity activity) {
        activity.finish();
        // Named by class name, as IntentNavigator names its screens, so Tools does not need the
        // main screen to compile.
        Intent intent = new Intent().setClassName(activity, "com.pelnelia.android_v2.modules.main.MainActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Trims, then deletes every square bracket and double quote anywhere in the string, so
     * ["a","b"] becomes a,b. Inner spaces are kept, and a null string throws.
     */
    public static String strip(String str) {

        String rtnStr = "";

        rtnStr = str.trim().replace("[", "");
        rtnStr = rtnStr.replace("]", "");
        rtnStr = rtnStr.replace("\"", "");

        return rtnStr;
    }
}
