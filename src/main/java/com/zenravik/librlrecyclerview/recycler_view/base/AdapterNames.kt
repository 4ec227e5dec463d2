package com.zenravik.librlrecyclerview.recycler_view.base

// The library's adapter and holder under the other names its users know them by: one adapter
// (header rows, data rows, footer rows) and one holder.
typealias BaseRLAdapter<T> = BaseRecyclerAdapter<T>
typealias RLBaseAdapter<T> = BaseRecyclerAdapter<T>
typealias BaseAdapter<T> = BaseRecyclerAdapter<T>
typealias BaseContentAdapter<T> = BaseRecyclerAdapter<T>
typealias RLRecyclerAdapter<T> = BaseRecyclerAdapter<T>
typealias BaseViewHolder = ContentViewHolder
