/*
 * Base for list cells built as RelativeLayouts. Each constructor calls initView, which inflates
 * getViewRes when it is non-zero and otherwise adds the view from getContentView. setData keeps
 * the bound item. onItemClicked uses that item's type and the clicked tag to open a product
 * detail, a catalog list, the favorites page or a web page. It then forwards the click to the
 * optional listener.
 */
package com.pelnelia.android_v2.modules.share.recycler_list.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.CatalogProductItemData;
import com.pelnelia.android_v2.model.StandardProduct;
import com.pelnelia.android_v2.model.WishListData;
import com.pelnelia.android_v2.modules.share.recycler_list.msg.list.ProductListMsgData;
import com.pelnelia.android_v2.modules.share.recycler_list.msg.recently_view.RecentlyViewSPUData;

import app.navigation.IntentNavigator;

/**
 * Cell基类
 */
public abstract class BaseRecyclerItem<T extends BaseRecyclerItemData> extends
		RelativeLayout {

	/**
	 * Bound item; stays null until setData. onItemClicked reads its type, so clicks must come
	 * after setData.
	 */
	public T data;
	public Context context;
	public OnItemClickListener itemClickListener;

	public BaseRecyclerItem(Context context) {
		super(context);
		// initView is overridable and runs here, before any subclass field initializers, so
		// subclass overrides must not depend on them.
		initView(context);
	}

	public BaseRecyclerItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public BaseRecyclerItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * The tag is the clicked object. For most types a StandardProduct tag opens that product's
	 * detail page, while a null or other tag falls back to the list-level target of the bound
	 * item, if it has one.
	 */
	public void onItemClicked(Object tag) {

		switch (data.getType()) {
			case BaseRecyclerItemData.TYPE_ITEM_PRODUCT:
			case BaseRecyclerItemData.TYPE_ITEM_PRODUCT_PAIR:
			case BaseRecyclerItemData.TYPE_ITEM_RECENTLY_VIEW_PRODUCT:
				// 如果是单品点击事件
				if(tag instanceof StandardProduct) {
					StandardProduct product = (StandardProduct) tag;
					new IntentNavigator(this.context).openProductDetail(product.getId(), product.getMasterProduct().getId());
				}
				break;
			case BaseRecyclerItemData.TYPE_ITEM_RELATED_PRODUCT:
				// 如果是有关单品点击事件
				if(tag instanceof StandardProduct){
					StandardProduct product = (StandardProduct)tag;
					new IntentNavigator(this.context).openProductDetail(product.getId(), product.getMasterProduct().getId());
				}else{
					if(this.data != null && this.data instanceof ProductListMsgData){
						ProductListMsgData dataObj = (ProductListMsgData)this.data;
						new IntentNavigator(this.context).openCatalogProductList(dataObj.getId(), dataObj.getTitle(), 1);
					}
				}
				break;
			// Gray titles and order products trigger no navigation; only the listener below sees
			// the click.
			case BaseRecyclerItemData.TYPE_ITEM_GRAY_TITLE:
			case BaseRecyclerItemData.TYPE_ITEM_ORDER_PRODUCT:
				break;
			case BaseRecyclerItemData.TYPE_ITEM_WISH_LIST:
				// 如果类型是心仪清单
				if(tag instanceof StandardProduct){
					StandardProduct product = (StandardProduct)tag;
					new IntentNavigator(this.context).openProductDetail(product.getId(), product.getMasterProduct().getId());
				} else {
					// Only a null tag with WishListData opens favorites; any other non-product tag
					// does nothing here.
					if(tag == null){
						if(this.data != null && this.data instanceof WishListData){
							new IntentNavigator(this.context).openMyFavorites();
						}
					}
				}
				break;
			case BaseRecyclerItemData.TYPE_ITEM_CATEGORY_SINGLE:
				// 如果类型是同分类单品
				if(tag instanceof StandardProduct){
					StandardProduct product = (StandardProduct)tag;
					new IntentNavigator(this.context)
							.openProductDetail(product.getId(), product.getMasterProduct().getId());
				}else{
					if(this.data != null && this.data instanceof ProductListMsgData){
						ProductListMsgData dataObj = (ProductListMsgData)this.data;
						new IntentNavigator(this.context).openCatalogProductList(dataObj.getId(), dataObj.getTitle(), 1);
					}
				}
				break;
			case BaseRecyclerItemData.TYPE_ITEM_CATALOG_PRODUCT:
				if(tag instanceof StandardProduct){
					StandardProduct product = (StandardProduct)tag;
					new IntentNavigator(this.context).openProductDetail(product.getId(), product.getMasterProduct().getId());
				}else{
					if(this.data != null && this.data instanceof CatalogProductItemData){
						CatalogProductItemData catalogData = (CatalogProductItemData)this.data;
						new IntentNavigator(this.context)
								.openCatalogProductList(catalogData.getCatalogId(), catalogData.getTitle(), 1);
					}
				}
				break;
			case BaseRecyclerItemData.TYPE_ITEM_RECENTLY_VIEW:
				if(tag instanceof RecentlyViewSPUData){
					RecentlyViewSPUData dataObj = (RecentlyViewSPUData) tag;
					new IntentNavigator(this.context).openProductDetail(dataObj.getId(), dataObj.getMasterProduct().getId());
				} else {
					new IntentNavigator(this.context)
							.openWebView(this.context.getString(R.string.ic_i_t_f), false);
				}
				break;
			default:

		}

		// Runs for every type after any navigation above, including the default case and the types
		// that navigate nowhere.
		if (itemClickListener != null) {
			itemClickListener.onItemClick(this, data, tag);
		}
	}

	public View getContentView() {
		return null;
	}

	public void initView(Context context) {
		this.context = context;
		// A non-zero layout id wins. Returning 0 makes the cell use getContentView instead, and a
		// null content view leaves the cell empty.
		if (getViewRes() != 0) {
			inflate(context, getViewRes(), this);
		} else {
			View content = getContentView();
			if (content != null) {
				this.addView(content);
			}
		}
	}

	public void setData(T data) {
		this.data = data;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.itemClickListener = listener;
	}

	public abstract void bindView();

	public abstract int getViewRes();

	public interface OnItemClickListener {
		void onItemClick(BaseRecyclerItem item, BaseRecyclerItemData dataObject,
				Object tag);
	}

}
