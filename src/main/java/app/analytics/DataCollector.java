package app.analytics;

import android.content.Context;

import com.pelnelia.android_v2.model.CartItem;
import com.pelnelia.android_v2.model.Order;
import com.pelnelia.android_v2.model.StandardProduct;

import java.math.BigDecimal;
import java.util.List;

/**
 * One method per tracked user action. Each implementation decides what it sends, and it may send
 * nothing.
 */
public interface DataCollector {
    /**
     * track search
     */
    void trackSearch(Context context, String searchTerm, boolean success);

    /**
     * track add to wishlist
     */
    void trackAddToWishlist(Context context, String id, String name, String category, Double price);

    /**
     * track a click in the home page topic group
     */
    void trackHomeTopicGroupClick(int row, int column, int size, String link);

    /**
     * track a click on the home page big topic
     */
    void trackHomeBigTopicClick(String link);

    /**
     * track a click in the home page departments list
     */
    void trackHomeDepartmentsClick(int id);

    /**
     * track a successful purchase
     */
    void trackPurchase(Context context, Order order);

    /**
     * track begin checkout
     */
    void trackBeginCheckout(Context context, List<CartItem> CartItems, double totalAmount);

    /**
     * track a click on a home page quick entry item
     */
    void trackHomeQuickEntryClick(String entryType);

    /**
     * track a screen view
     */
    void trackScreenView(Context context, String screenName);

    /**
     * track banner click at home page
     */
    void trackHomeBannerClick(int id, int position, String link);

    /**
     * track add to cart
     */
    void trackAddToCart(Context context, String id, String name, String category, BigDecimal price, int quantity);

    /**
     * track a click on see all of the home page best sellers
     */
    void trackHomeBestSellerSeeAllClick();

    /**
     * track a click on see all of the home page new arrivals
     */
    void trackHomeNewArrivalsSeeAllClick();

    /**
     *  view product details
     */
    void trackProductView(Context context, StandardProduct product);

    /**
     * rate bar track
     */
    void trackRate(Context context, String productId, double starNumber);
}
