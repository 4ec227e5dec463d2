package app.viewmodel

import android.app.Application
import app.api.facade.RequestRegistry
import viewmodel.BaseViewModel

/**
 * Thin wrapper that forwards page requests to the wish list repository, using this view model as the
 * request tag.
 */
class CartViewModel : BaseViewModel {
    constructor(application: Application) : super(application)

    fun loadPage(page: Int) {
        // The true flag and trailing nulls are passed unchanged to the repository.
        RequestRegistry.wishListRepository.addToWishList(this, page, true, null, null)
    }

    fun loadPageWithKey(key: Int?, page: Int) {
        RequestRegistry.wishListRepository.removeFromWishList(this, key, page, null, null)
    }
}
