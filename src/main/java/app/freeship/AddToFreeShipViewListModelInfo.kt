/*
 * Mutable state for a paged list filtered by PriceFilter. By default it starts at page 0 with
 * TYPE_0_9, not loading, a REFRESH_LIST update holding an empty list, and a NORMAL footer.
 */
package app.freeship

import app.recycler.module.AdapterItem
import app.recyclerview.loadmore.FooterState
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType

data class AddToFreeShipViewListModelInfo(
    var priceFilter: PriceFilter = PriceFilter.TYPE_0_9,
    var page:Int = 0,
    var isLoading:Boolean = false,
    var isRefreshError:Boolean = false,

    var updateListItem:ListUpdate<@JvmSuppressWildcards AdapterItem> = ListUpdate(UpdateType.REFRESH_LIST, mutableListOf()),
    var listState:FooterState = FooterState.NORMAL
)
