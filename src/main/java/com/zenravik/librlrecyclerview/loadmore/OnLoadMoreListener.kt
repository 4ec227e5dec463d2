package com.zenravik.librlrecyclerview.loadmore

/**
 * Called when the list asks for its next page: the footer entered START_LOAD_MORE, either because
 * the list was scrolled near its end or because the user tapped the footer to retry.
 */
fun interface OnLoadMoreListener {
    fun onLoadMore()
}
