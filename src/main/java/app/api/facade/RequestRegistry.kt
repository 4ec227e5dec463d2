/*
 * Holds one process-wide instance of each request facade, created when the object is first
 * accessed, and releases them together. Each property is also added to a private list in init.
 * release walks that list in insertion order, then notifies SearchHistoryDomainLayer that history
 * changed. After release the same instances stay in place, and only their own release logic has
 * run.
 */
package app.api.facade

import com.pelnelia.android_v2.domain_layer.SearchHistoryDomainLayer

object RequestRegistry : Releasable {
    /**
     * Release order follows the order of insertion in init. A property left out of init is never
     * released.
     */
    private val repositories = ArrayList<Releasable>()

    val wishListRepository = WishListRepository()
    val appConfigRepository = AppConfigRepository()
    val categoryRepository = CategoryRepository()
    val creditCardRepository = CreditCardRepository()
    val homeApi = HomeApi()
    val sceneChannelRepository = SceneChannelApi()
    val brandRepository = BrandRepository()
    val accountRepository = AccountRequests()
    val brandCategoryRepository = BrandCategoryApi()
    val spointRepository = SpointRepository()
    val productRepository = ProductRepository()
    val addressRepository = AddressApi()
    val homeRepository = HomeRequests()
    val recentlyViewedRepository = RecentlyViewedRequests()
    val searchRepository = SearchApi()
    /**
     * Builds a second, separate CreditCardRepository, so release runs on two instances of that
     * type.
     */
    val shopRepository = CreditCardRepository()
    val reviewRepository = ReviewApi()
    val cartRepository = LayoutModeHolder()
    val couponRepository = CouponRepository()
    val profileRepository = SessionManager()
    val notificationRepository = NotificationSettingViewModel()
    val orderRepository = OrderRepository()
    val topicRepository = TopicRepository()

    init {
        repositories.add(wishListRepository)
        repositories.add(appConfigRepository)
        repositories.add(categoryRepository)
        repositories.add(creditCardRepository)
        repositories.add(homeApi)
        repositories.add(sceneChannelRepository)
        repositories.add(brandRepository)
        repositories.add(accountRepository)
        repositories.add(brandCategoryRepository)
        repositories.add(spointRepository)
        repositories.add(productRepository)
        repositories.add(addressRepository)
        repositories.add(homeRepository)
        repositories.add(recentlyViewedRepository)
        repositories.add(searchRepository)
        repositories.add(shopRepository)
        repositories.add(reviewRepository)
        repositories.add(cartRepository)
        repositories.add(couponRepository)
        repositories.add(profileRepository)
        repositories.add(notificationRepository)
        repositories.add(orderRepository)
        repositories.add(topicRepository)
    }

    override fun release() {
        for (repository in repositories) {
            repository.release()
        }
        // Runs after every facade has been released, and is reached only if none of those release
        // calls throws.
        SearchHistoryDomainLayer.notifyHistoryChanged()
    }
}
