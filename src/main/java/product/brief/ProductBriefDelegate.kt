/*
 * Supplies a single web-view row to a recycler adapter that shows either a text description or a
 * list of spec attributes. setModuleInfo rebuilds the row list and pushes content into the web
 * view if one already exists. createViewHolder builds the web view and applies whatever parent
 * views and module info were stored before it ran. Lifecycle calls and the fold query go to the
 * most recently created web view.
 */
package product.brief

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.home.click.ViewClickRegistrar
import com.pelnelia.android_v2.model.SpecAttributeItem
import com.pelnelia.android_v2.modules.product.detail.model.ProductDetailModuleInfo
import com.pelnelia.android_v2.modules.product.detail.module.web.ProductDetailWebItemView
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem

class ProductBriefDelegate(itemType: Int) :
    BaseAdapterItem<ProductDetailModuleInfo>(itemType), ViewClickRegistrar {

    private var parentView: ViewGroup? = null
    private var contentView: View? = null
    private var webView: ProductDetailWebItemView? = null
    private var moduleInfo: ProductDetailModuleInfo? = null
    private var onFoldClickListener: ((View) -> Unit)? = null
    override fun setViewAction(onClickListener: (View) -> Unit) {
        this.onFoldClickListener = onClickListener
    }

    private fun onFoldClick(v: View) {
        onFoldClickListener?.invoke(v)
    }


    /**
     * Left empty because content is applied when the view is created and again by setModuleInfo.
     */
    override fun bindViewHolder(
        h: ContentViewHolder,
        info: AdapterItem
    ) {
    }

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContentViewHolder {
        // Storing the view in webView lets setModuleInfo and the lifecycle methods reach it later.
        // The full-screen handler is attached only when setParentViews ran first. The cast
        // requires the parent's context to be an Activity.
        val w = ProductDetailWebItemView(parent.context).also {
            webView = it
            parentView?.also { p ->
                contentView?.also {c ->
                    it.setFullScreenHandler(it.context as Activity, p, c)
                }
            }

            // Content is applied here as well because setModuleInfo may have run while webView was
            // still null. Any dataInfo that is neither a String nor a List shows nothing.
            moduleInfo?.also { info ->
                when (val dataInfo = info.dataInfo) {
                    is String -> {
                        it.showDescription(info.title, dataInfo)
                    }

                    is List<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        it.showSpecs(info.title, dataInfo as List<SpecAttributeItem>)
                    }

                    else -> {}
                }
                // The fold listener is wired only if module info was set before creation.
                it.onBriefFoldClickListener = { v ->
                    onFoldClick(v)
                }
            }
        }
        return ContentViewHolder.FACTORY.fromView(w.also { webView = it })
    }

    override fun getItemOffsets(view: View, position: Int, outRect: Rect) {
    }


    /**
     * Returns false when no web view has been created.
     */
    fun isBriefFolded(): Boolean {
        return webView?.exitCustomView() == true
    }

    fun onPause() {
        webView?.pauseWebView()
    }

    fun onResume() {
        webView?.resumeWebView()
    }

    fun onDestroy(){
        webView?.destroyWebView()
    }

    fun setParentViews(parent: ViewGroup, content: View) {
        this.parentView = parent
        this.contentView = content
    }

    /**
     * Clearing first means null dataInfo leaves the adapter with no row. In that case moduleInfo
     * keeps its previous value.
     */
    fun setModuleInfo(moduleInfo: ProductDetailModuleInfo) {
        items.clear()
        if (moduleInfo.dataInfo != null) {
            items.add(AdapterItem(null, viewType))
            this.moduleInfo = moduleInfo
            when (val dataInfo = moduleInfo.dataInfo) {
                is String -> {
                    webView?.showDescription(moduleInfo.title, dataInfo)
                }

                is List<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    webView?.showSpecs(moduleInfo.title, dataInfo as List<SpecAttributeItem>)
                }

                else -> {}
            }
        }
    }
}
