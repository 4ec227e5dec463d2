/*
 * Reports shopping and home page events to Firebase Analytics through one FirebaseAnalytics
 * instance obtained at construction from the application context, so the Context parameters of the
 * interface methods are never read. Each method packs its data into a Bundle. Commerce events use
 * standard Firebase event and parameter names, and home page clicks use custom names such as
 * topic_group_click. Product view and purchase return without logging when their price or total is
 * missing, a purchase whose tax string cannot be parsed is dropped, and screen views are not
 * logged.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnelia.android_v2.MyApp;
import com.pelnelia.android_v2.model.CartItem;
import com.pelnelia.android_v2.model.Order;
import com.pelnelia.android_v2.model.StandardProduct;
import com.pelnelia.android_v2.modules.share.util.MoneyTools;
import com.pelnelia.android_v2.modules.share.util.Tools;

import java.math.BigDecimal;
import java.util.List;

public class FirebaseDataCollector implements DataCollector {
    /**
     * Set once in the constructor and shared by every method.
     */
    public FirebaseAnalytics analytics;

    public FirebaseDataCollector() {
        // Needs MyApp.getContext() to return a usable context at the moment the manager builds its
        // collectors.
        analytics = FirebaseAnalytics.getInstance(MyApp.getContext());
    }

    @Override
    public void trackSearch(Context context, String searchTerm, boolean success) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm);
        // Stored as the string "true" or "false" under a custom key, unlike the Facebook
        // collector's 1 or 0.
        params.putString("success", String.valueOf(success));
        analytics.logEvent(FirebaseAnalytics.Event.SEARCH, params);
    }

    @Override
    public void trackAddToWishlist(Context context, String id, String name, String category, Double price) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
        // A wishlist add always counts as one unit, so price and value both hold the single price.
        params.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
        params.putDouble(FirebaseAnalytics.Param.PRICE, price);
        params.putDouble(FirebaseAnalytics.Param.VALUE, price);
        params.putString(FirebaseAnalytics.Param.CURRENCY, Tools.getDataCollectionCurrency());
        analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, params);
    }

    @Override
    public void trackHomeTopicGroupClick(int row, int column, int size, String link) {
        Bundle params = new Bundle();
        params.putInt("row", row);
        params.putInt("column", column);
        params.putInt("size", size);
        params.putString("link", link);
        analytics.logEvent("topic_group_click", params);
    }

    @Override
    public void trackHomeBigTopicClick(String link) {
        Bundle params = new Bundle();
        params.putString("link", link);
        analytics.logEvent("big_topic_click", params);
    }

    @Override
    public void trackHomeDepartmentsClick(int id) {
        Bundle params = new Bundle();
        params.putInt("id", id);
        analytics.logEvent("departments_click", params);
    }

    @Override
    public void trackPurchase(Context context, Order order) {
        // Returning first keeps the doubleValue call below from running on a missing total.
        if (order.getCADTotal() == null) {
            return;
        }
        try {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.CURRENCY, Tools.getDataCollectionCurrency());
            params.putDouble(FirebaseAnalytics.Param.VALUE, order.getCADTotal().doubleValue());
            params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, String.valueOf(order.getId()));
            params.putDouble(FirebaseAnalytics.Param.SHIPPING, order.getShippingCostAfterExchange().doubleValue());
            // Tax arrives as a string; if it does not parse, the NumberFormatException is caught
            // and nothing is logged, because logEvent comes after this line.
            params.putDouble(FirebaseAnalytics.Param.TAX, Double.parseDouble(order.getTaxAfterExchange()));
            if (!TextUtils.isEmpty(order.getCouponCode())) {
                params.putString(FirebaseAnalytics.Param.COUPON, order.getCouponCode());
            } else {
                // Without a coupon code the parameter is still sent, holding an empty string.
                params.putString("coupon", "");
            }
            analytics.logEvent("purchase", params);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void trackBeginCheckout(Context context, List<CartItem> CartItems, double totalAmount) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CURRENCY, Tools.getDataCollectionCurrency());
        // The cart items are not read; only the total is sent, as both value and price.
        params.putDouble(FirebaseAnalytics.Param.VALUE, totalAmount);
        params.putDouble(FirebaseAnalytics.Param.PRICE, totalAmount);
        analytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, params);
    }

    @Override
    public void trackHomeQuickEntryClick(String entrType) {
        Bundle params = new Bundle();
        // The entry type is stored under the key link.
        params.putString("link", entrType);
        analytics.logEvent("quick_entry_click", params);
    }

    @Override
    public void trackScreenView(Context context, String screenName) {

    }

    @Override
    public void trackHomeBannerClick(int id, int position, String link) {
        Bundle params = new Bundle();
        params.putInt("id", id);
        params.putInt("position", position);
        params.putString("link", link);
        // Banner clicks are logged under the event name carousel_click.
        analytics.logEvent("carousel_click", params);
    }

    @Override
    public void trackAddToCart(Context context, String id, String name, String category, BigDecimal price, int quantity) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
        params.putLong(FirebaseAnalytics.Param.QUANTITY, quantity);
        params.putDouble(FirebaseAnalytics.Param.PRICE, price.doubleValue());
        params.putDouble(FirebaseAnalytics.Param.VALUE, price.doubleValue());
        params.putString(FirebaseAnalytics.Param.CURRENCY, Tools.getDataCollectionCurrency());
        analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params);
    }

    @Override
    public void trackHomeBestSellerSeeAllClick() {
        // Logged with a null Bundle, so the event carries no parameters.
        analytics.logEvent("home_best_seller_see_all_click", null);
    }

    @Override
    public void trackHomeNewArrivalsSeeAllClick() {
        analytics.logEvent("new_arrivals_see_all_click", null);
    }

    @Override
    public void trackProductView(Context context, StandardProduct product) {
        BigDecimal price = MoneyTools.Companion.getSellingPriceAfterExchange(product);
        if (price == null) {
            // With no price, no view_item event is sent at all, so such product views never reach
            // Firebase.
            return;
        }
        Bundle params = new Bundle();
        // The item id and category are both read from product.getMasterProduct().
        params.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(product.getMasterProduct().getId()));
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getMasterProduct().getCatalogName());
        params.putDouble(FirebaseAnalytics.Param.PRICE, price.doubleValue());
        params.putDouble(FirebaseAnalytics.Param.VALUE, price.doubleValue());
        params.putString(FirebaseAnalytics.Param.CURRENCY, Tools.getDataCollectionCurrency());
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);
    }

    @Override
    public void trackRate(Context context, String productId, double starNumber) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, productId);
        // The star count goes under a custom rating_value key on an event named Rate.
        params.putDouble("rating_value", starNumber);
        analytics.logEvent("Rate", params);
    }
}
