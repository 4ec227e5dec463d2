/*
 * Lays out a two-column product grid. setData fills items with a header row, the product cells, an
 * optional blank filler cell and a load-more footer. createViewHolder and bindViewHolder pick
 * among three view types derived from the base viewType, and getItemOffsets pads product cells by
 * column. updateLoadMore swaps the footer's loading flag, and the footer's button runs the retry
 * action.
 */
package app.product.grid

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem
import app.ui.binding.ButtonProgressBinding
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.product.list.item.BigProductListItemView
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class BigProductModule(viewType: Int) : BaseAdapterItem<List<AdapterItem>>(viewType) {
	private var addToCartClickListener: BigProductListItemView.ProductClickListener? = null
	
	/**
	 * Fixed offsets give the header and footer their own types (viewType 5 yields 10005 and
	 * 20005), and handlesType accepts both alongside the base type.
	 */
	private val headerViewType: Int = viewType + 10000
	private val loadMoreViewType: Int = viewType + 20000
	private val headerInfo: AdapterItem by lazy {
		AdapterItem(null, headerViewType)
	}
	/**
	 * Each spacing is converted from dp once, on its first use in getItemOffsets, through the app
	 * context.
	 */
	private val leftSpacing: Int by lazy {
		computeLeftSpacing()
	}
	private val topSpacing: Int by lazy {
		computeTopSpacing()
	}
	private val innerSpacing: Int by lazy {
		computeInnerSpacing()
	}
	private var loadMoreItem: AdapterItem? = null
	private var retryAction: (() -> Unit)? = null
	
	override fun handlesType(type: Int): Boolean {
		return type == headerViewType || type == loadMoreViewType || super.handlesType(type)
	}
	
	override fun bindViewHolder(holder: ContentViewHolder, info: AdapterItem) {
		val type = info.itemType
		// Header rows match neither branch, so they show their layout as inflated, with no data.
		if (type == viewType) {
			val data = info.itemData as? StandardProduct
			val contentView = holder.contentView as RelativeLayout
			contentView.setBackgroundResource(R.color.f5f5f5)
			val bigProductView = contentView.getChildAt(0) as BigProductListItemView
			// The filler cell from setData carries null data; INVISIBLE rather than GONE keeps its
			// grid slot, so the last row stays two cells wide.
			if (data == null) {
				bigProductView.visibility = View.INVISIBLE
			} else {
				bigProductView.setData(data)
				bigProductView.setSecondImageAction(true, addToCartClickListener)
				bigProductView.visibility = View.VISIBLE
			}
		} else if (type == loadMoreViewType) {
			val binding = ButtonProgressBinding.bind(holder.contentView)
			// The footer's data is the Boolean set by setData or updateLoadMore: true shows the
			// progress bar in place of the button.
			val loading = info.itemData as Boolean
			if (loading) {
				binding.actionButton.visibility = View.GONE
				binding.progressBar.visibility = View.VISIBLE
			} else {
				binding.actionButton.visibility = View.VISIBLE
				binding.progressBar.visibility = View.GONE
			}
			binding.actionButton.setOnClickListener(this::onLoadMoreClicked)
		}
	}
	
	override fun createViewHolder(parent: ViewGroup, type: Int): ContentViewHolder {
		if (type == headerViewType) {
			return ContentViewHolder.create(parent.context, parent, R.layout.product_grid_header)
		} else if (type == loadMoreViewType) {
			return ContentViewHolder.create(parent.context, parent, R.layout.common_button_progress_bar)
		} else {
			// bindViewHolder expects the product view to be child 0 of this RelativeLayout
			// wrapper.
			val itemView = RelativeLayout(parent.context)
			itemView.addView(BigProductListItemView(parent.context))
			return ContentViewHolder.fromView(itemView)
		}
	}
	
	override fun getItemOffsets(view: View, type: Int, outRect: Rect) {
		// Only product cells are padded; header and footer keep their own spacing, and outRect is
		// never changed.
		if (type != viewType) {
			return
		}
		val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
		// Even span indexes are the left column. For example, a left cell gets 10dp outside and
		// 5dp inside, and the right cell mirrors it, so the gap between the two columns is 10dp.
		val spanIndex = layoutParams.spanIndex
		// Left and right columns get mirrored padding
		if (spanIndex % 2 == 0) {
			view.setPadding(leftSpacing, topSpacing, innerSpacing, 0)
		} else {
			view.setPadding(innerSpacing, topSpacing, leftSpacing, 0)
		}
	}
	
	fun setAddToCartClickListener(listener: BigProductListItemView.ProductClickListener?) {
		addToCartClickListener = listener
	}
	
	fun setData(info: List<AdapterItem>) {
		if (items.isNotEmpty()) {
			items.clear()
		}
		// Empty input leaves items empty, with no header or footer. With five products, items
		// holds the header, five cells, one filler and the footer: eight entries.
		if (info.isNotEmpty()) {
			items.add(headerInfo)
			items.addAll(info)
			// An odd count is padded with an empty cell to keep the two columns even
			if (info.size % 2 == 1) {
				items.add(AdapterItem(null, viewType, 1))
			}
			// A fresh footer always starts in the not-loading state, which shows the button.
			loadMoreItem = AdapterItem(false, loadMoreViewType)
			items.add(loadMoreItem!!)
		}
	}
	
	fun updateLoadMore(isLoading: Boolean) {
		val oldInfo = loadMoreItem
		// Before the first non-empty setData there is no footer, so calls do nothing. The old
		// footer is removed by equality, and the new one is appended, which keeps it last.
		if (oldInfo != null) {
			items.remove(oldInfo)
			loadMoreItem = AdapterItem(isLoading, loadMoreViewType)
			// If items has been emptied, the new footer is only stored and not shown.
			if (!items.isEmpty()) {
				items.add(loadMoreItem!!)
			}
		}
	}
	
	fun setRetryListener(listener: (() -> Unit)?) {
		retryAction = listener
	}
	
	/**
	 * The clicked view is ignored; nothing happens until setRetryListener has supplied an action.
	 */
	private fun onLoadMoreClicked(view: View) {
		retryAction?.invoke()
	}
	
	companion object {
		private fun computeLeftSpacing(): Int {
			return Tools.dp2px(MyApp.getAppContext(), 10F)
		}
		
		private fun computeTopSpacing(): Int {
			return Tools.dp2px(MyApp.getAppContext(), 10F)
		}
		
		private fun computeInnerSpacing(): Int {
			return Tools.dp2px(MyApp.getAppContext(), 5F)
		}
	}
}
