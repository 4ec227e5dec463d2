package app.api.facade

import com.pelnelia.android_v2.domain_layer.SearchHistoryDomainLayer

/**
 * Single owner of every request facade; release() resets them all, for example when the session
 * ends.
 */
object RequestRegistry : Releasable {
    private val repositories = ArrayList<Releasable>()

    val dealRepository = WishListRepository()
    val bonusRepository = AppConfigRepository()
    val catalogRepository = CategoryRepository()
    val dailyDealRepository = CreditCardRepository()
    val checkInRepository = HomeApi()
    val categoryRepository = SceneChannelApi()
    val userRepository = BrandRepository()
    val accountRepository = AccountRequests()
    val plusRepository = BrandCategoryApi()
    val wishlistRepository = SpointRepository()
    val filterRepository = ProductRepository()
    val productRepository = AddressApi()
    val homeRepository = HomeRequests()
    val recentlyViewedRepository = RecentlyViewedRequests()
    val searchRepository = SearchApi()
    val shopRepository = CreditCardRepository()
    val topicRepository = ReviewApi()
    val cartRepository = LayoutModeHolder()
    val orderRepository = CouponRepository()
    val profileRepository = SessionManager()
    val notificationRepository = NotificationSettingViewModel()
    val settingsRepository = OrderRepository()
    val clearanceRepository = TopicRepository()

    /**
     * Every facade must be added here as well as declared above, or release() will skip it.
     */
    init {
        repositories.add(dealRepository)
        repositories.add(bonusRepository)
        repositories.add(catalogRepository)
        repositories.add(dailyDealRepository)
        repositories.add(checkInRepository)
        repositories.add(categoryRepository)
        repositories.add(userRepository)
        repositories.add(accountRepository)
        repositories.add(plusRepository)
        repositories.add(wishlistRepository)
        repositories.add(filterRepository)
        repositories.add(productRepository)
        repositories.add(homeRepository)
        repositories.add(recentlyViewedRepository)
        repositories.add(searchRepository)
        repositories.add(shopRepository)
        repositories.add(topicRepository)
        repositories.add(cartRepository)
        repositories.add(orderRepository)
        repositories.add(profileRepository)
        repositories.add(notificationRepository)
        repositories.add(settingsRepository)
        repositories.add(clearanceRepository)
    }

    /**
     * Release runs in insertion order, then search history listeners are notified once all facades
     * are reset.
     */
    override fun release() {
        for (repository in repositories) {
            repository.release()
        }
        SearchHistoryDomainLayer.notifyHistoryChanged()
    }
}
