/*
 * Fans every analytics call out to a fixed pair of collectors, Firebase first and then Facebook,
 * through the same DataCollector interface that the collectors implement, so callers hold one
 * object. Callers get it from getInstance, which creates it lazily. Creating it also constructs
 * both collectors, so the Firebase one binds to the application context at that moment. Wishlist
 * and cart events are dropped before any collector runs when the price is null. Calls run on the
 * caller's thread, and an exception from the first collector stops the second.
 */
package app.analytics;

import android.content.Context;

import com.pelnelia.android_v2.model.CartItem;
import com.pelnelia.android_v2.model.Order;
import com.pelnelia.android_v2.model.StandardProduct;
import com.pelnelia.android_v2.modules.share.util.LogUtil;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public class DataCollectionManager implements DataCollector {

    /**
     * Stays null until the first getInstance call creates it.
     */
    public static DataCollectionManager instance;
    /**
     * Arrays.asList returns a fixed-size list: entries can be replaced by index, but add or remove
     * throws UnsupportedOperationException. List order is dispatch order.
     */
    public List<DataCollector> collectors = Arrays.asList(new DataCollector[]{new FirebaseDataCollector(), new FacebookDataCollector()});

    /**
     * Synchronized on the class, so two threads calling at once cannot both see null and each
     * build a manager with its own collectors.
     */
    public synchronized static DataCollectionManager getInstance() {
        if (instance == null) {
            instance = new DataCollectionManager();
        }
        return instance;
    }

    @Override
    public void trackSearch(Context context, String searchTerm, boolean success) {
        for (DataCollector c : collectors) {
            c.trackSearch(context, searchTerm, success);
        }
    }

    @Override
    public void trackAddToWishlist(Context context, String productId, String productName, String category, Double price) {
        // Both collectors unbox or convert this price, so returning here keeps a null from
        // reaching them, and neither records the event.
        if (price == null) {
            return;
        }
        for (DataCollector c : collectors) {
            c.trackAddToWishlist(context, productId, productName, category, price);
        }
    }

    @Override
    public void trackHomeTopicGroupClick(int row, int column, int size, String link) {
        for (DataCollector c : collectors) {
            c.trackHomeTopicGroupClick(row, column, size, link);
        }
        // Written only after both collectors return, so the line is missing if either one throws.
        LogUtil.i("DataCollectionManager", "homeTopicGroupClick: row->" + row + " column->" + column
                + " size->" + size + " link->" + link);
    }

    @Override
    public void trackHomeBigTopicClick(String link) {
        for (DataCollector c : collectors) {
            c.trackHomeBigTopicClick(link);
        }
        LogUtil.i("DataCollectionManager", "homeBigTopicClick: link->" + link);
    }

    @Override
    public void trackHomeDepartmentsClick(int id) {
        for (DataCollector c : collectors) {
            c.trackHomeDepartmentsClick(id);
        }
        LogUtil.i("DataCollectionManager", "homeDepartmentsClick: id->" + id);
    }

    @Override
    public void trackPurchase(Context context, Order order) {
       // Passed through unchecked; the Firebase collector itself skips orders whose total is null.
       for (DataCollector c : collectors) {
            c.trackPurchase(context, order);
       }
    }

    @Override
    public void trackBeginCheckout(Context context, List<CartItem> CartItems, double totalAmount) {
        for (DataCollector c : collectors) {
            c.trackBeginCheckout(context, CartItems, totalAmount);
        }
    }

    @Override
    public void trackHomeQuickEntryClick(String entrType) {
        for (DataCollector c : collectors) {
            c.trackHomeQuickEntryClick(entrType);
        }
        LogUtil.i("DataCollectionManager", "homeQuickEntryClick: entryType->" + entrType);
    }

    @Override
    public void trackScreenView(Context context, String screenName) {
        for (DataCollector c : collectors) {
            c.trackScreenView(context, screenName);
        }
    }

    @Override
    public void trackHomeBannerClick(int id, int position, String link) {
        for (DataCollector c : collectors) {
            c.trackHomeBannerClick(id, position, link);
        }
        LogUtil.i("DataCollectionManager", "homeBannerClick: id->" + id + " position->" + position + " link->" + link);
    }

    @Override
    public void trackAddToCart(Context context, String productId, String productName, String category, BigDecimal price, int quantity) {
        // Same null guard as the wishlist path: Facebook multiplies this price by the quantity and
        // Firebase calls doubleValue on it.
        if (price == null) {
            return;
        }
        for (DataCollector c : collectors) {
            c.trackAddToCart(context, productId, productName, category, price, quantity);
        }
    }

    @Override
    public void trackHomeBestSellerSeeAllClick() {
        for (DataCollector c : collectors) {
            c.trackHomeBestSellerSeeAllClick();
        }
        LogUtil.i("DataCollectionManager", "homeBestSellerSeeAllClick");
    }

    @Override
    public void trackHomeNewArrivalsSeeAllClick() {
        for (DataCollector c : collectors) {
            c.trackHomeNewArrivalsSeeAllClick();
        }
        LogUtil.i("DataCollectionManager", "homeNewArrivalsSeeAllClick");
    }

    @Override
    public void trackProductView(Context context, StandardProduct product) {
        for (DataCollector c : collectors) {
            c.trackProductView(context, product);
        }
    }

    @Override
    public void trackRate(Context context, String productId, double starNumber) {
        for (DataCollector c : collectors) {
            c.trackRate(context, productId, starNumber);
        }
    }
}
