/*
 * Reports shopping events to Facebook App Events. Each call builds a Bundle of parameters and
 * hands it to a fresh logger created from the caller's context. Cart, checkout and purchase events
 * encode their items as a JSON array string in fb_content, and a JSONException prints its stack
 * trace and drops that one event. Amounts go out as the event value, tagged with the currency from
 * Tools.getDataCollectionCurrency. Screen views and the remaining home page events reach empty
 * methods.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.pelnelia.android_v2.model.CartItem;
import com.pelnelia.android_v2.model.Order;
import com.pelnelia.android_v2.model.OrderItem;
import com.pelnelia.android_v2.model.StandardProduct;
import com.pelnelia.android_v2.modules.share.util.MoneyTools;
import com.pelnelia.android_v2.modules.share.util.Tools;

import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends events through AppEventsLogger.newLogger(context), passing fb_* parameter names. Home page click events are
 * not sent from this collector.
 */
public class FacebookDataCollector implements DataCollector {
    @Override
    public void trackSearch(Context context, String searchTerm, boolean success) {
        Bundle params = new Bundle();
        params.putString("fb_content_type", "product");
        params.putString("fb_search_string", searchTerm);
        // The boolean is stored as an int, so it is sent as 1 or 0.
        params.putInt("fb_success", success ? 1 : 0);
        AppEventsLogger.newLogger(context).logEvent("fb_mobile_search", params);
    }

    @Override
    public void trackAddToWishlist(Context context, String id, String name, String category, Double price) {
        Bundle params = new Bundle();
        params.putString("fb_content_id", id);
        params.putString("item_name", name);
        params.putString("fb_content_type", "product");
        params.putString("fb_currency", Tools.getDataCollectionCurrency());
        // price is a Double unboxed into the value argument, which is why the manager returns
        // before dispatch when it is null.
        AppEventsLogger.newLogger(context).logEvent("fb_mobile_add_to_wishlist", price, params);
    }

    @Override
    public void trackHomeTopicGroupClick(int row, int column, int size, String link) {
        // do not track
    }

    @Override
    public void trackHomeBigTopicClick(String link) {
        // do not track
    }

    @Override
    public void trackHomeDepartmentsClick(int id) {
        // do not track
    }

    @Override
    public void trackPurchase(Context context, Order order) {
        try {
            JSONArray contentArray = new JSONArray();
            // Each order line becomes one object such as {"id":"42","quantity":2}, with the
            // product id turned into a string and the quantity reduced to an int.
            for (OrderItem item : order.getOrderItems()) {
                JSONObject content = new JSONObject();
                content.put("id", String.valueOf(item.getProductId()));
                content.put("quantity", item.getQuantity().intValue());
                contentArray.put(content);
            }

            Bundle params = new Bundle();
            params.putString("fb_content", contentArray.toString());
            params.putString("fb_content_type", "product");
            params.putString("fb_currency", Tools.getDataCollectionCurrency());
            // Counts order lines, not units: two lines with quantities 3 and 1 give 2.
            params.putInt("fb_num_items", order.getOrderItems().size());
            // Currency.getInstance throws IllegalArgumentException when the configured code is not
            // a valid ISO 4217 code, and only JSONException is caught here.
            AppEventsLogger.newLogger(context).logPurchase(order.getCADTotal(), Currency.getInstance(Tools.getDataCollectionCurrency()), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void trackBeginCheckout(Context context, List<CartItem> CartItems, double totalAmount) {
        try {
            JSONArray contentArray = new JSONArray();
            for (CartItem item : CartItems) {
                JSONObject content = new JSONObject();
                content.put("id", String.valueOf(item.getProductId()));
                content.put("quantity", item.getQuantity().intValue());
                contentArray.put(content);
            }

            Bundle params = new Bundle();
            params.putString("fb_content", contentArray.toString());
            params.putString("fb_content_type", "product");
            params.putInt("fb_num_items", CartItems.size());
            // Always reported as 1, whatever the cart holds.
            params.putInt("fb_payment_info_available", 1);
            params.putString("fb_currency", Tools.getDataCollectionCurrency());
            // totalAmount is passed unchanged as the event value; the cart items only feed
            // fb_content and fb_num_items.
            AppEventsLogger.newLogger(context).logEvent("fb_mobile_initiated_checkout", totalAmount, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void trackHomeQuickEntryClick(String entrType) {

    }

    /**
     * Empty here and in the Firebase collector, so screen views dispatched through the manager are
     * recorded by neither.
     */
    @Override
    public void trackScreenView(Context context, String screenName) {

    }

    @Override
    public void trackHomeBannerClick(int id, int position, String link) {

    }

    @Override
    public void trackAddToCart(Context context, String id, String name, String category, BigDecimal price, int quantity) {
        try {
            // A one-item array, so the payload has the same shape as in checkout and purchase.
            JSONArray contentArray = new JSONArray();
            JSONObject content = new JSONObject();
            content.put("id", String.valueOf(id));
            content.put("quantity", quantity);
            contentArray.put(content);

            Bundle params = new Bundle();
            params.putString("fb_content", contentArray.toString());
            params.putString("fb_content_type", "product");
            params.putString("fb_currency",  Tools.getDataCollectionCurrency());

            // The value is the line total: a price of 12.50 with quantity 3 gives 37.50.
            AppEventsLogger.newLogger(context).logEvent("fb_mobile_add_to_cart", price.multiply(new BigDecimal(quantity)).doubleValue(), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void trackHomeBestSellerSeeAllClick() {

    }

    @Override
    public void trackHomeNewArrivalsSeeAllClick() {

    }

    @Override
    public void trackProductView(Context context, StandardProduct product) {
        BigDecimal mBigDecimal = MoneyTools.Companion.getSellingPriceAfterExchange(product);
        if (mBigDecimal == null) {
            // A missing price is reported as zero so the view event is still logged, whereas the
            // Firebase collector skips the event in that case.
            mBigDecimal = BigDecimal.ZERO;
        }
        Bundle params = new Bundle();
        params.putString("fb_content_type", "product");
        params.putString("fb_content_id",
                String.valueOf(product.getMasterProduct().getId()));
        params.putString("fb_currency", Tools.getDataCollectionCurrency());
        AppEventsLogger.newLogger(context).logEvent("fb_mobile_content_view", mBigDecimal.doubleValue(), params);
    }

    @Override
    public void trackRate(Context context, String productId, double starNumber) {
        Bundle params = new Bundle();
        params.putString("fb_content_type", "product");
        params.putString("fb_content_id", productId);
        // Sets the rating scale to 5, with starNumber sent as the event value.
        params.putInt("fb_max_rating_value", 5);
        AppEventsLogger.newLogger(context).logEvent("fb_mobile_rate", starNumber, params);
    }
}
