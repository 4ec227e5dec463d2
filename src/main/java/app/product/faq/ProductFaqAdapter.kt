/*
 * Shows a product's FAQ entries as a single row in a modular recycler list. setFaqs stores the
 * whole array as at most one AdapterItem, createViewHolder builds a ProductDetailFaqItemView, and
 * bindViewHolder hands the array to that view and routes the view's fold clicks to the action
 * given through setViewAction.
 */
package app.product.faq

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.home.click.ViewClickRegistrar
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.product.detail.module.faqs.ProductDetailFaqItemView
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class ProductFaqAdapter(viewType: Int) : BaseAdapterItem<Array<StandardProduct.FAQ>>(viewType), ViewClickRegistrar {
	private var briefFoldListener: ((View) -> Unit)? = null
	
	override fun bindViewHolder(holder: ContentViewHolder, info: AdapterItem) {
		val faq = info.itemData as Array<StandardProduct.FAQ>
		val container = holder.contentView as ProductDetailFaqItemView
		// The listener is reattached on every bind, so a recycled view always forwards to this
		// adapter, which reads briefFoldListener only when the click happens.
		container.onBriefFoldClickListener = this::dispatchBriefFoldClick
		container.setFAQData(faq)
	}
	
	override fun createViewHolder(parent: ViewGroup, type: Int): ContentViewHolder {
		return ContentViewHolder.FACTORY.fromView(ProductDetailFaqItemView(parent.context))
	}
	
	override fun getItemOffsets(view: View, type: Int, outRect: Rect) {
	}
	
	override fun setViewAction(action: (View) -> Unit) {
		briefFoldListener = action
	}
	
	private fun dispatchBriefFoldClick(view: View) {
		briefFoldListener?.invoke(view)
	}
	
	fun setFaqs(faqList: Array<StandardProduct.FAQ>?) {
		// Clearing first means a null or empty list leaves no row at all, so an earlier FAQ row
		// does not linger.
		if (items.isNotEmpty()) {
			items.clear()
		}
		if (faqList.isNullOrEmpty()) {
			return
		}
		items.add(AdapterItem(faqList, viewType))
	}
}
